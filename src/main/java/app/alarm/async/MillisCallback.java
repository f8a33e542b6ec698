package app.alarm.async;

/**
 * Receives a picked date and time in epoch milliseconds.
 */
public interface MillisCallback {
    void accept(Long millis);
}
