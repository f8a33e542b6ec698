/*
 * Gesture listener that turns a fast, mostly horizontal fling into a left or right swipe callback.
 */
package app.alarm.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Function0 onSwipeLeft;
    public final Function0 onSwipeRight;
    public final float swipeThreshold;

    public SwipeGestureListener(float f, Function0 amplitudeProvider, Function0 amplitudeProvider2) {
        this.swipeThreshold = f;
        this.onSwipeLeft = amplitudeProvider;
        this.onSwipeRight = amplitudeProvider2;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        // Without a start event no distance can be measured, so the fling is not handled.
        if (motionEvent == null) {
            return false;
        }
        // For example, dx -150, dy 40, threshold 100 and x velocity -900 pass all three tests (150
        // ≥ 100, 150 ≥ 80, 900 ≥ 600) and call onSwipeLeft.
        float x = motionEvent2.getX() - motionEvent.getX();
        float y = motionEvent2.getY() - motionEvent.getY();
        // Requires a mostly horizontal, fast enough swipe
        if (Math.abs(x) < this.swipeThreshold || Math.abs(x) < Math.abs(y) * 2.0f || Math.abs(f) < 600.0f) {
            return false;
        }
        (x < 0.0f ? this.onSwipeLeft : this.onSwipeRight).invoke();
        // Negative dx goes to onSwipeLeft, otherwise onSwipeRight; returning true marks the fling
        // as consumed.
        return true;
    }
}
