package app.alarm.ui2;

import android.widget.TextView;

import com.galradex.aialarm.AlarmEditorActivity;

import app.alarm.editor.MusicLabelCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import labels.LabelFormatter;

/**
 * No-argument callback that rewrites one TextView, with kind choosing the text source. Always
 * returns Unit.
 */
public final class TextBinder extends Lambda implements Function0 {

    public final MusicLabelCallback callback;

    public final TextView view;

    public final int kind;

    public TextBinder(int kind, TextView textView, MusicLabelCallback musicLabelCallback) {
        super(0);
        this.kind = kind;
        this.view = textView;
        this.callback = musicLabelCallback;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MusicLabelCallback musicLabelCallback = this.callback;
        TextView textView = this.view;
        switch (kind) {
            case 0:
                // snoozeMinutes is read at call time, so each invocation shows the editor's
                // current value.
                AlarmEditorActivity alarmEditorActivity = (AlarmEditorActivity) musicLabelCallback.target;
                int snoozeMinutes = alarmEditorActivity.snoozeMinutes;
                int editorStable = AlarmEditorActivity.$stable;
                textView.setText(alarmEditorActivity.snoozeLabel(snoozeMinutes));
                return unit;
            case 1:
                AlarmEditorFragment.bindFadeInLabel(textView, musicLabelCallback);
                return unit;
            default:
                // callback.extra must be a LabelFormatter whose format result is a String;
                // anything else fails a cast here.
                String str = ((AlarmEditorActivity) musicLabelCallback.target).musicMode;
                textView.setText((String) ((LabelFormatter) musicLabelCallback.extra).format(str));
                return unit;
        }
    }
}
