// Stand-in for androidx.compose.foundation.text.TextLayoutResultProxy (Compose): plain values, nothing is drawn.
package textfield;

public class LayoutResult {
    public final textlayout.TextLayout layout;
    public final long origin;

    public LayoutResult(textlayout.TextLayout layout, long origin) {
        this.layout = layout;
        this.origin = origin;
    }

    // translateRootToDecorationPosition: from root to the text's own coordinates.
    public long toLocal(long position) {
        return app.magic.util.H_2.b(a0.c_2.d(position) - a0.c_2.d(origin), a0.c_2.e(position) - a0.c_2.e(origin));
    }
}
