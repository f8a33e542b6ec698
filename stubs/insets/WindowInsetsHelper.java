// Stand-in for androidx.core.view.ViewCompat under the name insets.WindowInsetsHelper.
package insets;

public final class WindowInsetsHelper extends androidx.core.view.ViewCompat {
}
