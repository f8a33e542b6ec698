// Stand-in for androidx.datastore.core.SimpleActor: the message channel its undelivered-message handler drains.
package misc;

public class ActorScope {
    public final Object messages;

    public ActorScope(Object messages) {
        this.messages = messages;
    }
}
