package app.alarm.async;

import android.widget.TextView;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 10: the goal picked in the editor's goal list becomes the alarm's goal, and its row shows
 * the goal's label and emoji.
 */
public final class GoalSelectionCallback extends Lambda implements Function1 {
    public final AlarmEditorActivity activity;
    public final TextView label;
    public final TextView value;

    public GoalSelectionCallback(AlarmEditorActivity activity, TextView label, TextView value, int kind) {
        super(1);
        this.activity = activity;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object slug) {
        String goal = (String) slug;
        this.activity.goalSlug = goal;
        this.label.setText(this.activity.goalLabel(goal));
        this.value.setText(AlarmEditorActivity.goalEmoji(goal));
        return Unit.INSTANCE;
    }
}
