// Stand-in for androidx.compose.ui.Alignment: bias alignments as plain values.
package androidx.compose.ui

/**
 * Has no align method, unlike Compose's Alignment, so these values place nothing.
 */
interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        val Center: Alignment = BiasAlignment(0f, 0f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    data class Horizontal(val bias: Float) : Alignment.Horizontal
    data class Vertical(val bias: Float) : Alignment.Vertical
}
