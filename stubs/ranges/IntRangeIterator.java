// Stand-in for kotlin.ranges.IntProgressionIterator as the app reads it from Java: hasNext is a field.
package ranges;

import java.util.Iterator;
import kotlin.collections.IntIterator;

public class IntRangeIterator implements Iterator {
    private final IntIterator iterator;
    public boolean hasNext;

    public IntRangeIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        return nextInt();
    }
}
