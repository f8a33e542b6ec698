// Stand-in for androidx.compose.foundation.layout.WindowInsets, WindowInsets_androidKt and WindowInsetsPaddingKt:
// insets named by their WindowInsetsCompat type mask.
@file:JvmName("WindowInsets_androidKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

interface WindowInsets {
    companion object
}

class AndroidWindowInsets(val type: Int, val name: String) : WindowInsets

/** WindowInsetsCompat.Type.systemBars(): status bars, navigation bars and caption bar. */
val WindowInsets.Companion.systemBars: WindowInsets get() = AndroidWindowInsets(7, "systemBars")

class InsetsPaddingElement(val insets: WindowInsets) : Modifier

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this then InsetsPaddingElement(insets)
