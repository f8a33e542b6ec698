/*
 * Extends o.y_2 with setters for expansion and for expanded-only display.
 */
package app.ui;

import o.y_2;

public interface Expandable extends y_2 {
	public void setExpanded(boolean b);
	public void setOnlyShowWhenExpanded(boolean expanded);
}
