// Stand-in for androidx.compose.foundation.text.selection.HandleReferencePoint (Compose): plain values, nothing is drawn.
package F;

public enum m_2 {
    TopLeft,
    TopRight
}
