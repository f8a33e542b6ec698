// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: one per sheet view, keeps its state.
// Minified members: A = from, H = setState, J = skipCollapsed, K = draggable.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    private static final WeakHashMap<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    public boolean J;
    public boolean K = true;
    private int state = 4;

    public static BottomSheetBehavior A(View view) {
        synchronized (BEHAVIORS) {
            BottomSheetBehavior behavior = BEHAVIORS.get(view);
            if (behavior == null) {
                BEHAVIORS.put(view, behavior = new BottomSheetBehavior());
            }
            return behavior;
        }
    }

    public void H(int state) {
        this.state = state;
    }
}
