package O2;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui2.LoopingWheelView;

/**
 * Scroll listener of a looping wheel (kind 1): while it scrolls the cells are recoloured by their
 * distance from the centre; when it stops the wheel's listener gets the value under the centre.
 */
public final class j_2 extends RecyclerView.OnScrollListener {
    public final LoopingWheelView wheel;

    public j_2(int kind, LoopingWheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.wheel.updateItemColors();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE.
        if (newState == 0 && this.wheel.listener != null) {
            this.wheel.listener.invoke(this.wheel.getCurrentValue());
        }
    }
}
