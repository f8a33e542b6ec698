// Stand-in for com.google.android.datatransport.runtime.TransportContext: a backend name and a priority.
package app.alarm.transport.runtime;

import app.alarm.transport.DeliveryPriority;

public final class DeliveryContext {
    public final String backendName;
    public final DeliveryPriority priority;

    public DeliveryContext(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /**
     * Keeps only the backend name, where TransportContext also keeps its extras bytes.
     */
    public DeliveryContext withPriority(DeliveryPriority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
