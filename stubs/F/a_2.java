// Stand-in for the restart lambda of foundation HandlePopup (Compose): plain values, nothing is drawn.
package F;

import app.alarm.ui.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class a_2 implements Function2<Object, Object, Unit> {
    private final n_2 positionProvider;
    private final m_2 alignment;
    private final R.b_2 content;
    private final int changed;

    public a_2(n_2 positionProvider, m_2 alignment, R.b_2 content, int changed) {
        this.positionProvider = positionProvider;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        // Reruns the app's TooltipAnchor, not foundation's HandlePopup, passing changed | 1 as the
        // flags.
        AppHelpers.TooltipAnchor(positionProvider, alignment, content, (J.n_2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
