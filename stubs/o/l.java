// Stand-in for androidx.appcompat.view.menu.MenuBuilder (minified o.l): a platform Menu; f = its items,
// q = performItemAction.
package o;

import android.view.Menu;
import android.view.MenuItem;
import java.util.ArrayList;

public abstract class l implements Menu {
    public final ArrayList<MenuItem> f = new ArrayList<>();

    public abstract boolean q(MenuItem item, Object presenter, int flags);
}
