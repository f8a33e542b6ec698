/*
 * Possible states of one permission check, including a user's own yes.
 */
package app.alarm.ui2;

public enum PermissionState {
    GRANTED,
    NOT_GRANTED,
    USER_ASSERTED_YES,
    NOT_CHECKABLE,
}
