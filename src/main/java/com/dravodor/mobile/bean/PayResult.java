/*
 * Splits a raw result string into its resultStatus, memo and result values when the object is
 * constructed.
 */
package com.dravodor.mobile.bean;

/**
 * The result string Alipay's PayTask answers, of the form
 * resultStatus={9000};memo={...};result={...}. resultStatus "9000" means paid.
 */
public class PayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public PayResult(String rawResult) {
        // A null input leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        String[] parts = rawResult.split(";");
        for (String part : parts) {
            // resultStatus is tested before result because it also starts with "result"; in the
            // other order, its part would reach the result branch.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * Takes the text after "key={" up to the last "}", so "resultStatus={9000}" gives "9000". A
     * missing prefix gives "", and a missing closing brace gives the rest of the part.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = part.lastIndexOf("}");
        if (end < start) {
            return part.substring(start);
        }
        return part.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
