/*
 * Responds to layout changes for two targets, chosen by type. Type 0 keeps a p4.a_2's badge p0
 * fitted to view I, and grows view G to cover the changed view plus F's margins. Any other type
 * posts an ActivityTask for a CarouselLayoutManager when the view's size changed.
 */
package app.ui;

import app.alarm.screens.ActivityTask;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;

    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
	public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
		int i9 = type;
		Object obj = target;

		switch (i9) {
			case 0:
				p4.a_2 host = (p4.a_2) obj;
				View view2 = host.I;
				if (view2.getVisibility() == 0) {
					m4.a_2 badge = host.p0;
					if (badge != null) {
						Rect rect = new Rect();
						view2.getDrawingRect(rect);
						badge.setBounds(rect);
						badge.i(view2, null);
					}
				}
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.F.getLayoutParams();
				// Example: left 10, right 110 and margins of 8 and 8 give a width of 116.
				int width = i3 - i + params.rightMargin + params.leftMargin;
				int height = i4 - i2 + params.topMargin + params.bottomMargin;
				if (host.q0 == 1 && host.k0 == -2) {
					View view3 = host.G;
					FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) view3.getLayoutParams();
					boolean changed = false;
					if (host.k0 == -2 && view3.getMeasuredWidth() != width) {
						// The width becomes the larger of width and min(i0, host width minus
						// 2*n0). The height only ever grows, and setLayoutParams runs once, and
						// only if something changed.
						params2.width = Math.max(width, Math.min(host.i0, host.getMeasuredWidth() - (host.n0 * 2)));
						changed = true;
					}

					if (view3.getMeasuredHeight() < height) {
						params2.height = height;
						changed = true;
					}
					if (changed) {
						view3.setLayoutParams(params2);
					}
				}
                break;
            default:
                CarouselLayoutManager manager = (CarouselLayoutManager) obj;
                int newWidth = i3 - i;
                int newHeight = i4 - i2;
                int oldWidth = i7 - i5;
                int oldHeight = i8 - i6;

                if (newWidth != oldWidth || newHeight != oldHeight) {
                    // Posting runs the task after this callback rather than during layout. Only a
                    // change in width or height triggers it, not a pure move.
                    view.post(new ActivityTask(29, manager));
                }
                break;
        }
    }
}
