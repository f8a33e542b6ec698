// Stand-in for androidx.datastore.core.Message.Update: an update whose caller waits on ack.
package datastore;

import kotlinx.coroutines.CompletableDeferred;

public class UpdateMessage extends Message {
    public final CompletableDeferred<Object> ack;

    public UpdateMessage(CompletableDeferred<Object> ack) {
        this.ack = ack;
    }
}
