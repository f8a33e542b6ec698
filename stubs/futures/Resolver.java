// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver.
package futures;

/**
 * Unlike androidx, attachCompleter here declares no checked exception.
 */
public interface Resolver {
    Object attachCompleter(Completer completer);
}
