// Stand-in for androidx.work.impl.StartStopToken under its minified name.
package e3;

public final class j_2 {
    public final m3.j_2 id;

    public j_2(m3.j_2 id) {
        this.id = id;
    }
}
