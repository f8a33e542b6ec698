// Stand-in for androidx.compose.ui.input.pointer.PointerEventPass (Compose): plain values, nothing is drawn.
package l0;

public enum j_2 {
    Main
}
