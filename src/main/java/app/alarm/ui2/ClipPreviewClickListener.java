/*
 * Starts or stops a clip preview from one row of the clip-quality screen. A tap on the row that is
 * playing stops it. Any other tap stops the current preview, marks this row as playing and greys
 * out the other buttons. It then turns this button into a spinner and hands the fetch to a
 * background ClipFileLookup tagged with requestId.
 */
package app.alarm.ui2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import api.ApiClient;
import com.galradex.aialarm.SettingsClipQualityActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ClipPreviewClickListener implements android.view.View.OnClickListener {
    public final SettingsClipQualityActivity activity;
    public final int position;
    public final String uri;
    public final ImageButton button;
    public final String label;
    public final String source;
    public final int requestId;
    public final String re;

    public ClipPreviewClickListener(int position, int requestId, ImageButton imageButton, SettingsClipQualityActivity settingsClipQualityActivity, String uri, String label, String source, String re) {
        this.activity = settingsClipQualityActivity;
        this.position = position;
        this.uri = uri;
        this.button = imageButton;
        this.label = label;
        this.source = source;
        this.requestId = requestId;
        this.re = re;
    }

    @Override
    public final void onClick(android.view.View view) {
        int n = SettingsClipQualityActivity.NO_FLAGS;
        SettingsClipQualityActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int playing = activity.playingId;
        int position = this.position;
        if (playing == position) {
            activity.stopPlayback();
            return;
        }
        String uri = this.uri;
        Intrinsics.checkNotNull(uri);
        ImageButton button = this.button;
        String label = this.label;
        String source = this.source;
        String re = this.re;
        activity.stopPlayback();
        // stopPlayback has already run, so when q6.m_2.j0(uri) is true the tap only ends the
        // earlier preview.
        if (q6.m_2.j0(uri)) {
            return;
        }
        // playingId and playingButton are set before the fetch, so a second tap on this row
        // stops it.
        activity.playingId = position;
        activity.playingButton = button;
        // Disable every other preview button while this one loads
        Iterator iterator = activity.lockedButtons.iterator();
        while (iterator.hasNext()) {
            View other = (ImageButton) iterator.next();
            if (other != button) {
                other.setEnabled(false);
                // The clicked button is skipped and stays enabled, so a second tap on it still
                // reaches the stop branch above.
                other.setAlpha(0.45F);
            }
        }
        Drawable drawable = activity.getDrawable(2131165475);
        if (drawable != null) {
            // mutate() gives this button its own drawable state, so changing its level does not
            // affect other users of the same drawable resource.
            Drawable mutated = drawable.mutate();
            if (mutated != null) {
                button.setImageDrawable(mutated);
                // Any earlier animator is cancelled before the new one replaces it in
                // activity.animator, so only one spinner animates at a time.
                Animator animator = activity.animator;
                if (animator != null) {
                    animator.cancel();
                }
                // Levels 0 to 10000 span a drawable's full level range, repeated forever (-1 is
                // ValueAnimator.INFINITE) at 900 ms per pass with linear timing.
                ObjectAnimator spinner = ObjectAnimator.ofInt(mutated, "level", new int[]{0, 10000});
                spinner.setDuration(900L);
                spinner.setRepeatCount(-1);
                spinner.setInterpolator(new LinearInterpolator());
                spinner.start();
                activity.animator = spinner;
            }
        }
        ApiClient.runInBackground("cq-fetch", new ClipFileLookup(this.requestId, position, button, activity, label, source, re, uri));
    }
}
