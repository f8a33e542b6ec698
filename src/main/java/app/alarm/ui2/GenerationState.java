/*
 * Four generation states: none, running, all heard, or rate-limited.
 */
package app.alarm.ui2;

public enum GenerationState {
    NONE,
    GENERATING,
    HEARD_EVERYTHING,
    RATE_LIMITED
}
