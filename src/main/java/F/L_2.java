package F;

import app.alarm.ui.AppHelpers;

import com.galradex.aialarm.NativeAlarmsActivity;
import com.galradex.aialarm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Merged two-argument lambda. Kind 6 re-runs GoogleSignInButton for a recomposition (composer,
 * changed). Kind 5 is the list's voice-capture result (saved, message): a saved reminder reloads the
 * list, either way the message shows in the status line.
 */
public class L_2 extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    private final int kind;
    private final Object first;
    private final Object second;
    private final int changed;

    public L_2(String label, h6.a_2 onClick, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = label;
        this.second = onClick;
        this.changed = changed;
    }

    public L_2(Object first, int kind, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = 0;
    }

    @Override
    public Unit invoke(Object a, Object b) {
        if (this.kind == 6) {
            AppHelpers.GoogleSignInButton((String) this.first, (h6.a_2) this.second, (J.n_2) a, this.changed | 1);
            return Unit.INSTANCE;
        }
        NativeAlarmsActivity activity = (NativeAlarmsActivity) this.first;
        String message = (String) b;
        if (((Boolean) a).booleanValue()) {
            activity.reloadAlarms();
            activity.showInfoStatus(message);
        } else {
            activity.showErrorStatus(message != null ? message : activity.getString(R.string.magic_recording_failed));
        }
        return Unit.INSTANCE;
    }
}
