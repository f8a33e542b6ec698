// Stand-in for androidx.compose.runtime.Recomposer.State.
package runtime;

public enum LifecycleState {
    ShutDown
}
