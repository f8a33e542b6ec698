package effects;

import app.alarm.ui2.RecorderState;
import app.alarm.ui2.VoiceState;

import com.galradex.aialarm.MagicStateView;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Recorder state listener (kind 27): shows each recorder state on the voice-state view, when the
 * screen has one.
 */
public final class MagicStateUpdater extends Lambda implements Function1 {
    public final MagicStateView view;

    public MagicStateUpdater(int kind, MagicStateView view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object state) {
        if (this.view != null) {
            this.view.setMode(VoiceState.valueOf(((RecorderState) state).name()));
        }
        return Unit.INSTANCE;
    }
}
