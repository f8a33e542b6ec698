// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionSizes.
package collections;

public class CollectionsKt2 extends collections.CollectionSizes {
}
