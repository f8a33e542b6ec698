// Stand-in for kotlin.Pair under R8's minified name: p is first, q is second.
package T5;

public final class g_2 {
    public final Object p;
    public final Object q;

    public g_2(Object first, Object second) {
        this.p = first;
        this.q = second;
    }
}
