// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope (Compose): plain values, nothing is drawn.
package l0

import kotlinx.coroutines.awaitCancellation

class y_2(@JvmField val t: Node, private val viewConfiguration: r0.D0_2) {
    // The pointer input node; E is its current event.
    class Node(@JvmField var E: i_2)

    // viewConfiguration.
    fun d(): r0.D0_2 = viewConfiguration

    // awaitPointerEvent: no pointer events are dispatched (nothing is drawn), so the next one never comes.
    suspend fun b(pass: j_2): i_2 = awaitCancellation()
}
