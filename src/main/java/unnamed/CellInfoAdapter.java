/*
 * Turns a list of CellListItem records into list rows, using one of six row layouts picked from
 * the item's techName string. getView inflates a layout only when no recycled view is passed in,
 * caches that layout's views in a CellViewHolder stored as the view's tag, and sets the activity's
 * typeface on the numeric value views. Each call then writes the item's values into the holder,
 * showing blank text for the sentinel values that mark unknown data. Signal values are colored
 * from the colors array at the item's colorIndex, and the LTE and CDMA value rows are filled by
 * bindQualityFields and bindPowerFields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.melrotia.cellinfomini.Arxikh;
import com.melrotia.cellinfomini.R;

import java.util.ArrayList;
import java.util.Locale;

public class CellInfoAdapter extends ArrayAdapter<CellListItem> {
    /**
     * Text colors looked up by each item's colorIndex; every colorIndex in the list must be below
     * colors.length, or getView throws ArrayIndexOutOfBoundsException.
     */
    int[] colors;
    int mode;
    /**
     * Font taken from the activity once, in the constructor, and applied to value views only when
     * a row is first inflated.
     */
    Typeface typeface;

    /**
     * The context must be the Arxikh activity, because it is cast to read the font and fontIndex;
     * any other Context throws ClassCastException. The resource id 0 passed to the superclass is
     * not used for drawing, because getView inflates its own layouts.
     */
    public CellInfoAdapter(Context ctx, ArrayList<CellListItem> cellList, int[] cols) {
        super(ctx, 0, cellList);

        this.colors = cols;
        this.typeface = ((Arxikh) ctx).getFont();
        this.mode = ((Arxikh) ctx).fontIndex;
    }

    public void setMode(int newMode) {
        this.mode = newMode;
    }

    /**
     * Must equal the number of values getItemViewType can return (0 to 5), so the list recycles a
     * row only into a view inflated from the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * Fills the RSRQ, SINR, CQI and TA views. -1000 marks a missing RSRQ or SINR and -1 a missing
     * CQI or TA; each missing value shows as placeholder.
     */
    void bindQualityFields(CellListItem item, CellViewHolder holder, String placeholder) {
        // RSRQ
        if (item.rsrq == -1000) {
            holder.rsrq.setText(placeholder);
        } else {
            holder.rsrq.setText(String.valueOf(item.rsrq));
        }

        // SINR
        if (item.snr == -1000) {
            holder.snr.setText(placeholder);
        } else {
            // Locale.US keeps a dot as the decimal separator in every locale, so 12.345 prints as
            // "12.3".
            holder.snr.setText(String.format(Locale.US,"%.1f", item.snr));
        }

        // Without CQI data the whole CQI/TA row is hidden and its text is left as it was.
        if (item.hasCqi) {
            holder.cqiRow.setVisibility(View.VISIBLE);
            // CQI
            if (item.cqi == -1) {
                holder.cqi.setText(placeholder);
            } else {
                holder.cqi.setText(String.valueOf(item.cqi));
            }

            // TA
            if (item.ta == -1) {
                holder.ta.setText(placeholder);
            } else {
                holder.ta.setText(String.valueOf(item.ta));
            }
        } else {
            holder.cqiRow.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two RSSI and Ec/Io pairs and snr2; an RSSI below -117 counts as no reading and
     * blanks its paired Ec/Io as well.
     */
    void bindPowerFields(CellListItem item, CellViewHolder holder, String placeholder) {
        // RSSIC
        if (item.rssic < -117) {
            holder.rssic.setText(placeholder);
            holder.ecioc.setText(placeholder);
        } else {
            holder.rssic.setText(String.valueOf(item.rssic));
            // ecioc is stored in tenths, so a stored -75 prints as "-7.5".
            holder.ecioc.setText(String.format(Locale.US,"%.1f",0.1f*((float)item.ecioc)));
        }

        // RSSIE
        if (item.rssie < -117) {
            holder.rssie.setText(placeholder);
            holder.ecioe.setText(placeholder);
        } else {
            holder.rssie.setText(String.valueOf(item.rssie));
            holder.ecioe.setText(String.format(Locale.US,"%.1f",0.1f*((float)item.ecioe)));
        }

        // SNR
        if (item.snr2 < 0) {
            holder.snr2.setText(placeholder);
        } else {
            holder.snr2.setText(String.valueOf(item.snr2));
        }
    }

    /**
     * Picks the row layout from techName; any other name, such as "NR", falls through to 5, the
     * unknown layout. A null techName throws NullPointerException in the string switch.
     */
    @Override
    public int getItemViewType(int pos) {
        CellListItem item = getItem(pos);
        switch (item.techName) {
            case "GSM":
                return 0;
            case "UMTS":
                return 1;
            case "LTE":
                return 2;
            case "CDMA":
                return 3;
            case "LTECDMA":
                return 4;
        }

        return 5;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        CellListItem item = getItem(pos);
        int itemType = getItemViewType(pos);

        CellViewHolder holder;
        // Only a fresh row is inflated and looked up. A recycled convertView already holds its
        // CellViewHolder in the tag and matches this item's layout, because the list reuses views
        // only within one view type.
        if (convertView == null) {
            holder = new CellViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            switch (itemType) {
                case 0:
                    convertView = inflater.inflate(R.layout.cellinfo_item_gsm, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.cellinfo_item_umts, parent, false);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.cellinfo_item, parent, false);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.cellinfo_item_cdma, parent, false);
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.cellinfo_item_ltecdma, parent, false);
                    break;
                default:
                    convertView = inflater.inflate(R.layout.cellinfo_item_unknown, parent, false);
            }

            // findViewById returns null for an id the inflated layout lacks, so each layout must
            // contain every view the binding below writes for its type, for example sorn, dbm and
            // rsrq in the GSM layout.
            holder.numNeighbors = (TextView) convertView.findViewById(R.id.tv_numneighbors);
            holder.sorn = (TextView) convertView.findViewById(R.id.tv_sorn);
            holder.mcc = (TextView) convertView.findViewById(R.id.tv_mcc);
            holder.mnc = (TextView) convertView.findViewById(R.id.tv_mnc);
            holder.band = (TextView) convertView.findViewById(R.id.tv_band);
            holder.system = (TextView) convertView.findViewById(R.id.tv_system);
            holder.area = (TextView) convertView.findViewById(R.id.tv_area);
            holder.cellId = (TextView) convertView.findViewById(R.id.tv_cellid);
            holder.unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.node = (TextView) convertView.findViewById(R.id.tv_node);
            holder.lcid = (TextView) convertView.findViewById(R.id.tv_lcid);
            holder.nid = (TextView) convertView.findViewById(R.id.tv_nid);
            holder.labelDbm = (TextView) convertView.findViewById(R.id.tv_labeldbm);
            holder.dbm = (TextView) convertView.findViewById(R.id.tv_dbm);
            holder.asu = (TextView) convertView.findViewById(R.id.tv_asu);
            holder.power = (TextView) convertView.findViewById(R.id.tv_power);
            holder.rsrq = (TextView) convertView.findViewById(R.id.tv_rsrq);
            holder.snr = (TextView) convertView.findViewById(R.id.tv_snr);
            holder.cqiRow= (TableRow) convertView.findViewById(R.id.cqi_row);
            holder.cqi = (TextView) convertView.findViewById(R.id.tv_cqi);
            holder.ta = (TextView) convertView.findViewById(R.id.tv_ta);

            // CDMA & LTE CDMA
            holder.rssic = (TextView)convertView.findViewById(R.id.tv_rssic);
            holder.ecioc = (TextView)convertView.findViewById(R.id.tv_ecioc);
            holder.rssie = (TextView)convertView.findViewById(R.id.tv_rssie);
            holder.ecioe = (TextView)convertView.findViewById(R.id.tv_ecioe);
            holder.snr2 = (TextView)convertView.findViewById(R.id.tv_snr2);

            holder.rssicRow = (TableRow) convertView.findViewById(R.id.rssic_row);
            holder.rssieRow = (TableRow) convertView.findViewById(R.id.rssie_row);

            // The typeface goes only on the value views each layout shows; UMTS rows get it just
            // on dbm and asu.
            holder.dbm.setTypeface(this.typeface);
            holder.asu.setTypeface(this.typeface);
            switch (itemType) {
                case 0: // GSM
                    holder.rsrq.setTypeface(this.typeface);
                    break;
                case 1: // UMTS
                    break;
                case 2: // LTE
                    holder.rsrq.setTypeface(this.typeface);
                    holder.snr.setTypeface(this.typeface);
                    holder.cqi.setTypeface(this.typeface);
                    holder.ta.setTypeface(this.typeface);
                    break;
                case 3: // CDMA
                    holder.rssic.setTypeface(this.typeface);
                    holder.ecioc.setTypeface(this.typeface);
                    holder.rssie.setTypeface(this.typeface);
                    holder.ecioe.setTypeface(this.typeface);
                    holder.snr2.setTypeface(this.typeface);
                    break;
                case 4: // LTE CDMA
                    holder.rsrq.setTypeface(this.typeface);
                    holder.snr.setTypeface(this.typeface);
                    holder.cqi.setTypeface(this.typeface);
                    holder.ta.setTypeface(this.typeface);
                    holder.rssic.setTypeface(this.typeface);
                    holder.ecioc.setTypeface(this.typeface);
                    holder.rssie.setTypeface(this.typeface);
                    holder.ecioe.setTypeface(this.typeface);
                    holder.snr2.setTypeface(this.typeface);
                    break;
            }
            // Storing the holder in the tag lets later reuses of this view skip every findViewById
            // call.
            convertView.setTag(holder);
        } else {
            holder = (CellViewHolder) convertView.getTag();
        }

        holder.sorn.setText(item.cellTitle);

        // A null operator name gives just the technology, as in "(LTE)"; otherwise the result
        // reads like "Name (LTE)".
        String operatorStr = item.operatorName == null ? "(" : item.operatorName + " (";
        operatorStr= operatorStr + item.techName + ")";
        holder.system.setText(operatorStr);

        if (item.hasCqi) {
            // The neighbor count shows, as in "N: 4", only for items with CQI data and a known
            // count; -1 means unknown and gives an empty label.
            String icons = item.numNeighbors != -1 ? "N: " + String.valueOf(item.numNeighbors) : "";
            holder.numNeighbors.setText(icons);
        } else {
            holder.numNeighbors.setText("");
        }

        // -1 marks an unknown identifier and shows as blank. Both branches write text, so a
        // recycled row never keeps the previous item's value.
        if (item.mcc == -1) {
            holder.mcc.setText("");
        } else {
            holder.mcc.setText(String.valueOf(item.mcc));
        }

        if (item.mnc == -1) {
            holder.mnc.setText("");
        } else {
            holder.mnc.setText(String.valueOf(item.mnc));
        }

        if (item.area == -1) {
            holder.area.setText("");
        } else {
            holder.area.setText(String.valueOf(item.area));
        }

        // node and lcid show only with a known cellId. A known cellId with node -1 still blanks
        // both.
        if (item.cellId == -1) {
            holder.cellId.setText("");
            holder.node.setText("");
            holder.lcid.setText("");
        } else {
            holder.cellId.setText(String.valueOf(item.cellId));

            if (item.node != -1) {
                holder.node.setText(String.valueOf(item.node));
                holder.lcid.setText(String.valueOf(item.lcid));
            } else {
                holder.node.setText("");
                holder.lcid.setText("");
            }
        }

        if (item.unit == -1) {
            holder.unit.setText("");
        } else {
            holder.unit.setText(String.valueOf(item.unit));
        }

        // A dbm of -1000 means there is no signal reading, so dbm, asu and the power text are all
        // blanked together.
        if (item.dbm == -1000) {
            holder.dbm.setText("");
            holder.asu.setText("");
            holder.power.setText("");
        } else {
            holder.dbm.setText(String.valueOf(item.dbm));
            holder.asu.setText(String.valueOf(item.asu));
            holder.power.setText(DisplayFormat.formatDbmAsPower(item.dbm));
        }

        // UMTS rows relabel the dBm field: RSSI when the item has CQI data, RSCP otherwise.
        if (itemType == 1) {
            if (item.hasCqi) {
                holder.labelDbm.setText("RSSI:");
            } else {
                holder.labelDbm.setText("RSCP:");
            }
        }

        // colorIndex is used directly as an array index, so the three signal views share one
        // color.
        holder.dbm.setTextColor(colors[item.colorIndex]);
        holder.asu.setTextColor(colors[item.colorIndex]);
        holder.power.setTextColor(colors[item.colorIndex]);

        if (itemType == 2) { // LTE
            if (item.unit == -1) {
                holder.nid.setText("");
            } else {
                // Division and remainder by 3 split the unit value into two parts; unit 301 shows
                // as "100/1".
                int pci0 = (int) Math.floor(item.unit / 3);
                int pci1 = item.unit % 3;
                String pci= pci0 + "/" + pci1;
                holder.nid.setText(pci);
            }

            // LTE rows fill only the quality fields, with an empty string as the placeholder.
            bindQualityFields(item, holder,"");
        } else if (itemType == 0) {
            if (item.dbm == -1000) {
                holder.rsrq.setText("");
            } else {
                // GSM rows reuse the rsrq view for a value computed from dbm by
                // CellInfoRecord.ecioIndex, colored like the signal.
                holder.rsrq.setText(String.valueOf(CellInfoRecord.ecioIndex(item.dbm)));
            }

            holder.rsrq.setTextColor(colors[item.colorIndex]);
        } else if (itemType == 3) { // CDMA
            bindPowerFields(item, holder, "");
        } else if (itemType == 4) { // LTE CDMA
            bindQualityFields(item, holder,"");

            // LTE-CDMA rows show the two RSSI rows only when the item has CQI data.
            // bindPowerFields still fills them either way, so their text is current when they next
            // become visible.
            if (item.hasCqi) {
                holder.rssicRow.setVisibility(View.VISIBLE);
                holder.rssieRow.setVisibility(View.VISIBLE);
            } else {
                holder.rssicRow.setVisibility(View.GONE);
                holder.rssieRow.setVisibility(View.GONE);
            }

            bindPowerFields(item,holder, "");
        }

        return convertView;
    }
}
