// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that creates and binds view holders for the
// adapter positions that fit from its first position on (all of them when unbounded), reusing holders by view type.
// Minified members the callers use: B layoutManager, L layoutFrozen, E/F item touch listeners, Q child attach
// listeners, g/Z add/removeItemDecoration, h addOnScrollListener.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Rebinds every shown item on each measure and scrolls in whole items; androidx RecyclerView keeps
 * attached views between layouts, scrolls by pixels, draws decorations and runs its item animator.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public O2.S_2 B;
    public boolean L;
    public final ArrayList<O2.r_2> E = new ArrayList<>();
    public O2.r_2 F;
    public ArrayList Q;
    private final ArrayList<Object> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();
    private final O2.N_2 itemAnimator = new O2.i_2();
    private Adapter adapter;
    private int first;
    private float lastTouch;
    private float dragged;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a manager that another list already holds; androidx throws IllegalArgumentException
     * for that.
     */
    public void setLayoutManager(O2.S_2 layoutManager) {
        B = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public O2.S_2 getLayoutManager() {
        return B;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.views.remove(this);
        }
        recycleAll();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.views.add(this);
        }
        first = 0;
        requestLayout();
    }

    public O2.N_2 getItemAnimator() {
        return itemAnimator;
    }

    public void setOnFlingListener(Object listener) {
    }

    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    public void h(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Only stored: decorations here are never drawn and add no item offsets.
     */
    public void g(Object decoration) {
        decorations.add(decoration);
    }

    public void Z(Object decoration) {
        decorations.remove(decoration);
    }

    /**
     * Always makes the position the first one shown; androidx scrolls only as far as needed to
     * show it and reports 0 for dx and dy.
     */
    public void scrollToPosition(int position) {
        if (L || adapter == null) {
            return;
        }
        int old = first;
        first = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        requestLayout();
        boolean vertical = B == null || B.orientation() == 1;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int moved = (first - old) * (child == null ? 0 : vertical ? child.getHeight() : child.getWidth());
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : moved, vertical ? moved : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (O2.r_2 listener : new ArrayList<>(E)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                F = listener;
                return true;
            }
        }
        // Never intercepts for its own scrolling; androidx does once a drag passes the touch slop.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (F != null) {
            F.onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                F = null;
            }
            return true;
        }
        boolean vertical = B == null || B.orientation() == 1;
        float at = vertical ? event.getY() : event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            dragged = 0;
        } else if (action == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            // Moves in whole items with no touch slop or dragging state; androidx scrolls by
            // pixels and reports SCROLL_STATE_DRAGGING.
            dragged += lastTouch - at;
            int step = Math.max(1, vertical ? getChildAt(0).getHeight() : getChildAt(0).getWidth());
            int items = (int) (dragged / step);
            if (items != 0) {
                dragged -= items * step;
                scrollToPosition(first + items);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Scrolls here end with the touch: the list goes idle (SCROLL_STATE_IDLE).
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                // Sent on every lift, even with no scroll; androidx reports a state only when it
                // changes.
                listener.onScrollStateChanged(this, 0);
            }
        }
        lastTouch = at;
        return true;
    }

    /**
     * Ignores each child's translation, which androidx adds to the bounds.
     */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x <= child.getRight() && y >= child.getTop() && y <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        return child == null || !(child.getLayoutParams() instanceof LayoutParams)
                ? null : ((LayoutParams) child.getLayoutParams()).holder;
    }

    /** notifyItemMoved: the moved item's holder goes to its new position, the ones between shift by one. */
    void itemMoved(int from, int to) {
        // Only renumbers attached holders, and the layout then rebinds them all; androidx rebinds
        // none on a move and animates it.
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder h = getChildViewHolderInt(getChildAt(i));
            int p = h.position;
            h.position = p == from ? to : from < to && p > from && p <= to ? p - 1 : from > to && p >= to && p < from ? p + 1 : p;
        }
        requestLayout();
    }

    void dataChanged() {
        if (adapter != null && first >= adapter.getItemCount()) {
            first = 0;
        }
        recycleAll();
        requestLayout();
    }

    private void recycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null) {
                holder.last = holder.position;
                holder.position = NO_POSITION;
                ArrayList<ViewHolder> free = pool.get(holder.viewType);
                if (free == null) {
                    pool.put(holder.viewType, free = new ArrayList<>());
                }
                free.add(holder);
            }
        }
        removeAllViewsInLayout();
    }

    @SuppressWarnings("unchecked")
    private View bind(int position) {
        int type = adapter.getItemViewType(position);
        ArrayList<ViewHolder> free = pool.get(type);
        ViewHolder holder = null;
        // A holder laid out at this position before keeps it (a moved item keeps its view).
        for (int i = 0; free != null && i < free.size() && holder == null; i++) {
            if (free.get(i).last == position) holder = free.remove(i);
        }
        if (holder == null && free != null && !free.isEmpty()) holder = free.remove(free.size() - 1);
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
        }
        holder.position = position;
        // Runs for every shown item on each measure; androidx binds a holder only when it is new,
        // taken from the pool or its data changed.
        adapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams params = new LayoutParams(given == null ? generateDefaultLayoutParams() : given);
        params.holder = holder;
        addViewInLayout(view, -1, params, true);
        return view;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = B == null || B.orientation() == 1;
        recycleAll();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int mainLimit = vertical ? (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : height - padH)
                : (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width - padW);
        int cross = vertical ? width - padW : height - padH;
        int spans = B == null ? 1 : B.spanCount();
        int used = 0;
        int maxCross = 0;
        int count = adapter == null || B == null ? 0 : adapter.getItemCount();
        int position = first;
        while (position < count && used < mainLimit) {
            int rowExtent = 0;
            int span = 0;
            while (position < count && span < spans) {
                int size = Math.min(spans, B.spanSize(position));
                if (span > 0 && span + size > spans) {
                    break;
                }
                View view = bind(position++);
                int cellCross = cross * size / spans;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Margins and decoration offsets stay out of the cell size; androidx subtracts
                // both.
                int crossSpec = (vertical ? lp.width : lp.height) == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.makeMeasureSpec(cellCross, MeasureSpec.AT_MOST)
                        : MeasureSpec.makeMeasureSpec(cellCross, MeasureSpec.EXACTLY);
                int mainSize = vertical ? lp.height : lp.width;
                int mainSpec = mainSize >= 0 ? MeasureSpec.makeMeasureSpec(mainSize, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (vertical) {
                    view.measure(crossSpec, mainSpec);
                    rowExtent = Math.max(rowExtent, view.getMeasuredHeight());
                    maxCross = Math.max(maxCross, view.getMeasuredWidth() * spans / size);
                } else {
                    view.measure(mainSpec, crossSpec);
                    rowExtent = Math.max(rowExtent, view.getMeasuredWidth());
                    maxCross = Math.max(maxCross, view.getMeasuredHeight() * spans / size);
                }
                span += size;
            }
            used += rowExtent;
        }
        int wantW = (vertical ? maxCross : used) + padW;
        int wantH = (vertical ? used : maxCross) + padH;
        setMeasuredDimension(resolveSize(wantW, widthSpec), resolveSize(wantH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = B == null || B.orientation() == 1;
        int spans = B == null ? 1 : B.spanCount();
        int cross = vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom();
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int span = 0;
        int rowExtent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int size = Math.min(spans, B.spanSize(getChildViewHolderInt(view).position));
            if (span > 0 && span + size > spans) {
                main += rowExtent;
                span = 0;
                rowExtent = 0;
            }
            int at = cross * span / spans;
            if (vertical) {
                int x = getPaddingLeft() + at;
                view.layout(x, main, x + view.getMeasuredWidth(), main + view.getMeasuredHeight());
                rowExtent = Math.max(rowExtent, view.getMeasuredHeight());
            } else {
                int y = getPaddingTop() + at;
                view.layout(main, y, main + view.getMeasuredWidth(), y + view.getMeasuredHeight());
                rowExtent = Math.max(rowExtent, view.getMeasuredWidth());
            }
            span += size;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Grid defaults even for a linear manager, which androidx gives wrap_content both ways.
        return B == null || B.orientation() == 1
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int last = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        /** Minified getAbsoluteAdapterPosition. */
        public final int c() {
            return position;
        }

        /** Minified getLayoutPosition. */
        public final int b() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Minified: the adapter's data observable. */
        public final Observable a = new Observable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }

    /** The adapter's data observable: b = notifyChanged, c = notifyItemMoved, d = notifyItemChanged; every change rebinds. */
    public static final class Observable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.dataChanged();
            }
        }

        public void c(int from, int to) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.itemMoved(from, to);
            }
        }

        /**
         * Rebinds every item; androidx rebinds only the changed position.
         */
        public void d(int position) {
            b();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
