// Stand-in for androidx.appcompat.view.menu.MenuView.ItemView (minified o.y_2).
package o;

public interface y_2 {
}
