// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (minified o.n_2): a platform MenuItem.
package o;

public abstract class n_2 implements android.view.MenuItem {
}
