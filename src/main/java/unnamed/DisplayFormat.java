/*
 * Formatting helpers that turn raw values into display text: colored spans for signal levels and
 * pass/fail states, power units from dBm, byte counts, timestamps, and device and OS labels.
 * getSignalColor supplies the level palette, which colorTextFromCode reuses for text. The asset
 * and APK readers catch their I/O exceptions and return null or 0. The remaining methods are pure
 * conversions that keep no state between calls.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.melrotia.cellinfomini.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DisplayFormat  {

	/**
	 * NaN fails both comparisons and so gives -1.
	 */
	public static float signum(float value)
	{
		if (value == 0)
			return 0;
		else if (value > 0)
			return 1;
		else
			return -1;			
	}
	
	public static double absoluteValue(double dbl)
	{
		return dbl < 0 ? -dbl : dbl;
	}
	
	/**
	 * The value is scaled by densityDpi over the 160 dpi baseline without rounding, e.g. 8 dp on a
	 * 480 dpi screen gives 480 / 160 * 8 = 24 px.
	 */
	public static float dpToPx(Resources res, float dp) {

		return res.getDisplayMetrics().densityDpi / 160.0f * dp;
	}
		
	
	/**
	 * Levels outside 0–4 keep the dark gray default, which differs from the gray used for level 0.
	 */
	public static int getSignalColor(int level) {

		int color = Color.DKGRAY;

	    switch(level) {
	        case 4:
	            color = Color.rgb(0, 167, 0);
	            break;
	        case 3:
	            color = Color.rgb(255, 255, 0);
	            break;
	        case 2:
	            color = Color.rgb(255, 155, 0);
	            break;
	        case 1:
	            color = Color.rgb(255, 0, 0);
	            break;
	        case 0:
	            color = Color.rgb(136, 136, 136);
	            break;
	    }
	    return color;
	}
	
	
	/**
	 * Uses the timestamp of classes.dex inside the APK. Any failure, such as a missing entry,
	 * returns 0.
	 */
	public static long getApkBuildTime(ApplicationInfo appInfo) {
		long apkBuildTime = 0;
		try {
			ZipFile zf = new ZipFile(appInfo.sourceDir);
			ZipEntry ze = zf.getEntry("classes.dex");
			zf.close();
			// The entry header stores the time, which getTime reports in milliseconds since the
			// epoch.
			apkBuildTime = ze.getTime();
		} catch (Exception ignored) {
		}
		return apkBuildTime;
	}
	
	/**
	 * The query is upper-cased before the search, so original is expected to be upper case. On a
	 * match the text before and after it is colored and the match itself keeps the default color.
	 * For example, query "ab" in "XABY" gives start 1, which colors [0,1) and [3,4). With no
	 * match, no span is set.
	 */
	public static SpannableString highlightMatch(String query, String original, int color
			) {

		SpannableString highlightedSs = new SpannableString(original);

		if (original == null || query == null)
			return highlightedSs;

		int start = original.indexOf(query.toUpperCase());
		int next;
		{
			if (start != -1) {
				highlightedSs.setSpan(new ForegroundColorSpan(color), 0, start, 0);
				next = start + query.length();
				highlightedSs.setSpan(new ForegroundColorSpan(color), next, original.length(), 0);
			}
		}

		return highlightedSs;
	}

	
	/**
	 * The result is "RELEASE (API n)", with " !" appended and the whole label turned red when a
	 * known release disagrees with the SDK level. For example, "5.1.1" becomes "5.1", which
	 * expects API 22, so API 21 is flagged. Releases that are not listed are never flagged, except
	 * that "3.2" is flagged unless the API is 13.
	 */
	public static SpannableString getAndroidVersionLabel() {
				
		boolean isDebug = false;
		
		
		String version = Build.VERSION.RELEASE;
		// Keeping three characters leaves "major.minor" for single-digit majors, e.g. "4.4.2"
		// becomes "4.4".
		if(version.length() >= 3)
			version = version.substring(0, 3);
		int api = Build.VERSION.SDK_INT;
		

		// flags a known release string that doesn't match the reported API level
		isDebug = !(version == null || (version.equals("6.0") ? api == 23
				: version.equals("5.1") ? api == 22
				: version.equals("5.0") ? api == 21
				: version.equals("4.4") ? api == 19
				: version.equals("4.3") ? api == 18
				: version.equals("4.2") ? api == 17
				: version.equals("4.1") ? api == 16
				: version.equals("4.0") ? (api == 14 || api == 15)
				: !version.equals("3.2") || api == 13));
		
        

        SpannableString label = new SpannableString(Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"+(isDebug ? " !" : ""));
		
		if (isDebug)
			label.setSpan(new ForegroundColorSpan(Color.RED), 0, label.length(), 0);
        
        return label;
	}
	
	
	/**
	 * Null text gives null; otherwise the whole string is colored.
	 */
	public static SpannableString colorText(String toColor, int color ) {
	
		
			
		SpannableString ss = toColor != null ? new SpannableString(toColor) : null;   
			if(toColor != null)
				ss.setSpan(new ForegroundColorSpan(color), 0, toColor.length(), 0);
			
			return ss;
	}

	/**
	 * The text is green when ok and red otherwise; null text gives null.
	 */
	public static SpannableString colorByState(boolean ok, String toColor) {
		   
		SpannableString ss = null;
		
		if(toColor != null)
			if(ok) {
				ss = new SpannableString(toColor);
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0, ss.length(), 0);
			}else {
				ss = new SpannableString(toColor);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), 0);
			}
				
			
		return ss;
	}
	
	
	/**
	 * Both strings must be non-null, or null is returned even when only the unused one is null,
	 * e.g. ok true with a null fallbackText.
	 */
	public static SpannableString colorByStateWithFallback(boolean ok, String toColor,
			String fallbackText) {
		SpannableString ss = null;

		if(toColor != null && fallbackText != null)
			if (ok) {
				ss = new SpannableString(toColor);
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0, ss.length(), 0);
			}
			else {
				ss = new SpannableString(fallbackText);
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), 0);
			}
		

		return ss;
	}

	/**
	 * When the model already starts with the manufacturer, the manufacturer is not repeated. The
	 * test is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme X1", and with
	 * model "X1" it also gives "Acme X1".
	 */
	public static String getDeviceModelName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

	/**
	 * The power in watts is 10^(dBm/10 − 3). Prefixes are tried from atto upward, and the first
	 * one that scales the value below 1000 is used, with milliwatts as the fallback. For example,
	 * −90 dBm is 1e-12 W: that is 1e6 aW and 1000 fW (not below 1000), so the result is "1.0pW".
	 * String.format uses the default locale here, so the decimal mark may be a comma.
	 */
	public static String formatDbmAsPower(int dbm) {
		
		final double watts = Math.pow(10, -3 + dbm/10.0);
		return Math.pow(10,18)*watts < 1000 ? String.format("%.1f", Math.pow(10,18)*watts)+"aW" : Math.pow(10,15)*watts < 1000 ? String.format("%.1f", Math.pow(10,15)*watts)+"fW" : Math.pow(10,12)*watts < 1000 ? String.format("%.1f", Math.pow(10,12)*watts)+"pW" : Math.pow(10,9)*watts  < 1000 ? String.format("%.1f", Math.pow(10,9)*watts)+"nW" : Math.pow(10,6)*watts < 1000 ? String.format("%.1f", Math.pow(10,6)*watts)+"μW" : String.format("%.1f", Math.pow(10,3)*watts)+"mW";
	}


	/**
	 * The shifts give 1024<<10 = 1 048 576 and 1024<<20 = 1 073 741 824 (binary MB and GB). The
	 * comparisons are strict, so exactly 1024 bytes has kb equal to 1 and prints "1024 B". 1536
	 * bytes gives kb 1.5, which %.0f rounds half-up to "2 KB".
	 */
	public static String formatBytes(long bytes) {
		double kb = (double) bytes / 1024;
		double mb = (double) bytes / (double) (1024 << 10);
		double gb = (double) bytes / (double) (1024 << 20);

		String text;

		if (gb > 1)
			text = String.format(Locale.US, "%.2f GB", gb);
		else if (mb > 1)
			text = String.format(Locale.US, "%.0f MB", mb);
		else if (kb > 1)
			text = String.format(Locale.US, "%.0f KB", kb);
		else
			text = String.format(Locale.US, "%.0f B", (double) bytes);

		return text;
	}

	/**
	 * Lines are joined with '\n' and no trailing newline, so any line endings come out as \n. utf8
	 * is a charset name passed to InputStreamReader. Any IOException, including a missing asset or
	 * an unsupported charset name, leads to the null at the end.
	 */
	public static String readAssetText(AssetManager as, String fileName, String utf8) {
		
		BufferedReader reader = null;
		
		try 
		{		        

	    	StringBuilder xmlStringBuilder = new StringBuilder();
			InputStream is = as.open(fileName);

			boolean first = true;
			String line = "";
			
			reader = new BufferedReader(new InputStreamReader(is , utf8));


		    while((line = reader.readLine()) != null) {
		    	// The flag places a separator only between lines, never before the first one.
		    	if( !first )
		    		xmlStringBuilder.append('\n');
		    	xmlStringBuilder.append(line);
		    	
		    	first=false;
		    }
		    
		    
		    return xmlStringBuilder.toString();
		    



	    }catch (IOException ignored) {
	    } finally {
	        if( reader != null) {
	            try {
	                reader.close();
	            } catch ( IOException ignored) {}
	        }
	    }
		return null;
	}
	
	public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (!Character.isUpperCase(first)) {
        	if(s.length()==1)
        		s = Character.toUpperCase(first)+"";
        	else
        		s = Character.toUpperCase(first) + s.substring(1);
        }
        
        return s;
    }

	public static String defaultIfEmpty(String value, String defaultVal) {
		if (value != null && !value.equals(""))
			return value;
		else return defaultVal;
	}

	/**
	 * Characters 1 through 7 of an asset are compared with two concatenated resource strings, and
	 * the asset name and charset also come from resources. The asset text must be at least 8
	 * characters long for substring to succeed.
	 */
	public static boolean isReleaseBuild(AssetManager as, Resources res) {
		return readAssetText(as, res.getString(R.string.releases), res.getString(R.string.utf8)).
			substring(1, 8).equals(res.getString(R.string.rel)+res.getString(R.string.ease));
	}

	public static boolean isInstalledFromStore(Resources res, String installerPackageName, String mActualVersion, String mVersionBuilt) {
		String[] oldstyleVersions = {"a", "H"};

		// out-of-range index on purpose: a version mismatch throws here
		if (!mActualVersion.equals(mVersionBuilt))
			oldstyleVersions[3] = null;

		try {
			// Any exception inside the try, including a null installer name reaching startsWith,
			// makes the method return false.
			boolean inst = installerPackageName.startsWith(res.getString(R.string.play_store_app_id));
			return installerPackageName != null && inst;
		}catch(Exception e) {
			return false;
		}
	}

	/**
	 * The whole text gets the signal-level color, e.g. code 4 gives the green and code 7 the dark
	 * gray default.
	 */
	public static SpannableString colorTextFromCode(String toColor, int senderColorCode ) {
		
		SpannableString ss = toColor != null ? new SpannableString(toColor) : null;
		int color = getSignalColor(senderColorCode);
	
		
			
			if(toColor != null) {
				ss.setSpan(new ForegroundColorSpan(color), 0, toColor.length(), 0);
			}
	
			return ss;
	}



	/**
	 * Unrecognized values read as disconnected.
	 */
	public static String getDataStateText( int dataState ) {
		String s;

		switch (dataState) {
		case TelephonyManager.DATA_DISCONNECTED:
			s = "Data DISCONNECTED";
			break;
		case TelephonyManager.DATA_CONNECTING:
			s = "Data connecting...";
			break;
		case TelephonyManager.DATA_CONNECTED:
			s = "Data CONNECTED";
			break;
		case TelephonyManager.DATA_SUSPENDED:
			s = "Data suspended";
			break;
		default:
			s = "Data DISCONNECTED";
			break;
		}
		return s;
	}


	
	public static String formatTimestamp(long time) {
		// The stamp is 14 digits and sorts lexically, in the default time zone. A new formatter is
		// built on each call, so no formatter instance is shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
	
	
		return sdf.format(time);
	}


	/**
	 * States not listed give "Unknown".
	 */
	public static String getServiceStateText(int state) {
		String txt="";

		switch (state) {
			case ServiceState.STATE_IN_SERVICE:
				txt = "In-Service";
				break;
			case ServiceState.STATE_OUT_OF_SERVICE:
				txt = "Out-of-Service";
				break;
			case ServiceState.STATE_EMERGENCY_ONLY:
				txt = "Emergency-only";
				break;
			case ServiceState.STATE_POWER_OFF:
				txt = "Power-OFF";
				break;
			default:
				txt = "Unknown";
				break;
		}
		return txt;
	}

}
