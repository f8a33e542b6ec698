// Stand-in for androidx.compose.foundation.layout.ColumnScope (Compose): plain values, nothing is drawn.
package app.alarm.async;

public class ShellScope {
}
