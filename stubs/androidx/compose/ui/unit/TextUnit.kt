// Stand-in for androidx.compose.ui.unit.TextUnit and TextUnitKt: a length in sp or em.
@file:JvmName("TextUnitKt")

package androidx.compose.ui.unit

enum class TextUnitType { Unspecified, Sp, Em }

data class TextUnit(val value: Float, val type: TextUnitType) {
    companion object {
        val Unspecified = TextUnit(Float.NaN, TextUnitType.Unspecified)
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat(), TextUnitType.Sp)
val Double.em: TextUnit get() = TextUnit(toFloat(), TextUnitType.Em)
