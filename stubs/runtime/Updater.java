// Stand-in for androidx.compose.runtime.Updater under another name.
package runtime;

public class Updater extends androidx.compose.runtime.Updater {
}
