package app.view

import android.view.View
import android.widget.TextView
import app.alarm.ui2.FetchState
import app.alarm.ui2.SlotInfo
import com.galradex.aialarm.AlarmEditorActivity
import kotlinx.coroutines.flow.FlowCollector

/** Kind 4: shows a slot's line in the editor: its notice, its failure, or the text of the ready clip. */
class TextViewCollector(private val view: TextView, kind: Int, private val activity: AlarmEditorActivity) :
    FlowCollector<SlotInfo> {
    override suspend fun emit(value: SlotInfo) {
        val text = value.noticeMessage
            ?: if (value.state == FetchState.FAILED) value.failureMessage else value.transcription
        activity.runOnUiThread {
            view.text = text.orEmpty()
            view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
