// Stand-in for androidx.activity.compose.ComponentActivityKt under another name.
package content;

public class ContentHost extends androidx.activity.compose.ComponentActivityKt {
}
