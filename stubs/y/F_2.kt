// Stand-in for androidx.compose.foundation.gestures.DragGestureDetectorKt (Compose): plain values, nothing is drawn.
package y

import l0.j_2
import l0.r_2
import l0.y_2

object F_2 {
    // awaitLongPressOrCancellation: the pointer's next change while it stays down, null once it is up or gone.
    suspend fun b(scope: y_2, pointerId: Long): r_2? {
        val change = scope.b(j_2.Main).a.firstOrNull { it.a == pointerId } ?: return null
        return if (change.pressed && !change.consumed) change else null
    }

    // drag: hands each move of the pointer to onDrag; true when it ends with the pointer up, false when cancelled.
    suspend fun c(scope: y_2, pointerId: Long, onDrag: (r_2) -> Unit): Boolean {
        while (true) {
            val change = scope.b(j_2.Main).a.firstOrNull { it.a == pointerId } ?: return false
            if (!change.pressed) return true
            if (change.consumed) return false
            onDrag(change)
        }
    }
}
