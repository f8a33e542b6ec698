// Stand-in for com.google.android.material.navigation.NavigationBarMenuView (minified p4.b_2): e0 holds the menu,
// d0 the presenter.
package p4;

import android.view.MenuItem;

public abstract class b_2 {
    public Menus e0;
    public Object d0;

    public abstract void setCheckedItem(MenuItem item);

    public static final class Menus {
        public o.l menu;
    }
}
