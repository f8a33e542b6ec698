// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: getFuture under the name ReminderUtils calls.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class TraceScheduler {
    public static ListenableFuture<Object> schedule(Resolver resolver) {
        Completer completer = new Completer();
        try {
            // Unlike the library, the returned tag is dropped.
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
