// Stand-in for androidx.compose.runtime.MutableState under another name: set(value) = setValue.
package state;

public interface StateHolder extends androidx.compose.runtime.MutableState<Object> {
    default void set(Object value) {
        setValue(value);
    }
}
