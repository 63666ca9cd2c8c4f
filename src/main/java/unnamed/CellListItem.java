package unnamed;

/**
 * One row of the cell list: the values CellInfoAdapter shows, -1 or -1000 where unknown.
 */
public class CellListItem {
	String cellTitle;
	String operatorName;
	String techName;
	int colorIndex;
	int numNeighbors = -1;
	int mcc, mnc;
	/** Location area, tracking area or network id. */
	int area;
	int cellId;
	/** RNC or eNodeB, and the cell's id below it. */
	int node, lcid;
	/** Scrambling code, physical cell id or system id. */
	int unit;
	int dbm, asu;
	int rsrq;
	float snr;
	boolean hasCqi;
	int cqi, ta;
	int rssic, ecioc, rssie, ecioe, snr2;
}
