// Stand-in for com.google.android.datatransport.runtime.TransportRuntime: there is no backend, so uploads send nothing.
package app.alarm.transport.runtime;

public final class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();
    public final Uploader uploader = new Uploader();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    /** Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader. */
    public static final class Uploader {
        public void upload(DeliveryContext context, int attemptNumber) {
        }
    }
}
