// Stand-in for androidx.compose.runtime.RecomposeScopeImpl: the scope endRestartGroup hands back for a restart block.
package androidx.compose.runtime;

public class RecomposeScopeImpl {
}
