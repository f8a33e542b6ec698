// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: the receiver of a Canvas draw block.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Color

interface DrawScope {
    fun drawRect(color: Color, alpha: Float = 1f)
}
