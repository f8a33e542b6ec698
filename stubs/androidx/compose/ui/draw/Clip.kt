// Stand-in for androidx.compose.ui.draw.ClipKt: clip(shape) adds a clip element to the chain.
@file:JvmName("ClipKt")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class ClipElement(val shape: Shape) : Modifier

fun Modifier.clip(shape: Shape): Modifier = this then ClipElement(shape)
