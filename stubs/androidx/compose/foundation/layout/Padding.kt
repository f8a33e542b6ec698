// Stand-in for androidx.compose.foundation.layout.PaddingKt: padding elements as plain values.
@file:JvmName("PaddingKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * No negative-value check here; the library's padding throws on negatives.
 */
class PaddingElement(val start: Float, val top: Float, val end: Float, val bottom: Float) : Modifier

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then PaddingElement(start.value, top.value, end.value, bottom.value)

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    this then PaddingElement(horizontal.value, vertical.value, horizontal.value, vertical.value)
