// Stand-in for androidx.compose.ui.graphics.painter.Painter: something an Image or Icon would draw.
package androidx.compose.ui.graphics.painter

abstract class Painter
