// Stand-in for androidx.compose.runtime.DisposableEffectScope under another name.
package runtime;

public class Request extends androidx.compose.runtime.DisposableEffectScope {
}
