// Stand-in for androidx.compose.runtime.State under another name.
package runtime;

public interface CacheEntry extends androidx.compose.runtime.State<Object> {
}
