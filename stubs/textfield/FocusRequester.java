// Stand-in for androidx.compose.foundation.text.TextDragObserver (Compose): plain values, nothing is drawn.
package textfield;

public interface FocusRequester {
}
