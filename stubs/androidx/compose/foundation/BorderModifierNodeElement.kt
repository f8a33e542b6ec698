// Stand-in for androidx.compose.foundation.BorderModifierNodeElement: a border as a plain modifier element.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

class BorderModifierNodeElement(val width: Float, val brush: graphics.BrushPaint, val shape: shape.ShapeType) : Modifier
