// Stand-in for kotlin.ranges.IntRange as the app reads it from Java; hands on to the real range.
package ranges;

public class IntRange implements Iterable {
    protected final kotlin.ranges.IntRange range;

    public IntRange(int start, int endInclusive) {
        this.range = new kotlin.ranges.IntRange(start, endInclusive);
    }

    @Override
    public IntRangeIterator iterator() {
        return new IntRangeIterator(range.iterator());
    }
}
