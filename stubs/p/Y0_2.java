// Stand-in for androidx.appcompat.widget.Toolbar.ExpandedActionViewMenuPresenter (minified p.Y0_2): q = the expanded item.
package p;

public class Y0_2 {
    public o.n_2 q;
}
