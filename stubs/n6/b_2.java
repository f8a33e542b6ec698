// Stand-in for kotlin.ranges.IntRange under R8's minified name: the same as ranges.IntRange, iterated by n6.c_2.
package n6;

public final class b_2 extends ranges.IntRange {
    public b_2(int start, int endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public c_2 iterator() {
        return new c_2(range.iterator());
    }
}
