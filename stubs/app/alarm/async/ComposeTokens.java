// Stand-in for androidx.compose.foundation.layout.SpacerMeasurePolicy (Compose): plain values, nothing is drawn.
package app.alarm.async;

public class ComposeTokens implements measure.MeasurePolicy {
    public static final ComposeTokens shared = new ComposeTokens();
}
