// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed: what tryReceive gives when nothing is queued.
package channels;

public final class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause) {
        this.cause = cause;
    }
}
