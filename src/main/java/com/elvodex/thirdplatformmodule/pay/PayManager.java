/*
 * Runs a payment off the main thread and reports a PayResult on the main thread. pay rejects an
 * empty order at once through deliver. Otherwise it may show a non-cancelable progress dialog,
 * calls Billing.charge on a new thread named "pay", and posts back a runnable that dismisses the
 * dialog and calls the callback. Billing.charge ignores payType and orderInfo and answers
 * cancelled unless setPaidForTest(true) was called.
 */
package com.elvodex.thirdplatformmodule.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

/**
 * Pays an order handed over by a page. The payment SDKs are not available here: the order goes to
 * {@link Billing}, a billing stand-in that leaves every order unpaid and answers "cancelled". Only
 * a test's own call to {@link #setPaidForTest} makes it answer "paid".
 */
public class PayManager {

    /**
     * These codes are carried by PayResult; only RESULT_PAID makes isPaid true.
     */
    public static final int RESULT_PAID = 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_CANCELLED = -2;

    private static volatile PayManager instance;

    /**
     * Both delivery paths share this handler, so every callback runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Charges orderInfo with the payment type the page chose; with isLoading a progress dialog
     * shows until the answer. The callback runs on the main thread; an empty order fails at once.
     */
    public void pay(final Activity activity, final int payType, final String orderInfo, boolean isLoading,
                    final PayCallback callback) {
        if (TextUtils.isEmpty(orderInfo)) {
            // Even this immediate failure is posted, so the callback never runs inside pay itself.
            deliver(callback, new PayResult(RESULT_FAILED, "订单信息为空"));
            return;
        }
        final ProgressDialog dialog;
        // The dialog is skipped for a missing or finishing activity. The final false makes it
        // non-cancelable, so it stays until the result is posted back.
        if (isLoading && activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, "支付中…", true, false);
        } else {
            dialog = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayResult result = Billing.charge(payType, orderInfo);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isShowing skips dismiss for a dialog that is no longer on screen.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onPayResult(result);
                        }
                    }
                });
            }
        }, "pay").start();
    }

    private void deliver(final PayCallback callback, final PayResult result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
    }

    /**
     * For tests only: makes the billing stand-in answer "paid" (true) or "cancelled" (false).
     */
    @VisibleForTesting
    public static void setPaidForTest(boolean paid) {
        Billing.paidForTest = paid;
    }

    /**
     * Billing stand-in for the unavailable payment SDKs: no order is ever paid unless a test said
     * so.
     */
    private static final class Billing {
        /**
         * The flag is static and volatile: it is set from the test's thread, read on the pay
         * thread, and kept for all later payments until changed.
         */
        static volatile boolean paidForTest = false;

        static PayResult charge(int payType, String orderInfo) {
            if (paidForTest) {
                return new PayResult(RESULT_PAID, "支付成功");
            }
            return new PayResult(RESULT_CANCELLED, "支付已取消");
        }
    }

    /**
     * Hears the outcome either as a {@link PayResult} or as its code and message; implement the
     * one that suits.
     */
    public interface PayCallback {
        /**
         * By default the object form forwards to the code-and-message form, whose default does
         * nothing, so an implementation overrides at least one of them.
         */
        default void onPayResult(PayResult result) {
            onPayResult(result.getResultCode(), result.getResultMsg());
        }

        default void onPayResult(int resultCode, String resultMsg) {
        }
    }
}
