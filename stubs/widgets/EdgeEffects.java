// Stand-in for androidx.compose.foundation.EdgeEffectWrapper (Compose): plain values, nothing is drawn.
package widgets;

import android.content.Context;
import android.widget.EdgeEffect;

public class EdgeEffects {
    public long size;
    public final EdgeEffect topEffect;
    public final EdgeEffect bottomEffect;
    public final EdgeEffect leftEffect;
    public final EdgeEffect rightEffect;
    public final EdgeEffect topStretchEffect;
    public final EdgeEffect bottomStretchEffect;
    public final EdgeEffect leftStretchEffect;
    public final EdgeEffect rightStretchEffect;

    /**
     * Creates all eight effects up front, while Compose's wrapper creates each one only on first
     * use.
     */
    public EdgeEffects(Context context) {
        topEffect = new EdgeEffect(context);
        bottomEffect = new EdgeEffect(context);
        leftEffect = new EdgeEffect(context);
        rightEffect = new EdgeEffect(context);
        topStretchEffect = new EdgeEffect(context);
        bottomStretchEffect = new EdgeEffect(context);
        leftStretchEffect = new EdgeEffect(context);
        rightStretchEffect = new EdgeEffect(context);
    }

    // Nothing is drawn, so there is nothing to invalidate or refresh.
    public void invalidate() {
    }

    public void refresh() {
    }
}
