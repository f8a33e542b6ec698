// Stand-in for androidx.datastore.core.Message: an element of the DataStore actor's queue.
package datastore;

public abstract class Message {
}
