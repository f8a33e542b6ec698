// Stand-in for a key pair of a cached range (Compose): plain values, nothing is drawn.
package items;

public class RangeKey {
    private final Object start;
    private final Object end;

    public RangeKey(Object start, Object end) {
        this.start = start;
        this.end = end;
    }

    public Object startKey() {
        return start;
    }

    public Object endKey() {
        return end;
    }
}
