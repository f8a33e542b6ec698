// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener under its minified name.
package O0;

public final class e_2 {
}
