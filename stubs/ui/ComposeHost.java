// Stand-in for androidx.activity.compose.ComponentActivityKt under another name.
package ui;

public class ComposeHost extends androidx.activity.compose.ComponentActivityKt {
}
