/*
 * Calls telephony and subscription methods by name through reflection, so code can read values
 * from methods that may or may not exist on the running device. Each helper looks the method up,
 * invokes it, casts the result, and returns a caller-supplied fallback when the class or method is
 * missing, the call fails, or the result is null or of another type. Exceptions never leave these
 * helpers. No state is shared between calls. The multi-name helpers try candidate names in order
 * and walk slot indices through the private reflectTelephonyStringArg and reflectTelephonyIntArg.
 */
package unnamed;

import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

public class GeminiCellFetcher {

	/**
	 * Looks up a no-argument method declared on o's runtime class itself (getDeclaredMethod does
	 * not search superclasses) and returns its Integer result; a null o, a missing or inaccessible
	 * method, a null result or a non-Integer result all leave def.
	 */
	public static int reflectSignalInt(SignalStrength o, String method, int def) {
		try {
			Class singnalStrength = o.getClass();
			Method m = singnalStrength.getDeclaredMethod(method);
			Object result = m.invoke(o);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * Same lookup and fallbacks as reflectSignalInt, but the method must take exactly one int
	 * parameter, which receives arg.
	 */
	public static int reflectSignalIntWithArg(SignalStrength o, String method, int arg, int def) {
		try {
			Class singnalStrength = o.getClass();
			Class[] paramType = new Class[]{int.class};
			Method m = singnalStrength.getDeclaredMethod(method, paramType);
			Object result = m.invoke(o, arg);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * Resolves o's runtime class through Class.forName on its name, then behaves like
	 * reflectSignalInt.
	 */
	public static int reflectSubscriptionInt(SubscriptionManager o, String method, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(o.getClass().getName());
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(o);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static int invokeInt(TelephonyManager o, String method, int def) {
		try {
			Class telephonyClass = o.getClass();
			Method m = telephonyClass.getDeclaredMethod(method);
			Object result = m.invoke(o);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * Only a method with a single int parameter matches; an overload taking long is not found by
	 * this lookup.
	 */
	public static int invokeInt(TelephonyManager o, String method, int arg, int def) {
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{int.class};
			Method m = telephonyClass.getDeclaredMethod(method, paramType);
			Object result = m.invoke(o, arg);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * The long-parameter counterpart of the int overload; for example, subId 1L matches only a
	 * method declared as taking a long.
	 */
	public static int invokeInt(TelephonyManager o, String method, long subId, int def) {
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{long.class};
			Method m = telephonyClass.getDeclaredMethod(method, paramType);
			Object result = m.invoke(o, subId);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * Invokes a no-argument static method with a null receiver; a non-static method with that name
	 * throws here and def is returned.
	 */
	public static int reflectStaticInt(String clazz, String method, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static int invokeStaticInt(String clazz, String method, int arg, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			Class[] paramType = new Class[]{int.class};
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method, paramType);
			result = m.invoke(null, arg);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static int reflectStaticLongArg(String clazz, String method, long arg, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			Class[] paramType = new Class[]{long.class};
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method, paramType);
			result = m.invoke(null, arg);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	/**
	 * The result must be boxed as a Long; def is an int widened to long, so a failing call with
	 * def -1 returns -1L.
	 */
	public static long reflectStaticLong(String clazz, String method, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		long value = def;
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			if (result != null) {
				value = (Long) result;
			}
		} catch (Exception e) {

		}

		return value;
	}

	/**
	 * Uses getMethod, which finds public methods including inherited ones, and returns null rather
	 * than a default on any failure.
	 */
	public static CellLocation reflectCellLocation(TelephonyManager o, String method, int slotId) {
		CellLocation result = null;
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{int.class};
			Method m = telephonyClass.getMethod(method, paramType);
			Object result_object = m.invoke(o, slotId);
			if (result_object != null) {
				result = (CellLocation) result_object;
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Converts any non-null result with toString, so a numeric result such as 3 comes back as "3";
	 * returns null on failure, which the slot walkers below treat as an empty slot.
	 */
	private static String reflectTelephonyStringArg(TelephonyManager o, String method, int arg) {
		Object result;
		Class TelephonyClass;
		Method m;
		String def = null;
		try {
			Class[] paramType = new Class[]{int.class};
			TelephonyClass = Class.forName(o.getClass().getName());
			m = TelephonyClass.getMethod(method, paramType);
			result = m.invoke(o, arg);
			if (result != null) {
				def = result.toString();
			}
		} catch (Exception e) {

		}

		return def;
	}


	public static String invokeString(TelephonyManager o, String method, int arg, String def) {
		Object result;
		Class TelephonyClass;
		Method m;
		try {
			TelephonyClass = o.getClass();
			Class[] paramType = new Class[]{int.class};
			m = TelephonyClass.getDeclaredMethod(method, paramType);
			result = m.invoke(o, arg);
			if (result != null) {
				def = (String) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static String invokeString(TelephonyManager o, String method, long arg, String def) {
		Object result;
		Class TelephonyClass;
		Method m;
		try {
			TelephonyClass = o.getClass();
			Class[] paramType = new Class[]{long.class};
			m = TelephonyClass.getDeclaredMethod(method, paramType);
			result = m.invoke(o, arg);
			if (result != null) {
				def = (String) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static String invokeString(TelephonyManager o, String method, String def) {
		Object result;
		Class TelephonyClass;
		Method m;
		try {
			TelephonyClass = o.getClass();
			m = TelephonyClass.getDeclaredMethod(method);
			result = m.invoke(o);
			if (result != null) {
				def = (String) result;
			}
		} catch (Exception e) {

		}

		return def;
	}


	/**
	 * Calls a static int-parameter method for indices 0 to len-1 and concatenates their int
	 * arrays; for len 2 with results {3, 4} and null the text is "| 0: 3 4 | 1: null ".
	 */
	public static String dumpStaticIntArrays(String clazz, String method, int def, int len) {
		Object result;
		Class subscriptionManager;
		Method m;
		String dump = "";
		try {
			subscriptionManager = Class.forName(clazz);
			Class[] paramType = new Class[]{int.class};
			m = subscriptionManager.getDeclaredMethod(method, paramType);
			for (int i = 0; i < len; i++) {
				result = m.invoke(null, i);
				if (result != null) {
					int[] results = (int[]) result;
					dump += "| " + String.valueOf(i) + ": ";
					for (int j = 0; j < results.length; j++) {
						dump += String.valueOf(results[j]) + " ";
					}
				} else {
					dump += "| " + String.valueOf(i) + ": null ";
				}
			}

		} catch (Exception e) {
			// Any failure appends one "e" line per index after whatever text was already built.
			for (int i = 0; i < len; i++) {
				dump += "e" + "\n";
			}
		}

		return dump;
	}

	public static String reflectStaticStringOr(String clazz, String method, int arg, String def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(clazz);
			Class[] paramType = new Class[]{int.class};
			m = subscriptionManager.getDeclaredMethod(method, paramType);
			result = m.invoke(null, arg);
			if (result != null) {
				def = (String) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static String reflectStaticStringLongOr(String clazz, String method, long arg, String def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(clazz);
			Class[] paramType = new Class[]{long.class};
			m = subscriptionManager.getDeclaredMethod(method, paramType);
			result = m.invoke(null, arg);
			if (result != null) {
				def = (String) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	public static String reflectStaticStringDefault(String clazz, String method, String def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			// Unlike the other string helpers, a null return value replaces def here.
			def = (String) result;
		} catch (Exception e) {

		}

		return def;
	}


	public static List reflectTelephonyList(TelephonyManager o, String method, int slotId) {
		List result = null;
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{int.class};
			Method m = telephonyClass.getMethod(method, paramType);
			Object result_object = m.invoke(o, slotId);
			if (result_object != null) {
				result = (List) result_object;
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Only checks that a no-argument method with this name is declared on o's runtime class and
	 * returns true if so; the method is not called.
	 */
	public static boolean invokeBoolean(TelephonyManager o, String method) {
		boolean result = false;
		try {
			Class telephonyClass = o.getClass();
			telephonyClass.getDeclaredMethod(method);
			result = true;
		} catch (NoSuchMethodException e) {

		} catch (Exception e) {

		}
		return result;
	}

	public static boolean invokeBoolean(TelephonyManager o, String method, int arg, boolean def) {
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{int.class};
			Method m = telephonyClass.getDeclaredMethod(method, paramType);
			Object result = m.invoke(o, arg);
			if (result != null) {
				def = (Boolean) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	public static boolean invokeBoolean(TelephonyManager o, String method, long arg, boolean def) {
		try {
			Class telephonyClass = o.getClass();
			Class[] paramType = new Class[]{long.class};
			Method m = telephonyClass.getDeclaredMethod(method, paramType);
			Object result = m.invoke(o, arg);
			if (result != null) {
				def = (Boolean) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	public static boolean invokeBoolean(TelephonyManager o, String method, boolean def) {
		try {
			Class telephonyClass = o.getClass();
			Method m = telephonyClass.getDeclaredMethod(method);
			Object result = m.invoke(o);
			if (result != null) {
				def = (Boolean) result;
			}
		} catch (Exception e) {

		}
		return def;
	}

	/**
	 * Existence check for a static class: true when Class.forName succeeds and the no-argument
	 * method is declared there; nothing is invoked.
	 */
	public static boolean invokeStaticBoolean(String clazz, String method) {
		boolean result = false;
		try {
			Class subscriptionClass = Class.forName(clazz);
			subscriptionClass.getDeclaredMethod(method);
			result = true;
		} catch (NoSuchMethodException e) {

		} catch (Exception e) {

		}
		return result;
	}

	public static boolean invokeStaticBoolean(String clazz, String method, boolean def) {
		try {
			Class subscriptionClass = Class.forName(clazz);
			Method m = subscriptionClass.getDeclaredMethod(method);
			Object result = m.invoke(null);
			if (result != null) {
				def = (Boolean) result;
			}
		} catch (Exception e) {

		}
		return def;
	}


	/**
	 * The fallback is a one-element array holding def; a successful call returns the method's own
	 * array, whatever its length.
	 */
	public static int[] reflectSubscriptionIntArray(SubscriptionManager o, String method, int def) {
		Object result;
		Class SubscriptionManagerClass;
		Method m;
		int[] fail = new int[]{def};
		try {

			SubscriptionManagerClass = Class.forName(o.getClass().getName());
			m = SubscriptionManagerClass.getDeclaredMethod(method);
			result = m.invoke(o);
			if (result != null) {
				fail = (int[]) result;
			}
		} catch (Exception e) {

		}
		return fail;
	}

	/**
	 * Fills one entry per index 0 to len-1 from an int-parameter method, using def for null
	 * results.
	 */
	public static int[] reflectSubscriptionIntArrayN(SubscriptionManager o, String method, int def, int len) {
		Object result;
		Class SubscriptionManagerClass;
		Method m;
		int[] fail = new int[len];
		try {
			SubscriptionManagerClass = Class.forName(o.getClass().getName());
			m = SubscriptionManagerClass.getDeclaredMethod(method, new Class[]{int.class});
			for (int i = 0; i < len; i++) {
				result = m.invoke(o, i);
				if (result != null) {
					int r = (Integer) result;
					fail[i] = r;
				} else {
					fail[i] = def;
				}
			}
		} catch (Exception e) {
			// A failure at any index overwrites every entry with def, including those already
			// filled.
			for (int i = 0; i < len; i++) {
				fail[i] = def;
			}
		}
		return fail;
	}

	/**
	 * Uses the first name for which o's class has a public int-parameter method and fills slots 0
	 * to len-1 from it, with -1 for any slot whose call fails; the remaining names are not
	 * checked.
	 */
	public static int[] getIntValues(TelephonyManager o, String[] method, int len) {
		int[] returns = new int[len];
		for (String m : method) {
			try {
				// A name the device lacks throws here, so the next name is tried.
				o.getClass().getMethod(m, int.class);
				for (int i = 0; i < len; i++) {
					returns[i] = reflectTelephonyIntArg(o, m, i);
				}
				return returns;
			} catch (Exception e) {

			}
		}
		// Reached only when no name matched, so every entry is still 0.
		return returns;

	}

	public static int[] reflectStaticIntArray(String clazz, String method, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		int[] fail = new int[]{def};
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			if (result != null) {
				fail = (int[]) result;
			}
		} catch (Exception e) {

		}

		return fail;
	}

	public static int[] reflectStaticIntArrayN(String clazz, String method, int def, int len) {
		Object result = null;
		Class subscriptionManager;
		Method m;
		int[] fail = new int[len];
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method, new Class[]{int.class});
			for (int i = 0; i < len; i++) {
				result = m.invoke(null, i);
				if (result != null) {
					fail[i] = (Integer) result;
				} else {
					fail[i] = def;
				}
			}
		} catch (Exception e) {
			for (int i = 0; i < len; i++) {
				fail[i] = def;
			}
		}
		return fail;
	}

	/**
	 * def is widened into a one-element long array; a successful call returns the method's array.
	 */
	public static long[] reflectSubscriptionLongArray(SubscriptionManager o, String method, int def) {
		Object result;
		Class SubscriptionManagerClass;
		Method m;
		long[] fail = new long[]{def};
		try {
			SubscriptionManagerClass = Class.forName(o.getClass().getName());
			m = SubscriptionManagerClass.getDeclaredMethod(method);
			result = m.invoke(o);
			if (result != null) {
				fail = (long[]) result;
			}
		} catch (Exception e) {

		}
		return fail;
	}

	public static long[] reflectStaticLongArray(String clazz, String method, long def) {
		Object result;
		Class subscriptionManager;
		Method m;
		long[] fail = new long[]{def};
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			if (result != null) {
				fail = (long[]) result;
			}
		} catch (Exception e) {

		}

		return fail;
	}

	/*
	 * Tries each method name in turn, skipping empty slots (up to slot 4), and stops at the
	 * first name that yields at least one non-null value.
	 */
	public static String[] getStringValuesForSlot(TelephonyManager o, String[] method, int len) {
		int failCounter;
		int slotCount;
		String temp;
		String[] fail = new String[len];
		methods:
		for (String m : method) {
			failCounter = 0;
			slotCount = 0;
			for (int i = 0; i < len; ) {
				try {
					temp = reflectTelephonyStringArg(o, m, slotCount);
					// Empty and null slots are skipped by moving to the next slot index, until
					// slot 4 is reached; slots 0 null, 1 "A", 2 "B" with len 2 give ["A", "B"].
					while (temp == null || temp.equals("")) {
						if (slotCount < 4) {
							slotCount++;
							temp = reflectTelephonyStringArg(o, m, slotCount);
						} else {
							break;
						}
					}
					// After the walk hits the limit, temp may still be null or empty; only null
					// counts as a failure below.
					fail[i] = temp;
					slotCount++;
					if (fail[i] == null) {
						failCounter++;
					}
					i++;
				} catch (Exception e) {
					continue methods;
				}

			}
			// If every entry of this name was null, the next name is tried and overwrites the
			// array; if all names fail, the array holds the last name's nulls.
			if (failCounter != len) {
				break;
			}
		}
		return fail;

	}


	/**
	 * Same slot walk as getStringValuesForSlot, with the slot limit given by maxSlots instead
	 * of 4.
	 */
	public static String[] getStringValues(TelephonyManager o, String[] method, int len, int maxSlots) {
		int failCounter;
		int slotCount;
		int i;
		String temp;
		String[] fail = new String[len];
		methods:
		for (String m : method) {
			i = 0;
			failCounter = 0;
			slotCount = 0;
			for (; i < len; ) {
				try {
					temp = reflectTelephonyStringArg(o, m, slotCount);
					while (temp == null || temp.equals("")) {
						// maxSlots is the highest slot index queried; with maxSlots 1 and slots 0
						// and 1 both empty, the walk stops at slot 1.
						if (slotCount < maxSlots) {
							slotCount++;
							temp = reflectTelephonyStringArg(o, m, slotCount);
						} else {
							break;
						}
					}
					fail[i] = temp;
					slotCount++;
					if (fail[i] == null) {
						failCounter++;
					}
					i++;
				} catch (Exception e) {
					continue methods;
				}

			}
			if (failCounter != len) {
				break;
			}
		}
		return fail;
	}

	/**
	 * Returns -1 when the call fails or its result cannot be parsed as an int.
	 */
	private static int reflectTelephonyIntArg(TelephonyManager o, String method, int arg) {
		Object result;
		Class TelephonyClass;
		Method m;
		int def = -1;
		try {
			Class[] paramType = new Class[]{int.class};
			TelephonyClass = Class.forName(o.getClass().getName());
			m = TelephonyClass.getMethod(method, paramType);
			result = m.invoke(o, arg);
			if (result != null) {
				// Parses the result's text, so a Long 5 becomes 5, while a value that is not
				// decimal text throws and leaves -1.
				def = Integer.valueOf(result.toString());
			}
		} catch (Exception e) {

		}

		return def;

	}

	public static int reflectStaticIntSafe(String clazz, String method, int def) {
		Object result;
		Class subscriptionManager;
		Method m;
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method);
			result = m.invoke(null);
			if (result != null) {
				def = (Integer) result;
			}
		} catch (Exception e) {

		}

		return def;
	}

	/**
	 * Passes the int loop index to a long parameter; reflection unboxes and widens it, so index 2
	 * arrives as 2L.
	 */
	public static int[] reflectSubscriptionLongIntArray(SubscriptionManager o, String method, int def, int len) {
		Object result;
		Class subscriptionManager;
		Method m;
		int[] fail = new int[len];
		try {
			subscriptionManager = Class.forName(o.getClass().getName());
			m = subscriptionManager.getDeclaredMethod(method, long.class);
			for (int i = 0; i < len; i++) {
				result = m.invoke(o, i);
				if (result != null) {
					fail[i] = (Integer) result;
				} else {
					fail[i] = def;
				}
			}
		} catch (Exception e) {
			for (int i = 0; i < len; i++) {
				fail[i] = def;
			}
		}
		return fail;
	}

	public static int[] reflectStaticLongIntArray(String clazz, String method, int def, int len) {
		Object result;
		Class subscriptionManager;
		Method m;
		int[] fail = new int[len];
		try {
			subscriptionManager = Class.forName(clazz);
			m = subscriptionManager.getDeclaredMethod(method, long.class);
			for (int i = 0; i < len; i++) {
				result = m.invoke(null, i);
				if (result != null) {
					fail[i] = (Integer) result;
				} else {
					fail[i] = def;
				}
			}
		} catch (Exception e) {
			for (int i = 0; i < len; i++) {
				fail[i] = def;
			}
		}
		return fail;
	}

	/**
	 * Like getStringValues, but a value equal to the previous entry is skipped too.
	 * Slots "A", "A", "B" with len 2 give ["A", "B"].
	 */
	public static String[] reflectTelephonyStringArrayLinked(TelephonyManager o, String[] methods, int len, int maxSlots) {
		int failCounter;
		int slotCount;
		int i;
		String temp;
		String[] fail = new String[len];
		methodLoop:
		for (String m : methods) {
			i = 0;
			failCounter = 0;
			slotCount = 0;
			for (; i < len; ) {
				try {
					temp = reflectTelephonyStringArg(o, m, slotCount);
					// The first entry skips one empty leading slot even before the maxSlots check.
					if (i == 0 && (temp == null || temp.equals(""))) {
						slotCount++;
						temp = reflectTelephonyStringArg(o, m, slotCount);
					}
					// A repeat of the previous entry is skipped like an empty slot.
					while (temp == null || temp.equals("") || (i > 0 && temp.equals(fail[i - 1]))) {
						if (slotCount < maxSlots) {
							slotCount++;
							temp = reflectTelephonyStringArg(o, m, slotCount);
							// A fetched repeat becomes null, so the loop keeps searching; with
							// maxSlots 2, len 2 and slots "A", "A", "A" the result is ["A", null].
							if (i > 0 && temp != null && temp.equals(fail[i - 1])) {
								temp = null;
							}
						} else {
							break;
						}
					}

					fail[i] = temp;
					slotCount++;
					if (fail[i] == null) {
						failCounter++;
					}
					i++;
				} catch (Exception e) {
					continue methodLoop;
				}

			}
			// Stops at the first name that produced at least one non-null entry.
			if (failCounter != len) {
				break;
			}
		}
		return fail;
	}
}
