/*
 * Click handler that first sends the row's position to ReportHelper.launch with the RETRO target,
 * before touching any view. It then works through the activity's shared state: playingId,
 * lockedButtons and the list container found by id. It uses the row and button captured at
 * construction.
 */
package app.alarm.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.report.ReportHelper;
import app.report.ReportTarget;
import com.galradex.aialarm.SettingsClipQualityActivity;

/* Removes a clip row: stops playback if that clip is playing,
 * drops the row from the list, and shows the empty-state hint
 * if it was the last clip.
 */
public final class ClipRowRemover implements View.OnClickListener {
    public final SettingsClipQualityActivity activity;
    public final View row;
    public final int position;
    public final ImageButton button;

    public ClipRowRemover(SettingsClipQualityActivity settingsClipQualityActivity, int i, ImageButton imageButton, View view) {
        this.activity = settingsClipQualityActivity;
        this.position = i;
        this.button = imageButton;
        this.row = view;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsClipQualityActivity.COMPANION_ID;
        SettingsClipQualityActivity activity = this.activity;
        View row = this.row;
        Object cache = ReportHelper.recentReports;
        int position = this.position;
        Integer integer = position;
        ReportTarget target = ReportTarget.RETRO;
        ViewGroup group = null;
        ReportHelper.launch(activity, null, integer, target);
        // playingId is compared against this row's position, so removing the row that is playing
        // stops playback before its view is detached.
        if (activity.playingId == position) {
            activity.stopPlayback();
        }
        // Drops the button from lockedButtons, so the activity no longer holds a button whose row
        // is gone.
        activity.lockedButtons.remove(button);
        ViewParent parent = row.getParent();
        // The row is removed only when its parent is a LinearLayout. A row that is already
        // detached, or that sits in another kind of container, stays as it is.
        if (parent instanceof LinearLayout) {
            group = (LinearLayout) parent;
        }
        if (group != null) {
            group.removeView(row);
        }
        ViewGroup group1 = (LinearLayout) activity.findViewById(2131296552);
        // Checked after the removal, so deleting the last row is what triggers the hint.
        if (group1 != null && group1.getChildCount() == 0) {
            TextView view1 = (TextView) activity.findViewById(2131296551);
            if (view1 != null) {
                view1.setText(activity.getString(2131886229));
                view1.setVisibility(0);
            }
        }
    }
}
