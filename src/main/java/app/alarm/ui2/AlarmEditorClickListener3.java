/*
 * Handles a click in the alarm editor that switches the entry being edited to the ALARM kind. A
 * read-only editor gets a sign-in prompt and nothing else changes. Otherwise the kind is stored on
 * the activity first, and then two static binders refresh the screen. One gets the check-in time
 * fields, repeat label, check-in container and its four rows; the other gets the audio name, label
 * and previous/next buttons.
 */
package app.alarm.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galradex.aialarm.AlarmEditorActivity;

public final class AlarmEditorClickListener3 implements View.OnClickListener {
    /**
     * The views below are captured at construction and passed unchanged to the binders on every
     * click.
     */
    public final AlarmEditorActivity activity;
    public final TextView audioLabel;
    public final TextView audioName;
    public final ImageButton audioNext;
    public final ImageButton audioPrev;
    public final FrameLayout checkinContainer;
    public final LinearLayout checkinRow1;
    public final LinearLayout checkinRow2;
    public final LinearLayout checkinRow3;
    public final LinearLayout checkinRow4;
    public final TextView checkinTimeH;
    public final TextView checkinTimeM;
    public final TextView repeatLabel;

    public AlarmEditorClickListener3(AlarmEditorActivity activity, TextView checkinTimeH, TextView checkinTimeM, TextView repeatLabel, FrameLayout checkinContainer, LinearLayout checkinRow1, LinearLayout checkinRow2, LinearLayout checkinRow3, LinearLayout checkinRow4, TextView audioName, TextView audioLabel, ImageButton audioPrev, ImageButton audioNext) {
        this.activity = activity;
        this.checkinTimeH = checkinTimeH;
        this.checkinTimeM = checkinTimeM;
        this.repeatLabel = repeatLabel;
        this.checkinContainer = checkinContainer;
        this.checkinRow1 = checkinRow1;
        this.checkinRow2 = checkinRow2;
        this.checkinRow3 = checkinRow3;
        this.checkinRow4 = checkinRow4;
        this.audioName = audioName;
        this.audioLabel = audioLabel;
        this.audioPrev = audioPrev;
        this.audioNext = audioNext;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int zero = AlarmEditorActivity.ZERO;
        AlarmEditorActivity activity = this.activity;
        // Returning here leaves entryKind and every view untouched.
        if (activity.readOnly) {
            activity.promptSignIn();
            return;
        }
        // Set before the binders run: both receive the activity, so they see the new kind.
        activity.entryKind = model.AlarmKind.ALARM;
        AlarmEditorActivity.bindModeViews(this.activity, this.checkinTimeH, this.checkinTimeM, this.repeatLabel, this.checkinContainer, this.checkinRow1, this.checkinRow2, this.checkinRow3, this.checkinRow4);
        AlarmEditorActivity.bindAudioViews(this.audioName, this.activity, this.audioLabel, this.audioPrev, this.audioNext);
    }
}
