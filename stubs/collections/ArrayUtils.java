// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionUtils.
package collections;

public class ArrayUtils extends collections.CollectionUtils {
}
