// Stand-in for androidx.compose.foundation.layout BoxKt, ColumnKt, RowKt and SpacerKt: each runs its content in its
// scope, as a clickable view holding it when its modifier is clickable; nothing is measured or drawn.
@file:JvmName("LayoutsKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface BoxScope

/**
 * Lacks the library's weight and align.
 */
interface RowScope

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then LayoutWeightElement(weight, fill)
}

class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier

private object BoxScopeInstance : BoxScope
private object RowScopeInstance : RowScope
private object ColumnScopeInstance : ColumnScope

/**
 * Alignments and arrangements go unused; the library places children by them.
 */
@Suppress("UNUSED_PARAMETER")
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: BoxScope.() -> Unit = {}) {
    val opened = Composer.open(modifier)
    BoxScopeInstance.content()
    Composer.close(opened)
}

@Suppress("UNUSED_PARAMETER")
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    val opened = Composer.open(modifier)
    RowScopeInstance.content()
    Composer.close(opened)
}

@Suppress("UNUSED_PARAMETER")
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    val opened = Composer.open(modifier)
    ColumnScopeInstance.content()
    Composer.close(opened)
}

/**
 * Adds no view; the library's Spacer takes up its modifier's size.
 */
@Suppress("UNUSED_PARAMETER")
fun Spacer(modifier: Modifier) {
}
