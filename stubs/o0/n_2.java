// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (Compose): plain values, nothing is drawn.
package o0;

public interface n_2 {
    // parentLayoutCoordinates.
    n_2 s();

    // localBoundingBoxOf.
    a0.d_2 P(n_2 source, boolean clipBounds);

    // size.
    long v();

    // localToRoot.
    long n(long relativeToLocal);

    // localToWindow.
    long z(long relativeToLocal);
}
