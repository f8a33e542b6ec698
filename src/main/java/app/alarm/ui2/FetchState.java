/*
 * Four states of a fetch: ready, fetching, not available or failed.
 */
package app.alarm.ui2;

public enum FetchState {
    READY,
    FETCHING,
    NOT_AVAILABLE,
    FAILED
}
