/*
 * Handles taps on one row of the alarm list for a single AlarmEntry. Kind 0 opens the entry in the
 * editor. Any other kind flips the enabled flag, saves and arms the copy through AlarmScheduler,
 * reports it to AlarmSyncManager, and bakes ack data for alarms that end up enabled. Success
 * clears the status line; failure shows an error message. The list is reloaded afterwards in every
 * path.
 */
package app.alarm.ui2;

import android.view.View;

import app.alarm.ack.AckBaker;
import com.galradex.aialarm.NativeAlarmsActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an alarm row: kind 0 opens the editor for the entry,
 * any other kind toggles the alarm on or off.
 */
public final class AlarmRowClickListener implements View.OnClickListener {
    /** 0 opens the editor; any other value toggles the alarm. */
    public final int kind;
    public final NativeAlarmsActivity activity;
    public final AlarmEntry e;

    public AlarmRowClickListener(int kind, NativeAlarmsActivity activity, AlarmEntry e) {
        this.kind = kind;
        this.activity = activity;
        this.e = e;
    }

    @Override
    public final void onClick(View view) {
        AlarmEntry e = this.e;
        NativeAlarmsActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(e, "$e");
                activity.openEditor(e);
                return;
            case 1:
            default:
                // next is the state the user is asking for; the entry itself is not changed.
                boolean next = !e.enabled;
                long now = System.currentTimeMillis();

                // re-enabling a past one-shot should open the editor instead
                if (next && !e.enabled && e.oneshotAt > 0 && e.oneshotAt <= now) {
                    activity.openEditor(e);
                    activity.reloadAlarms();
                    return;
                }

                // Copy with only the enabled flag flipped.
                AlarmEntry updated = AlarmEntry.copy$default(e, 0, null, 0, null, null, next, 0, 0, null, null, null, 0, false, null, null, null, null, null, null, null, null, null, 0, null, null, 134217695);

                Object saveResult;
                try {
                    // Scheduling the saved copy comes first; sync and baking then work with the
                    // returned entry, not with updated.
                    AlarmEntry saved = AlarmScheduler.saveAndArm(activity, updated);
                    AlarmSyncManager.onAlarmSaved(AlarmSyncManager.INSTANCE, activity, saved);
                    if (saved.enabled) {
                        try {
                            // A baking error is caught here, so it cannot turn an already saved
                            // toggle into a failure.
                            AckBaker.bake(activity, saved);
                        }
                        catch (Throwable bakeError) {
                            k6.a_2.m(bakeError);
                        }
                    }
                    saveResult = Unit.INSTANCE;
                }
                catch (Throwable saveError) {
                    saveResult = k6.a_2.m(saveError);
                }

                // Any value other than a kotlin.Result.Failure counts as success. An empty info
                // status clears the message line.
                if (!(saveResult instanceof kotlin.Result.Failure)) {
                    Unit unit = (Unit) saveResult;
                    activity.showInfoStatus("");
                    activity.reloadAlarms();
                }

                Throwable t = T5.i_2.a(saveResult);
                if (t != null) {
                    String msg = t.getMessage();
                    // A Throwable without a message falls back to a fixed text, so the status is
                    // never blank.
                    if (msg == null) {
                        msg = "Could not update alarm";
                    }
                    activity.showErrorStatus(msg);
                    activity.reloadAlarms();
                }
                break;
        }
    }
}
