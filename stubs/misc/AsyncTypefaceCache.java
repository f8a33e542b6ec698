// Stand-in for androidx.compose.ui.text.font.AsyncTypefaceCache (Compose): plain values, nothing is drawn.
package misc;

public class AsyncTypefaceCache {
    public final locks.SyncLock cacheLock = new locks.SyncLock();
    public final cache.BoundedCache resultCache = new cache.BoundedCache(16);
    public final cache.SimpleCache permanentCache = new cache.SimpleCache();
}
