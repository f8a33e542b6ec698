// Stand-in for androidx.compose.runtime.DisposableEffectScope under another name.
package runtime;

public class Event extends Request {
}
