/*
 * Routes error reports through one shared instance. Strings and code/message pairs are turned into
 * exceptions; a code/message pair first goes into a map that the error adapter converts. Each
 * exception is then passed to every registered handler in registration order. The adapter and the
 * bounded handler queue are shared by every caller of getInstance.
 */
package com.talvinia.cms.common.error;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * CMS 统一异常处理工具
 */

public class CMSErrorUtil {

    private int HANDLER_MAX_NUMBER = 10;

    private CMSErrorAdapter mCMSLoggerAdapter;

    /**
     * Holds at most HANDLER_MAX_NUMBER (10) handlers, so an eleventh registerErrorHandler call
     * throws IllegalStateException from LinkedBlockingDeque.add.
     */
    private Queue<CMSErrorHandler> mErrorHandlerQueue = new LinkedBlockingDeque<>(HANDLER_MAX_NUMBER);


    private static class CMSErrorReportHolder {
        /**
         * Built once, when getInstance first touches the holder class.
         */
        private static CMSErrorUtil mInstance = new CMSErrorUtil();
    }

    private CMSErrorUtil() {

    }

    public static CMSErrorUtil getInstance() {
        return CMSErrorReportHolder.mInstance;
    }

    public CMSErrorUtil setErrorAdapter(CMSErrorAdapter mCMSLoggerAdapter) {
        if (mCMSLoggerAdapter != null) {
            this.mCMSLoggerAdapter = mCMSLoggerAdapter;
        }
        return this;
    }

    public CMSErrorUtil record(String error) {
        return record(new Exception(error));
    }

    public CMSErrorUtil record(int code, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmsErrorState", code);
        params.put("reason", message);
        return record(params);
    }

    public CMSErrorUtil record(HashMap params) {
        // Installs DefaultErrorAdapter on first use if none was set; a later non-null
        // setErrorAdapter still replaces it.
        if (mCMSLoggerAdapter == null) {
            mCMSLoggerAdapter = new DefaultErrorAdapter();
        }
        return record(mCMSLoggerAdapter.createException(params));
    }

    public CMSErrorUtil record(Exception e) {
        // With no handlers, DefaultErrorHandler is added and then stays registered, alongside any
        // handlers registered later.
        if (mErrorHandlerQueue.size() <= 0) {
            mErrorHandlerQueue.add(new DefaultErrorHandler());
        }
        for (CMSErrorHandler handler : mErrorHandlerQueue) {
            handler.dispose(e);
        }
        return this;
    }

    public CMSErrorUtil registerErrorHandler(CMSErrorHandler handler) {
        if (handler != null) {
            mErrorHandlerQueue.add(handler);
        }
        return this;
    }

    public CMSErrorUtil unRegisterErrorHandler(CMSErrorHandler handler) {
        mErrorHandlerQueue.remove(handler);
        return this;
    }

    public CMSErrorUtil unRegisterAllErrorHandler() {
        mErrorHandlerQueue.clear();
        return this;
    }

}
