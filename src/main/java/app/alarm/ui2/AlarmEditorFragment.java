/*
 * A bottom sheet that shows and edits an alarm's snooze, fade-in, music and vibrate settings. All
 * values are read from the AlarmEditorActivity held in host's target. bindViews fills each row
 * from the editor's current state, falling back to the alarm entry and then to app defaults. Row
 * taps go to PickerClickListener objects, which get the value TextView to refresh. The vibrate
 * switch reports changes through CheckedChangeDispatcher. host must be set before the views are
 * bound; otherwise the sheet dismisses itself.
 */
package app.alarm.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.alarm.audio.AudioCacheUtils;
import app.alarm.editor.MusicLabelCallback;
import kotlin.jvm.functions.Function1;
import model.AlarmKind;
import app.alarm.dialog.BaseDialogFragment;
import app.reminder.ReminderUtils;
import com.galradex.aialarm.AlarmEditorActivity;
import com.galradex.aialarm.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet for an alarm's snooze, fade-in, music and vibrate settings,
 * backed by the hosting {@link AlarmEditorActivity}.
 */
public final class AlarmEditorFragment extends BaseDialogFragment {
    /**
     * Must be set before bindViews runs. Its target is cast to AlarmEditorActivity and its extra
     * to a Function1 that maps a music mode to the String shown.
     */
    public MusicLabelCallback host;

    @Override
    public final int getTheme() {
        return R.style.Theme_DeskClock_MusicLibrary;
    }

    @Override
    public final View inflateContent(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated view is returned to the caller and not added to
        // container here.
        View view = inflater.inflate(R.layout.fragment_alarm_editor, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MusicLabelCallback callback = this.host;
        // With no host there is no editor state to show, so the sheet closes without binding any
        // views.
        if (callback == null) {
            dismiss();
            return;
        }
        ((ImageButton) view.findViewById(R.id.sheetClose)).setOnClickListener(new DelegateClickListener(this, 0));
        ((Button) view.findViewById(R.id.sheetDone)).setOnClickListener(new DelegateClickListener(this, 1));
        LinearLayout snoozeRow = (LinearLayout) view.findViewById(R.id.rowSnooze);
        TextView snoozeValue = (TextView) view.findViewById(R.id.valSnooze);
        // A host whose target is not an AlarmEditorActivity fails here with a ClassCastException.
        AlarmEditorActivity activity = (AlarmEditorActivity) callback.target;
        Boolean entryVibrate = null;

        // Reminders have no snooze: hide the snooze row and the divider that follows it.
        if (activity.entryKind == AlarmKind.REMINDER) {
            snoozeRow.setVisibility(View.GONE);
            ViewParent parent = snoozeRow.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                // The sibling right after the snooze row is hidden only when it is not a
                // LinearLayout. For example, with children [rowSnooze, divider, rowFadeIn], the
                // divider goes; if rowFadeIn came next, it would stay visible.
                View childAt = viewGroup.getChildAt(viewGroup.indexOfChild(snoozeRow) + 1);
                if (childAt != null) {
                    if (childAt instanceof LinearLayout) {
                        childAt = null;
                    }
                    if (childAt != null) {
                        childAt.setVisibility(View.GONE);
                    }
                }
            }
        }
        LinearLayout fadeInRow = (LinearLayout) view.findViewById(R.id.rowFadeIn);
        TextView fadeInValue = (TextView) view.findViewById(R.id.valFadeIn);
        LinearLayout musicRow = (LinearLayout) view.findViewById(R.id.rowMusic);
        TextView musicValue = (TextView) view.findViewById(R.id.valMusic);
        SwitchCompat vibrateSwitch = (SwitchCompat) view.findViewById(R.id.switchVibrate);
        int snoozeMinutes = activity.snoozeMinutes;
        // The snooze label comes from the editor's current minutes, not the entry's saved value.
        snoozeValue.setText(activity.snoozeLabel(snoozeMinutes));
        bindFadeInLabel(fadeInValue, callback);
        String musicMode = activity.musicMode;
        // extra turns the music mode into its display text; the cast assumes it is a Function1
        // returning String.
        musicValue.setText((String) ((Function1) callback.extra).invoke(musicMode));
        Boolean vibrateOverride = activity.vibrateOverride;
        boolean vibrate;
        // Vibrate precedence is the editor's override, then the entry's effective option from
        // ReminderUtils, then the app-wide setting. A new alarm with no entry skips the middle
        // step.
        if (vibrateOverride != null) {
            vibrate = vibrateOverride;
        } else {
            AlarmEntry entry = activity.entry;
            if (entry != null) {
                entryVibrate = ReminderUtils.effectiveFlagOption(activity, entry);
            }
            vibrate = entryVibrate != null ? entryVibrate.booleanValue() : AudioCacheUtils.isVibrateOnAlarm(activity);
        }
        vibrateSwitch.setChecked(vibrate);
        // Each picker gets its index (0 snooze, 1 fade-in, 2 music) and the TextView to update
        // once a value is chosen.
        snoozeRow.setOnClickListener(new PickerClickListener(0, snoozeValue, callback));
        fadeInRow.setOnClickListener(new PickerClickListener(1, fadeInValue, callback));
        musicRow.setOnClickListener(new PickerClickListener(2, musicValue, callback));
        // The listener is attached after setChecked, so the initial state set above does not reach
        // the callback as a user change.
        vibrateSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, callback));
    }

    /** Shows the effective fade-in: the editor's value, else the alarm's, else the app default. */
    public static final void bindFadeInLabel(TextView view, MusicLabelCallback callback) {
        // Precedence is the editor's override, then the entry's fadeInSecondsOverride, then the
        // app default. For example, no editor value and an entry value of 30 gives 30 seconds.
        AlarmEditorActivity activity = (AlarmEditorActivity) callback.target;
        Integer override = activity.fadeInSecondsOverride;
        int seconds;
        if (override == null) {
            AlarmEntry entry = activity.entry;
            if (entry != null) {
                override = entry.fadeInSecondsOverride;
            } else {
                override = null;
            }
            if (override == null) {
                seconds = AudioCacheUtils.getDefaultFadeInSeconds(activity);
            } else {
                seconds = override;
            }
        } else {
            seconds = override;
        }
        String label;
        // Zero or any negative number of seconds shows the "none" text instead of a seconds count.
        if (seconds <= 0) {
            label = activity.getString(R.string.fade_in_none);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        } else {
            label = activity.getString(R.string.fade_in_seconds, seconds);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        }
        view.setText(label);
    }
}
