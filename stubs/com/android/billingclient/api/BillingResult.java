// Stand-in for com.android.billingclient.api.BillingResult: a response code and its message.
package com.android.billingclient.api;

public class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
