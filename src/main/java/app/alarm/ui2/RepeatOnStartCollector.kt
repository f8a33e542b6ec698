package app.alarm.ui2

import android.widget.ImageButton
import androidx.lifecycle.Z_2
import com.galradex.aialarm.AlarmEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * While the editor is started, every change of the preview states refreshes the regenerate button.
 */
class RepeatOnStartCollector(
    private val activity: AlarmEditorActivity,
    private val button: ImageButton,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Z_2.h(activity) {
            PreviewStateStore.states.collect { AlarmEditorActivity.updateRegenButton(activity, button) }
        }
    }
}
