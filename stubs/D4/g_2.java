// Stand-in for com.google.android.material.navigation.NavigationBarItemView (minified D4.g_2): getItemData,
// k = updateActiveIndicatorLayoutParams, d = the active indicator's progress update.
package D4;

import android.content.Context;

public abstract class g_2 extends p4.a_2 {
    public g_2(Context context) {
        super(context);
    }

    public abstract o.n_2 getItemData();

    public abstract void k(int width);

    public abstract void d(float progress, float target);
}
