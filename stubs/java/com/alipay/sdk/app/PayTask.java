// Stand-in for the Alipay SDK's PayTask (payment through the Alipay app, a billing service not
// available here): pay(...) answers unpaid - the result string of a payment the user cancelled,
// resultStatus 6001.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer of a payment that did not happen: the user cancelled (6001). */
    public static final String UNPAID = "resultStatus={6001};memo={cancelled};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * The order string and the loading flag are ignored. No payment request is ever made, so every
     * call gives the cancelled answer.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return UNPAID;
    }
}
