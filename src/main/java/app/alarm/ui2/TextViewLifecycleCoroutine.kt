package app.alarm.ui2

import android.widget.TextView
import androidx.lifecycle.Z_2
import com.galradex.aialarm.AlarmEditorActivity

suspend fun textViewLifecycleCoroutine(activity: AlarmEditorActivity, variant: SlotKey, view: TextView) {
    Z_2.h(activity) {
        // Collection for this slot runs inside the block handed to Z_2.h.
        textViewFlowCoroutine(variant, view, activity)
    }
}
