package app.alarm.ui2

import android.widget.TextView
import androidx.lifecycle.Z_2
import com.galradex.aialarm.AlarmEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun textViewLifecycleCoroutine(activity: AlarmEditorActivity, variant: SlotKey, view: TextView) {
    Z_2.h(activity) {
        // Collection for this slot runs inside the block handed to Z_2.h.
        textViewFlowCoroutine(variant, view, activity)
    }
}

/** The suspend lambda the editor launches for the goal text (Java hands it the completion R8 kept). */
class TextViewLifecycleCoroutine(
    completion: Continuation<*>?,
    private val view: TextView,
    private val activity: AlarmEditorActivity,
    private val variant: SlotKey,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = textViewLifecycleCoroutine(activity, variant, view)
}
