// Stand-in for com.google.firebase.crashlytics.internal.send.ReportQueue: the transport its reports are flushed through.
package app.alarm.reports;

import app.alarm.sender.TransportHandle;

public class ReportQueue {
    public final TransportHandle client;

    public ReportQueue(TransportHandle client) {
        this.client = client;
    }
}
