// Stand-in for com.google.android.datatransport.Priority.
package app.alarm.transport;

public enum DeliveryPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
