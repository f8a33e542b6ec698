// Stand-in for androidx.compose.ui.unit.Dp and DpKt: a density-independent length.
@file:JvmName("DpKt")

package androidx.compose.ui.unit

data class Dp(val value: Float)

val Int.dp: Dp get() = Dp(toFloat())
