// Stand-in for androidx.compose.foundation.text.TextDragObserver (Compose): plain values, nothing is drawn.
package D;

public interface r0_2 extends textfield.FocusRequester {
    // onStop.
    void a();

    // onDrag(delta).
    void b(long delta);

    // onStart(startPoint).
    void c(long startPoint);

    // onCancel.
    void d();
}
