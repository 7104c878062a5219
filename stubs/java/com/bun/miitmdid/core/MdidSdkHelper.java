package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Stand-in for the MSA device identifier SDK (not served: the vendor ships an AAR). The host has
 * no device identifier service, so the answer is "not supported": InitSdk returns
 * {@link #NOT_SUPPORTED} and the listener is called later, on the main thread, with support false
 * and a supplier whose identifiers are empty.
 */
public class MdidSdkHelper {

    public static final int NOT_SUPPORTED = 1;

    public static int InitSdk(Context context, boolean logEnabled, final IIdentifierListener listener) {
        final IdSupplier none = new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        };
        // Always reports no support, whatever the device, unlike the MSA SDK, which hands
        // supported devices their OAID through this listener.
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(false, none));
        return NOT_SUPPORTED;
    }
}
