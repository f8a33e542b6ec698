// Stand-in for androidx.compose.ui.layout.MeasurePolicy (Compose): plain values, nothing is drawn.
package measure;

public interface MeasurePolicy {
}
