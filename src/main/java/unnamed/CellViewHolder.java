package unnamed;

import android.widget.TableRow;
import android.widget.TextView;

/**
 * The views of one cell list row; a layout without a view leaves its field null.
 */
class CellViewHolder {
	TextView numNeighbors, sorn, mcc, mnc, band, system, area, cellId, unit, node, lcid, nid;
	TextView labelDbm, dbm, asu, power, rsrq, snr, cqi, ta;
	TextView rssic, ecioc, rssie, ecioe, snr2;
	TableRow cqiRow, rssicRow, rssieRow;
}
