/*
 * Four feedback categories, each paired with the lowercase label it is declared with.
 */
package app.alarm.ui2;

public enum FeedbackCategory {
    BUG("bug"),
    IDEA("idea"),
    QUESTION("question"),
    OTHER("other");

    public final String label;

    FeedbackCategory(String str) {
        this.label = str;
    }
}
