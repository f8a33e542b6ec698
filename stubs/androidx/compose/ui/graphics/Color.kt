// Stand-in for androidx.compose.ui.graphics.Color: an sRGB color packed as Compose packs it (ARGB in the high 32 bits).
package androidx.compose.ui.graphics

class Color(val value: Long) {
    fun copy(alpha: Float): Color {
        val argb = (value ushr 32).toInt() and 0xFFFFFF or ((alpha * 255f + 0.5f).toInt() shl 24)
        return Color((argb.toLong() and 0xFFFFFFFFL) shl 32)
    }

    override fun equals(other: Any?) = other is Color && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        val Unspecified = Color(16L)
    }
}
