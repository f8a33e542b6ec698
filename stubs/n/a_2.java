// Stand-in for androidx.appcompat.view.ActionMode (minified n.a_2): a = finish.
package n;

public abstract class a_2 {
    public abstract void a();
}
