// Stand-in for androidx.compose.ui.text.style.ResolvedTextDirection (Compose): plain values, nothing is drawn.
package J0;

public enum h {
    Ltr,
    Rtl
}
