// Stand-in for com.google.android.material.datepicker.MaterialCalendar (minified j_2): n0 selector mode,
// q0 years list, p0 days list, K = setSelector, l = getString.
package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class j_2 extends Fragment {
    public int n0;
    public RecyclerView q0;
    public RecyclerView p0;

    public abstract void K(int selector);

    public final String l(int resId) {
        return requireContext().getString(resId);
    }
}
