// Stand-in for androidx.compose.ui.unit.LayoutDirection (Compose): plain values, nothing is drawn.
package K0;

public enum l {
    Ltr,
    Rtl
}
