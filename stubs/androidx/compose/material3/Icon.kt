// Stand-in for androidx.compose.material3.IconKt: an icon leaf; nothing is drawn.
@file:JvmName("IconKt")

package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Suppress("UNUSED_PARAMETER")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
}
