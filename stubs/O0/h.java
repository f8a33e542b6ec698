// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter under its minified name.
package O0;

public final class h {
}
