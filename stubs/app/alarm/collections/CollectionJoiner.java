// Stand-in for kotlin.collections.CollectionsKt under another name: the same members as collections.CollectionJoiner.
package app.alarm.collections;

public class CollectionJoiner extends collections.CollectionJoiner {
}
