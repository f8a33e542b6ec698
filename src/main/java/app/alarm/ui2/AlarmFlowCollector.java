/*
 * Flow collector that ignores each emitted value and calls AlarmEditorActivity.updateRegenButton
 * with the stored activity and button, then returns Unit. It finishes without suspending, so
 * collection continues right after each refresh.
 */
package app.alarm.ui2;

import android.widget.ImageButton;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/* Refreshes the regenerate button whenever the collected flow emits. */
public final class AlarmFlowCollector implements FlowCollector {
    /**
     * Selects the switch arm in emit. Both arms make the same refresh call, so every value behaves
     * the same way.
     */
    public final int branch;
    public final AlarmEditorActivity activity;
    public final ImageButton button;

    public AlarmFlowCollector(AlarmEditorActivity alarmEditorActivity,
            ImageButton imageButton, int i) {
        this.branch = i;
        this.activity = alarmEditorActivity;
        this.button = imageButton;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                AlarmEditorActivity alarmEditorActivity = this.activity;
                AlarmEditorActivity.updateRegenButton(alarmEditorActivity,
                        this.button);
                return Unit.INSTANCE;
            default:
                AlarmEditorActivity alarmEditorActivity2 = this.activity;
                AlarmEditorActivity.updateRegenButton(alarmEditorActivity2,
                        this.button);
                return Unit.INSTANCE;
        }
    }
}
