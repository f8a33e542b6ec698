// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionJoiner.
package app.collections;

public class IterableUtils extends collections.CollectionJoiner {
}
