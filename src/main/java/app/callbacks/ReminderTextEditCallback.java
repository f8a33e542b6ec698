package app.callbacks;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.ui2.SlotKey;
import app.report.ReportHelper;
import app.report.ReportTarget;

import com.galradex.aialarm.AlarmEditorActivity;

import host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Merged one-argument callback. Kind 2: the text typed in the editor's text sheet becomes the
 * alarm's custom text and the audio card shows it. Kind 3: the first report confirmation is
 * remembered, then the report is sent.
 */
public final class ReminderTextEditCallback extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public ReminderTextEditCallback(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        if (this.kind == 2) {
            AlarmEditorActivity activity = (AlarmEditorActivity) this.first;
            activity.customText = (String) text;
            AlarmEditorActivity.bindAudioViews((TextView) this.second, activity, (TextView) this.third, (ImageButton) this.fourth, (ImageButton) this.fifth);
        } else {
            AudioCacheUtils.getPrefs((Context) this.first).edit().putBoolean("flag_first_tap_seen", true).apply();
            ReportHelper.submitReport((HostActivity) this.second, (SlotKey) this.third, (Integer) this.fourth, (ReportTarget) this.fifth);
        }
        return Unit.INSTANCE;
    }
}
