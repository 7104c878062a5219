/*
 * Immutable outcome built by PayManager and passed to PayCallback. The code is one of PayManager's
 * RESULT_ constants, and isPaid compares it with RESULT_PAID.
 */
package com.elvodex.thirdplatformmodule.pay;

import java.io.Serializable;

/**
 * Outcome of a payment: {@link PayManager#RESULT_PAID}, {@link PayManager#RESULT_CANCELLED} or
 * {@link PayManager#RESULT_FAILED}, with a message for the user.
 */
public class PayResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int resultCode;
    private final String resultMsg;

    /**
     * Any int is accepted; nothing here ties it to the RESULT_ constants.
     */
    public PayResult(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isPaid() {
        return resultCode == PayManager.RESULT_PAID;
    }
}
