// Stand-in for androidx.compose.foundation.ClickableKt: clickable keeps its onClick on the chain, where the
// layout or text it is given to reads it (Composer.open).
@file:JvmName("ClickableKt")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = this then ClickableElement(enabled, onClick)
