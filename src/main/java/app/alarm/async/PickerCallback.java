package app.alarm.async;

import com.galradex.aialarm.QuickMagicActivity;
import com.galradex.aialarm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A time picker's result: onTimePicked hands the picked time on as minutes of the day. Kind 13 is
 * quick capture's voice result (saved, message): the message is shown and the screen closes.
 */
public final class PickerCallback extends Lambda implements Function2 {
    public final int kind;
    public final Object target;

    public PickerCallback(Function1 onSelected) {
        super(2);
        this.kind = 0;
        this.target = onSelected;
    }

    public PickerCallback(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public final void onTimePicked(int hour, int minute) {
        // For example 18:30 gives 1110.
        ((Function1) this.target).invoke(hour * 60 + minute);
    }

    @Override
    public final Object invoke(Object saved, Object message) {
        QuickMagicActivity activity = (QuickMagicActivity) this.target;
        activity.showMessageAndFinish(message != null ? (String) message : activity.getString(R.string.quick_magic_rec_failed));
        return Unit.INSTANCE;
    }
}
