// Stand-in for androidx.collection.MutableScatterSet (the set of values a snapshot observer records): a plain hash set.
package collections;

public class TrackedSet extends java.util.HashSet<Object> {
}
