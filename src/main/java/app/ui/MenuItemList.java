/*
 * rebuild flattens the menu so that each submenu becomes its header, then its children, then a
 * separating EmptyMenuItem. It also counts non-header items, visible ones, and visible items
 * without a submenu. The constructor builds the list once, so rebuild must be called again after
 * the menu changes.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * 
 * A wrapper for a Menu to support subheaders
 * 
 *
 */
public final class MenuItemList {
    public int itemCount = 0;
    public final o.l menu;
    public int visibleItemCount = 0;
    public final ArrayList items;
    public int topLevelVisibleCount = 0;

    public MenuItemList(o.l menu) {
        this.menu = menu;
        this.items = new ArrayList();
        rebuild();
    }

    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    public final void rebuild() {
        this.items.clear();
        this.itemCount = 0;
        this.visibleItemCount = 0;
        this.topLevelVisibleCount = 0;
		for (int i = 0; i < this.menu.f.size(); i++) {
			MenuItem item = this.menu.getItem(i);
			if (item.hasSubMenu()) {
				// A separator goes before a visible header unless the list is empty or already
				// ends in one, so two separators never sit side by side there.
				if (!this.items.isEmpty() && !(this.items.get(this.items.size() - 1) instanceof EmptyMenuItem)
						&& item.isVisible()) {
					this.items.add(new EmptyMenuItem());
				}
				this.items.add(item);
				Menu submenu = item.getSubMenu();
				for (int j = 0; j < submenu.size(); j++) {
					MenuItem submenuItem = submenu.getItem(j);
					if (!item.isVisible()) {
						// Hiding a header also hides each of its children in the menu itself, and
						// that change stays on those items.
						submenuItem.setVisible(false);
					}
					this.items.add(submenuItem);
					this.itemCount++;
					if (submenuItem.isVisible()) {
						this.visibleItemCount++;
					}
				}
				this.items.add(new EmptyMenuItem());
			} else {
				this.items.add(item);
				this.itemCount++;
				if (item.isVisible()) {
					this.visibleItemCount++;
					this.topLevelVisibleCount++;
				}
			}

		}
		// The trailing separator is dropped: [A, G{x,y}] becomes [A, separator, G, x, y], with
		// itemCount 3.
		if (!this.items.isEmpty() && (this.items.get(this.items.size() - 1) instanceof EmptyMenuItem)) {
			this.items.remove(this.items.size() - 1);
		}
	
    }
}
