// Stand-in for androidx.compose.foundation.layout.WindowInsetsHolder (Compose): plain values, nothing is drawn.
package app.alarm.async;

public class AttachBinding {
    public int count;
    public final AttachListener listener = new AttachListener();
}
