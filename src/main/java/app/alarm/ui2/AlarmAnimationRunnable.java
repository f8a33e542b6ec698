/*
 * Runs one of two scale steps on a view for AlarmActivity, and which step is set by the
 * constructor used. Kind 1 animates the view's Y scale to scale, and its X scale as well when
 * scaleBothAxes is set, using an accelerate-decelerate curve over duration milliseconds. When that
 * animation ends it starts a kind 0 runnable built from the same values. Kind 0 hands scale,
 * nextScale, duration and the axis flag to activity.animateScale. Both kinds return without
 * touching the view once the activity is finishing, so the chain stops when the screen closes.
 */
package app.alarm.ui2;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galradex.aialarm.AlarmActivity;

import i6.Intrinsics;

public final class AlarmAnimationRunnable implements Runnable {
    /**
     * 0 selects the animateScale hand-off and 1 the direct animation; only the two constructors
     * set it.
     */
    public final int kind;
    public final AlarmActivity activity;
    public final View view;
    public final float scale;
    public final long duration;

    public final boolean scaleBothAxes;

    /**
     * Only passed on as the second scale for animateScale; kind 1 never animates to it itself.
     */
    public final float nextScale;

    @Override
    public final void run() {
        View view = this.view;
        float f = this.scale;
        AlarmActivity alarmActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlarmActivity.NO_ID;
                Intrinsics.e(alarmActivity, "this$0");
                if (alarmActivity.isFinishing()) {
                    return;
                }
                alarmActivity.animateScale(view, f, this.nextScale, this.duration, this.scaleBothAxes);
                return;
            default:
                int i2 = AlarmActivity.NO_ID;
                Intrinsics.e(alarmActivity, "this$0");
                if (alarmActivity.isFinishing()) {
                    return;
                }
                ViewPropertyAnimator viewPropertyAnimatorScaleY = view.animate().scaleY(f);
                long durationMs = this.duration;
                ViewPropertyAnimator viewPropertyAnimatorDuration = viewPropertyAnimatorScaleY.setDuration(durationMs);
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                ViewPropertyAnimator viewPropertyAnimatorSetInterpolator = viewPropertyAnimatorDuration.setInterpolator(accelerateDecelerateInterpolator);
                Intrinsics.d(viewPropertyAnimatorSetInterpolator, "setInterpolator(...)");
                boolean bothAxes = this.scaleBothAxes;
                if (bothAxes) {
                    viewPropertyAnimatorSetInterpolator.scaleX(f);
                }
                // The end action is built with the kind 0 constructor, so when this animation
                // finishes the activity carries on from scale to nextScale with the same duration
                // and axis flag.
                viewPropertyAnimatorSetInterpolator.withEndAction(new AlarmAnimationRunnable(alarmActivity, view, f, this.nextScale, durationMs, bothAxes)).start();
                return;
        }
    }

    /**
     * Kind 0 constructor. It differs from the kind 1 constructor only in parameter order (float,
     * float, long, boolean), so reordering the arguments selects the other kind.
     */
    public AlarmAnimationRunnable(AlarmActivity alarmActivity, View view, float scale, float nextScale, long duration, boolean scaleBothAxes) {
        this.kind = 0;
        this.activity = alarmActivity;
        this.view = view;
        this.scale = scale;
        this.nextScale = nextScale;
        this.duration = duration;
        this.scaleBothAxes = scaleBothAxes;
    }

    /**
     * Kind 1 constructor, with parameter order (float, long, boolean, float).
     */
    public AlarmAnimationRunnable(AlarmActivity alarmActivity, View view, float scale, long duration, boolean scaleBothAxes, float nextScale) {
        this.kind = 1;
        this.activity = alarmActivity;
        this.view = view;
        this.scale = scale;
        this.duration = duration;
        this.scaleBothAxes = scaleBothAxes;
        this.nextScale = nextScale;
    }
}
