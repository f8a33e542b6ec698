// Stand-in for kotlin.ranges.IntProgressionIterator under R8's minified name: r is hasNext, b() is nextInt.
package n6;

import kotlin.collections.IntIterator;
import ranges.IntRangeIterator;

public final class c_2 extends IntRangeIterator {
    public boolean r;

    c_2(IntIterator iterator) {
        super(iterator);
        this.r = hasNext;
    }

    public int b() {
        int value = nextInt();
        r = hasNext;
        return value;
    }
}
