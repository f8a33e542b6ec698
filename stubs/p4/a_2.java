// Stand-in for com.google.android.material.navigation.NavigationBarItemView (minified p4.a_2): I icon view,
// F/G icon and indicator containers, p0 badge, q0 label visibility mode, k0 indicator width spec,
// i0 indicator max width, n0 indicator margin.
package p4;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class a_2 extends FrameLayout {
    public View I;
    public View F;
    public View G;
    public m4.a_2 p0;
    public int q0;
    public int k0;
    public int i0;
    public int n0;

    public a_2(Context context) {
        super(context);
    }
}
