package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 1: takes a view that has faded out off the screen, so the next notice builds a fresh one.
 */
public final class ViewTask implements Runnable {
    public final View view;

    public ViewTask(View view, int kind) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.view.getParent()).removeView(this.view);
        }
    }
}
