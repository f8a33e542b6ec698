// Stand-in for androidx.compose.ui.res.PainterResources_androidKt: painterResource names a drawable.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter

private class ResourcePainter(val id: Int) : Painter()

fun painterResource(id: Int): Painter = ResourcePainter(id)
