// Stand-in for androidx.compose.foundation.layout.SizeKt: size elements as plain values (NaN = not set).
@file:JvmName("SizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** direction: 0 vertical, 1 horizontal, 2 both. */
class FillElement(val direction: Int, val fraction: Float) : Modifier

/**
 * Has no enforceIncoming flag, which the library's SizeElement carries.
 */
class SizeElement(val minWidth: Float, val minHeight: Float, val maxWidth: Float, val maxHeight: Float) : Modifier

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillElement(1, fraction)

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillElement(2, fraction)

fun Modifier.height(height: Dp): Modifier = this then SizeElement(Float.NaN, height.value, Float.NaN, height.value)

fun Modifier.width(width: Dp): Modifier = this then SizeElement(width.value, Float.NaN, width.value, Float.NaN)

fun Modifier.size(size: Dp): Modifier = this then SizeElement(size.value, size.value, size.value, size.value)
