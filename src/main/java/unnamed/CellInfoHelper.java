/*
 * Stateless static helpers that turn telephony integers into display names, numeric codes,
 * localized labels and signal-bar icons. Radio types from TelephonyManager are mapped either to a
 * specific technology name or to a broader family, and the family names match the cases that
 * getTechnologyCode accepts, so the two can be chained. Two methods branch on API level 17, one to
 * reach the cell-info call and one to pick the settings namespace for airplane mode. Beyond the
 * one public field, nothing is kept between calls, so the methods can be used in any order.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.melrotia.cellinfomini.R;

import java.util.List;

public class CellInfoHelper {

	/**
	 * Integer.MAX_VALUE marks a missing or invalid numeric reading; no method in this class
	 * returns it.
	 */
	public static int invalidCode = Integer.MAX_VALUE;

	/**
	 * Each code equals the TelephonyManager NETWORK_TYPE constant of the same name, e.g. "UMTS"
	 * gives 3, and "LTECDMA" shares LTE's 13. The match is case-sensitive, so "lte" falls through
	 * to 0, and a null name throws because a String switch calls hashCode.
	 */
	public static int getTechnologyCode(String name) {

		switch (name) {
		case "GSM":
			return 16;
		case "CDMA":
			return 4;
		case "UMTS":
			return 3;
		case "LTE":
		case "LTECDMA":
			return 13;
		default:
			return 0;
		}
	}

	/**
	 * PHONE_TYPE_NONE and any unlisted value both give "None", so callers cannot tell a phone with
	 * no radio from an unrecognized type.
	 */
	public static String getPhoneTypeName(int type) {
		switch (type) {
		case TelephonyManager.PHONE_TYPE_NONE:
			return "None";
		case TelephonyManager.PHONE_TYPE_GSM:
			return "GSM";
		case TelephonyManager.PHONE_TYPE_CDMA:
			return "CDMA";
		case TelephonyManager.PHONE_TYPE_SIP:
			return "SIP";
		default:
			return "None";
		}
	}

	/**
	 * A carrier label comes back only for a few hard-coded MCC/MNC pairs, and null comes back for
	 * everything else, so callers must handle null. The same MNC can name different carriers: 490
	 * under MCC 310 takes the first branch, and under MCC 311 the second.
	 */
	public static String getCarrierName(int mcc, int mnc) {

		String carrierName = null;

		// Zero, negative and above-three-digit codes are rejected before any lookup. The
		// brace-less outer if governs the whole if/else chain below it.
		if (mcc > 0 && mcc <= 999 && mnc > 0 && mnc <= 999)
			if (mcc == 310) {
				if (mnc == 490 || mnc == 260 || mnc == 160)
					carrierName = "T-Mobile";
				else if (mnc == 120)
					carrierName = "Sprint";
			} else if (mcc == 311) {
				if (mnc == 490)
					carrierName = "Sprint";
				else if (mnc == 220 || mnc == 580)
					carrierName = "US Cellular";
			}
		return carrierName;

	}


	/**
	 * The label is read from localized resources. Any state outside the six listed gives the same
	 * text as SIM_STATE_UNKNOWN.
	 */
	public static String getSimStateText(int state, Resources res) {
		String tmp = null;
		switch (state) {
		case TelephonyManager.SIM_STATE_UNKNOWN:
			tmp = res.getString(R.string.unknown);
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			tmp = res.getString(R.string.absent);
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			tmp = res.getString(R.string.pin_required);
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			tmp = res.getString(R.string.puk_required);
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			tmp = res.getString(R.string.network_locked);
			break;
		case TelephonyManager.SIM_STATE_READY:
			tmp = res.getString(R.string.ready);
			break;
		default:
			tmp = res.getString(R.string.unknown);
		}

		return tmp;
	}

	/**
	 * NETWORK_TYPE_UNKNOWN and every unlisted value share "Unknown"; HSPAP is shown as "HSPA+".
	 */
	public static String getNetworkTypeName(int type) {
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return "1xRTT";
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "CDMA";
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return "EDGE";
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return "EVDO_0";
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return "EVDO_A";
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "GPRS";
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return "HSDPA";
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return "HSPA";
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return "HSUPA";
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return "UMTS";
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "eHRPD";
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "EVDO_B";
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "HSPA+";
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "iDEN";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "LTE";
		case TelephonyManager.NETWORK_TYPE_GSM:
			return "GSM";
		case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
			return "TD-SCDMA";
		case TelephonyManager.NETWORK_TYPE_IWLAN:
			return "IWLAN";
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return "Unknown";
		default:
			return "Unknown";
		}
	}

	/**
	 * Radio types are collapsed into four families. IWLAN is grouped with LTE and TD_SCDMA with
	 * UMTS. For example, HSPAP gives "UMTS", which getTechnologyCode turns into 3.
	 */
	public static String getNetworkGenerationName(int type) {
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "CDMA";
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_GSM:
			return "GSM";
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
			return "UMTS";
		case TelephonyManager.NETWORK_TYPE_LTE:
		case TelephonyManager.NETWORK_TYPE_IWLAN:
			return "LTE";
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return "Unknown";
		default:
			return "Unknown";
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static List getCellInfoList(TelephonyManager tm, int networkGen) {
		if (Build.VERSION.SDK_INT >= 17)
				return tm.getAllCellInfo();
		return null;
	}

	/**
	 * Levels above 4 or below 0 fall back to the empty-bars drawable, the same as level 0.
	 */
	public static void setSignalIcon(int level, ImageView signalBars) {
		switch (level) {
		case 4:
			signalBars.setImageResource(R.drawable.ic_action_network_cell);
			break;
		case 3:
			signalBars.setImageResource(R.drawable.ic_action_network_cell3);
			break;
		case 2:
			signalBars.setImageResource(R.drawable.ic_action_network_cell2);
			break;
		case 1:
			signalBars.setImageResource(R.drawable.ic_action_network_cell1);
			break;
		case 0:
			signalBars.setImageResource(R.drawable.ic_action_network_cell0);
			break;
		default:
			signalBars.setImageResource(R.drawable.ic_action_network_cell0);
			break;
		}
	}
	
	/**
	 * The mapping matches setSignalIcon but reads the level field from the record, so a null
	 * record throws.
	 */
	public static void setSignalIconFor(CellInfoRecord mobileCell, ImageView signalBars) {
		 switch(mobileCell.level) {
         case 4:
         	signalBars.setImageResource(R.drawable.ic_action_network_cell);
                 break;
         case 3:
         	signalBars.setImageResource(R.drawable.ic_action_network_cell3);
                 break;
         case 2:
         	signalBars.setImageResource(R.drawable.ic_action_network_cell2);
                 break;
         case 1:
                 signalBars.setImageResource(R.drawable.ic_action_network_cell1);
                 break;
         case 0:
         	signalBars.setImageResource(R.drawable.ic_action_network_cell0);
                 break;
         default:
         	signalBars.setImageResource(R.drawable.ic_action_network_cell0);
         }
	}

	/**
	 * The six types tested here are the same ones getNetworkGenerationName maps to "CDMA".
	 */
	public static boolean isCdmaType(int type) {
		return type == TelephonyManager.NETWORK_TYPE_1xRTT
				|| type == TelephonyManager.NETWORK_TYPE_EHRPD
				|| type == TelephonyManager.NETWORK_TYPE_EVDO_0
				|| type == TelephonyManager.NETWORK_TYPE_EVDO_A
				|| type == TelephonyManager.NETWORK_TYPE_EVDO_B
				|| type == TelephonyManager.NETWORK_TYPE_CDMA;
	}

	/**
	 * From API 17 the flag is read from Settings.Global, and before that from Settings.System. A
	 * missing setting defaults to 0, which reads as off.
	 */
	public static boolean isAirplaneModeOn(Context context) {
		if (Build.VERSION.SDK_INT < 17)
			return Settings.System.getInt(context.getContentResolver(),
					Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		else
			return Settings.Global.getInt(context.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

}
