/*
 * On each animation frame, passes the animator's current value, which must be a Float, and the
 * fixed endValue to d on the stored D4.g_2.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final float endValue;
	public final D4.g_2 itemView;

	public ValueAnimatorListener(D4.g_2 itemView, float f) {
		this.itemView = itemView;
		this.endValue = f;
	}

	@Override // android.animation.ValueAnimator.AnimatorUpdateListener
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		this.itemView.d(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.endValue);
	}
}
