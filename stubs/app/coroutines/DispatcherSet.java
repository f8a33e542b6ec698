// Stand-in for kotlinx.coroutines.Dispatchers under the app's name: background is the IO dispatcher.
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class DispatcherSet {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
