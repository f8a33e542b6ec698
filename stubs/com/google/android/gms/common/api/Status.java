// Stand-in for com.google.android.gms.common.api.Status: a status code and message (minified p and q).
package com.google.android.gms.common.api;

public final class Status {
    public final int p;
    public final String q;

    public Status(int statusCode, String statusMessage) {
        p = statusCode;
        q = statusMessage;
    }
}
