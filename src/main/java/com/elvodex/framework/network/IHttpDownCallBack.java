/*
 * Download callback with success, failure and progress hooks; its onResult does nothing, so
 * results have to arrive through those three methods.
 */
package com.elvodex.framework.network;

import java.io.File;

public abstract class IHttpDownCallBack extends StatisCallBack implements ICommonCallBack {
    public abstract void onSuccess(File file);

    public abstract void onFailure(String resultErrorMsg, int errorStatus);

    public abstract void onProgress(long current, long total, boolean done);

    @Override
    public void onResult(String msg, int errorStatus, Object o) {

    }
}
