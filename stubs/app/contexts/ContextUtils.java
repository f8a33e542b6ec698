// Stand-in for kotlin.coroutines.CoroutineContext.plus under the app's name.
package app.contexts;

import kotlin.coroutines.CoroutineContext;

public class ContextUtils {
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
