// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical (Compose): plain values, nothing is drawn.
package app.alarm.async;

public interface VerticalArrangement extends A.e_2 {
}
