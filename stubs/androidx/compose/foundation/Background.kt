// Stand-in for androidx.compose.foundation.BackgroundKt: background(color or brush, shape) adds an element to the chain.
@file:JvmName("BackgroundKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class BackgroundElement(val color: Color, val brush: graphics.BrushPaint?, val shape: shape.ShapeType) : Modifier

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this then BackgroundElement(color, null, shape)
