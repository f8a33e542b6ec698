// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape / RoundedCornerShapeKt: corners in dp or percent.
@file:JvmName("RoundedCornerShapeKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp?, val percent: Int) : Shape

fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size, 0)

val CircleShape: RoundedCornerShape = RoundedCornerShape(null, 50)
