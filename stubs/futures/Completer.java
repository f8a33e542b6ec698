// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer: completes its future once.
package futures;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Unlike androidx, dropping an unset completer never fails the future.
 */
public final class Completer {
    final SettableFuture<Object> future = SettableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable t) {
        return future.setException(t);
    }
}
