package com.elvodex.framework.utils.cell;

/**
 * Base station latitude and longitude are set only for CDMA locations.
 */
public class CellInfo {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int baseStationLatitude;
    public int baseStationLongitude;

}
