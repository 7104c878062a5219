package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Shanyan one-key login SDK (not served): click on a custom view of the auth
 * page.
 */
public interface ShanYanCustomInterface {
    void a(Context context, View view);
}
