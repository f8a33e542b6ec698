// Stand-in for kotlin.collections.builders.ListBuilder under R8's minified name: the state build() reads
// (t the backing builder of a sublist, s read-only, r length, p() checkIsMutable, v the empty built list).
package V5;

public final class a_2 {
    public static final a_2 v = new a_2();
    public Object t;
    public boolean s;
    public int r;

    static {
        v.s = true;
    }

    public void p() {
        if (s) {
            throw new UnsupportedOperationException();
        }
    }
}
