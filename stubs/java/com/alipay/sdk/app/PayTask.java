// Stand-in for the Alipay SDK's PayTask (payment through the Alipay app, a billing service not
// available here): pay(...) answers unpaid - the result string of a payment the user cancelled,
// resultStatus 6001. Only a test may set another answer, through setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer of a payment that did not happen: the user cancelled (6001). */
    public static final String UNPAID = "resultStatus={6001};memo={cancelled};result={}";

    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the result string the next pay(...) calls give; null restores the unpaid
     * answer. The app never calls this.
     */
    public static void setResultForTest(String result) {
        testResult = result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String result = testResult;
        return result != null ? result : UNPAID;
    }
}
