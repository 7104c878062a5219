package com.elvodex.framework.utils.cell;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.elvodex.framework.utils.ContextUtil;
import com.elvodex.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CellInfoManager {
    private ArrayList<CellInfo> cellInfos;
    private CellStateListener listener;
    private TelephonyManager telephonyManager;

    public CellInfoManager(CellStateListener listener) {
        cellInfos = new ArrayList<>();
        this.listener = listener;
        telephonyManager = (TelephonyManager) ContextUtil.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Listening can throw SecurityException without location permission; it is caught so
        // construction still succeeds, but no changes are then delivered.
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (SecurityException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Appends to the same list on every call and returns that list, so entries pile up across
     * calls; an empty operator string returns it unchanged.
     */
    public synchronized ArrayList<CellInfo> getCellInfos(CellLocation cellLocation) {
        CellInfo cellInfo = new CellInfo();
        String op = telephonyManager.getNetworkOperator();
        if (StringUtil.isEmpty(op)) {
            return cellInfos;
        }
        // The operator string is the MCC's three digits followed by the MNC, e.g. "46000" splits
        // into "460" and "00".
        if (op.length() > 3) {
            cellInfo.mcc = StringUtil.toInt(op.substring(0, 3));
            cellInfo.mnc = StringUtil.toInt(op.substring(3));
        }
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gl = (GsmCellLocation) cellLocation;
            cellInfo.lac = gl.getLac();
            cellInfo.cid = gl.getCid();
        } else {
            // Any non-GSM location, null included, goes down this path; null leaves the fields at
            // 0, and for CDMA mnc is replaced by the system id.
            CdmaCellLocation cl = (CdmaCellLocation) cellLocation;
            cellInfo.lac = cl != null ? cl.getNetworkId() : 0;
            cellInfo.cid = cl != null ? cl.getBaseStationId() : 0;
            cellInfo.mnc = cl != null ? cl.getSystemId() : 0;
            cellInfo.baseStationLatitude = cl != null ? cl.getBaseStationLatitude() : 0;
            cellInfo.baseStationLongitude = cl != null ? cl.getBaseStationLongitude() : 0;
        }
        cellInfos.add(cellInfo);
        // Failures while reading neighbors are caught so the serving cell is still returned.
        try {
            addNeighboringCells(cellInfo);
        } catch (RuntimeException e) {
            Log.getStackTraceString(e);
        }
        return cellInfos;
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor registers it.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCellLocationChanged(CellLocation location) {
            super.onCellLocationChanged(location);
            if (listener != null) {
                listener.onCellChanged(location);
            }
        }
    };

    /**
     * Neighbors copy mcc and mnc from the serving cell; nothing is added without coarse-location
     * permission or when the list is null.
     */
    private synchronized void addNeighboringCells(CellInfo cellInfo) {
        if (ActivityCompat.checkSelfPermission(ContextUtil.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<NeighboringCellInfo> neighborInfos = telephonyManager.getNeighboringCellInfo();
        if (neighborInfos == null) {
            return;
        }
        for (NeighboringCellInfo neighborInfo : neighborInfos) {
            CellInfo cell = new CellInfo();
            cell.cid = neighborInfo.getCid();
            cell.lac = neighborInfo.getLac();
            cell.mcc = cellInfo.mcc;
            cell.mnc = cellInfo.mnc;
            cellInfos.add(cell);
        }
    }

    public interface CellStateListener {
        void onCellChanged(CellLocation cellLocation);
    }
}
