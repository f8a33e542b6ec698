// Stand-in for androidx.compose.foundation.CanvasKt: nothing is drawn, so onDraw never runs.
@file:JvmName("CanvasKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNUSED_PARAMETER")
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
}
