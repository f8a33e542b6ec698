// Stand-in for androidx.compose.runtime.MutableState under another name (the sign-up form state).
package app.state;

public interface ResultHolder extends state.StateHolder {
}
