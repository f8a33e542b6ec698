// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionUtils.
package app.collections;

public class CollectionErrors extends collections.CollectionUtils {
}
