package app.alarm.ui2

import android.widget.ImageButton
import androidx.lifecycle.Z_2
import com.galradex.aialarm.AlarmEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * While the activity is started, refreshes the regenerate button whenever the playing preview slot changes.
 */
suspend fun alarmButtonCoroutine(activity: AlarmEditorActivity, button: ImageButton) {
    Z_2.h(activity) {
        PreviewStateStore.activeSlotFlow.collect(AlarmFlowCollector(activity, button, 0))
    }
}

/** The suspend lambda the editor launches (Java hands it the completion R8 kept). */
class AlarmButtonCoroutine(
    private val activity: AlarmEditorActivity,
    private val button: ImageButton,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = alarmButtonCoroutine(activity, button)
}
