// Stand-in for androidx.compose.ui.graphics.ColorFilter: a tint as a plain value.
package androidx.compose.ui.graphics

class ColorFilter private constructor(val color: Color) {
    companion object {
        fun tint(color: Color): ColorFilter = ColorFilter(color)
    }
}
