/*
 * Gathers per-SIM operator codes, operator names, and data and voice network types by having
 * GeminiCellFetcher invoke TelephonyManager methods whose names come from string resources. The
 * constructor stores the slot and calls refresh, which reloads all five arrays; refresh can be
 * called again later with a fresh manager. For slot 2, the type and name loaders fetch a fixed
 * count of values and reduce them to a two-element pair, while other slots get the fetched array
 * unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.melrotia.cellinfomini.R;

public class NetworkInfoLoader
{
    /**
     * Slot selector passed to every loader; the value 2 switches loadTypes and loadOperatorNames
     * to pair selection.
     */
    int   simSlot;
    // From getNetworkOperatorForPhone or getNetworkOperator
    String[] operators;

    String[] subscriptionOperators;
    // From getNetworkOperatorName

    String[] operatorNames;
    int[]    networkTypes;
    // From getVoiceNetworkType
    int[]    voiceNetworkTypes;

    public NetworkInfoLoader(TelephonyManager tMgr, Resources resources, int slot)
    {
        this.simSlot = slot;
        this.refresh(resources, tMgr);
    }

    public void refresh(Resources resources, TelephonyManager mgr)
    {
        this.operators = NetworkInfoLoader.loadOperators(resources, mgr, this.simSlot);

        this.subscriptionOperators = NetworkInfoLoader.loadSubscriptionOperators(resources, mgr, this.simSlot);

        this.operatorNames = NetworkInfoLoader.loadOperatorNames(resources, mgr, this.simSlot);
        this.networkTypes = NetworkInfoLoader.loadNetworkTypes(resources, mgr, this.simSlot);
        this.voiceNetworkTypes = NetworkInfoLoader.loadVoiceNetworkTypes(resources, mgr, this.simSlot);
    }

    /**
     * The data network type per slot, with the same slot-2 selection as loadVoiceNetworkTypes.
     */
    public static int[] loadNetworkTypes(Resources resources, TelephonyManager mgr, int simSlot)
    {
        return loadTypes(resources.getString(R.string.getNetworkType), mgr, simSlot);
    }

    public static int[] loadVoiceNetworkTypes(Resources resources, TelephonyManager mgr, int simSlot)
    {
        return loadTypes(resources.getString(R.string.getVoiceNetworkType), mgr, simSlot);
    }

    static int[] loadTypes(String methodName, TelephonyManager mgr, int simSlot)
    {
        String[] methodNames = { methodName };

        // The count passed here is fixed at 4 whatever simSlot is; the slot only decides which
        // values are returned.
        final int methodCount = 4;
        int[] subIds = GeminiCellFetcher.getIntValues(mgr, methodNames, methodCount);

        if (simSlot == 2)
        {
            // A first value of zero or below counts as missing, so the next two are used; e.g. {0,
            // 13, 3, ...} gives {13, 3}.
            if (subIds[0] <= 0)
            {
                return new int[] { subIds[1], subIds[2] };
            }
            // Same value reported twice while a distinct third one exists
            else if ((subIds[0] == subIds[1]) && (subIds[2] > 0) && (subIds[1] != subIds[2]))
            {
                return new int[] { subIds[1], subIds[2] };
            }
            else
            {
                return new int[] { subIds[0], subIds[1] };
            }
        }
        else
        {
            return subIds;
        }
    }

    public static String[] loadOperators(Resources resources, TelephonyManager mgr, int simSlot)
    {
        String[] methodNames = new String[] {resources.getString(R.string.getNetworkOperatorForPhone),
                                             resources.getString(R.string.getNetworkOperator)};

        return GeminiCellFetcher.getStringValuesForSlot(mgr, methodNames, simSlot);
    }

    public static String[] loadSubscriptionOperators(Resources resources, TelephonyManager mgr, int simSlot)
    {
        String[] methodNames = new String[] {resources.getString(R.string.getNetworkOperatorForSubscription)};

        // Here simSlot goes straight to getStringValues together with 20, and the result is
        // returned with no slot-2 pair selection.
        return GeminiCellFetcher.getStringValues(mgr, methodNames, simSlot, 20);
    }

    public static String[] loadOperatorNames(Resources resources, TelephonyManager mgr, int simSlot)
    {
        String[] methodNames = new String[] {resources.getString(R.string.getNetworkOperatorName)};

        final int methodCount = 4;
        String[] rawNames = GeminiCellFetcher.getStringValues(mgr, methodNames, methodCount, 20);

        if (simSlot == 2)
        {
            // A null or empty first name counts as missing, so the names at indices 1 and 2 are
            // returned.
            if ((rawNames[0] == null) || rawNames[0].equals(""))
            {
                return new String[] { rawNames[1], rawNames[2]};
            }
            else if (rawNames[0].equals(rawNames[1]) && (rawNames[2] != null) && !rawNames[2].equals(rawNames[1]))
            // Same name reported twice while a distinct third one exists
            {
                // For example, {"A", "A", "B", ...} yields {"A", "B"}; a null or repeated third
                // name falls through to indices 0 and 1.
                return new String[] { rawNames[1], rawNames[2]};
            }
            else
            {
                return new String[] { rawNames[0], rawNames[1]};
            }
        }
        else
        {
            return rawNames;
        }
    }
}
