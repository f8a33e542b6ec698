// Stand-in for androidx.compose.ui.text.platform.SynchronizedObject (Compose): plain values, nothing is drawn.
package locks;

public class SyncLock {
}
