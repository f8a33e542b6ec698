// Stand-in for androidx.compose.material3.TextKt: a text leaf; its text shows as a line of the content view.
@file:JvmName("TextKt")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Suppress("UNUSED_PARAMETER")
fun Text(text: String, color: Color = Color.Unspecified, textAlign: TextAlign? = null, style: TextStyle = TextStyle.Default) {
    androidx.compose.runtime.Composer.showText(text)
}
