// Stand-in for androidx.compose.foundation.text.selection.SelectionAdjustment (Compose): plain values, nothing is drawn.
package selectionadjust;

public class Adjustment {
}
