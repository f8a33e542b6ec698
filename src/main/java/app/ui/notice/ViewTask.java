/*
 * A small runnable that acts on one TextView according to its mode. Mode 0 picks the largest text
 * size, from 30 sp down to a 22 sp floor, at which "00:00" fits the view's inner width. Mode 1
 * fades the view out over 200 ms and then queues a mode-3 instance, which hides it. Every other
 * mode hides the view at once.
 */
package app.ui.notice;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import i6.h;

import app.alarm.category.ActionCategories;

public final class ViewTask implements Runnable {
    // 0: fit the clock text, 1: fade out and then hide, otherwise: hide
    public final int mode;
    public final TextView view;

    public ViewTask(TextView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        TextView n;
        switch (mode) {
            case 0:
                n = view;
                ActionCategories.applyTextStyle(n, 144, 30, 400, 56);
                // Padding is subtracted so that the measured text is compared with the width
                // actually available for content.
                int availableWidth = n.getWidth() - n.getPaddingLeft() - n.getPaddingRight();
                float bestSize = 30.0f;
                // A view that is not laid out yet has a width of 0 or less, and then the 30 sp
                // default is kept without measuring.
                if (availableWidth > 0) {
                    DisplayMetrics displayMetrics = n.getResources().getDisplayMetrics();
                    Paint testPaint = new Paint(n.getPaint());
                    // Shrink in half-sp steps until "00:00" fits the available width
                    while (bestSize > 22.0f) {
                        testPaint.setTextSize(
                                TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        bestSize,
                                        displayMetrics));
                        // At most 16 sizes are measured, from 30 down to 22.5. If none of them
                        // fits, the loop stops at 22.0 and that size is used without being
                        // measured.
                        if (testPaint.measureText("00:00") <= (float) availableWidth) {
                            break;
                        }
                        bestSize -= 0.5f;
                    }
                }
                // The size is set in sp, the same unit that was used for measuring, so it converts
                // to the pixel size that was tested.
                n.setTextSize(TypedValue.COMPLEX_UNIT_SP, bestSize);
                return;
            case 1:
                n = view;
                h.e(n, "$this_apply");
                // The end action is a mode-3 task, which falls into the default branch and hides
                // the view once it is fully transparent.
                n.animate().alpha(0.0f).setDuration(200L).withEndAction(new ViewTask(n, 3)).start();
                return;
            case 2:
                n = view;
                h.e(n, "$this_apply");
                n.setVisibility(8);
                return;
            default:
                n = view;
                h.e(n, "$this_apply");
                n.setVisibility(8);
                return;
        }
    }
}
