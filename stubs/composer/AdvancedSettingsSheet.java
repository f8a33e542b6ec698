// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt under another name.
package composer;

public class AdvancedSettingsSheet extends androidx.compose.runtime.RecomposeScopeImplKt {
}
