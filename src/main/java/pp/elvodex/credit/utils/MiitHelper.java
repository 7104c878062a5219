/*
 * Requests device advertising identifiers through MdidSdkHelper and forwards them to an
 * AppIdsUpdater. loadAppIds starts the SDK with this object as its listener and logs the init
 * return code. The SDK later calls OnSupport, which turns null or empty ids into "" and passes an
 * empty udid along with the OAID, VAID and AAID.
 */
package pp.elvodex.credit.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public  void loadAppIds(Context context) {
        long start = System.currentTimeMillis();
        int reason = initSdk(context);
        long cost = System.currentTimeMillis() - start;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(reason));
    }

    private int initSdk(Context context) {
        int ret = MdidSdkHelper.InitSdk(context, false, this);
        return ret;
    }

    //空字符串逻辑判断;
    private String emptyIfNull(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }

        return id;
    }


    @Override
    public void OnSupport(boolean support, IdSupplier _supplier) {
        // Without a supplier there are no ids, and the updater is not called at all.
        if (_supplier == null) {
            return;
        }
        //OAID.
        String oaid = emptyIfNull(_supplier.getOAID());
        String vaid = emptyIfNull(_supplier.getVAID());
        String aaid = emptyIfNull(_supplier.getAAID());
        if (_listener != null) {
            _listener.updateAppIds("", oaid, vaid, aaid);
        }
    }


    public interface AppIdsUpdater {
        void updateAppIds(@NonNull String udid, @NonNull String oaid, @NonNull String vaid, @NonNull String aaid);
    }
}
