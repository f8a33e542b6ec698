/*
 * Closes the alarm editor from a two-item dialog choice. Index 0 returns an OK result whose Intent
 * carries action "bake", and index 1 returns one with action "open". Any other index leaves the
 * editor open with no result set.
 */
package app.alarm.ui2;

import android.content.DialogInterface;
import android.content.Intent;

import com.galradex.aialarm.AlarmEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmEditorResultListener implements DialogInterface.OnClickListener {
    public final AlarmEditorActivity activity;

    public AlarmEditorResultListener(final AlarmEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final AlarmEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (which != 0) {
            if (which != 1) {
                return;
            }
            // setResult comes before finish so that the caller receives this Intent.
            activity.setResult(-1, new Intent().putExtra("action", "open"));
            activity.finish();
        }
        else {
            activity.setResult(-1, new Intent().putExtra("action", "bake"));
            activity.finish();
        }
    }
}
