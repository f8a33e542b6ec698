// Stand-in for androidx.core.view.ViewCompat under the name viewsupport.InsetsSupport.
package viewsupport;

public final class InsetsSupport extends androidx.core.view.ViewCompat {
}
