/*
 * Severity of a notice; Notice.show maps each constant to a colour and a title.
 */
package app.ui.notice;

public enum NoticeType {
    INFO,
    WARN,
    OK
}
