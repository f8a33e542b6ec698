// Stand-in for com.google.android.datatransport.runtime.TransportImpl: the transport context reports go out on.
package app.alarm.sender;

public class TransportHandle {
    public final Object context;

    public TransportHandle(Object context) {
        this.context = context;
    }
}
