// Stand-in for kotlinx.coroutines.Dispatchers under R8's minified name: b is the IO dispatcher (DispatcherSet.background).
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class F_2 {
    public static final CoroutineDispatcher b = DispatcherSet.background;
}
