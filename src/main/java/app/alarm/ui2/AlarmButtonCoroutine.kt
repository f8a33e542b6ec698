package app.alarm.ui2

import android.widget.ImageButton
import androidx.lifecycle.Z_2
import com.galradex.aialarm.AlarmEditorActivity

/**
 * Launches the button flow within the block handed to Z_2.h for this activity.
 */
suspend fun alarmButtonCoroutine(activity: AlarmEditorActivity, button: ImageButton) {
    Z_2.h(activity) {
        flowLauncher(activity, button)
    }
}
