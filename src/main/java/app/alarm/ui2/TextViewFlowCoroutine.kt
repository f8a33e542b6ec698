/*
 * Collects the preview state for one slot key from PreviewStateStore.states and passes each value
 * to a TextViewCollector bound to the view.
 */
package app.alarm.ui2

import android.widget.TextView
import app.flow.KeyedStateFlow
import app.view.TextViewCollector
import com.galradex.aialarm.AlarmEditorActivity

suspend fun textViewFlowCoroutine(variant: SlotKey, view: TextView, activity: AlarmEditorActivity) {
    val slotFlow = v6.D_2.e(KeyedStateFlow(PreviewStateStore.states, variant, 1))
    slotFlow.collect(TextViewCollector(view, 4, activity))
}
