// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionSizes.
package collections;

public class IterableUtils extends collections.CollectionSizes {
}
