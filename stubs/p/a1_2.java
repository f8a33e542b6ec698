// Stand-in for androidx.appcompat.widget.Toolbar.OnMenuItemClickListener (minified p.a1_2).
package p;

public interface a1_2 extends android.widget.Toolbar.OnMenuItemClickListener {
}
