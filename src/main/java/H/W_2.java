package H;

import app.alarm.ui.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ColoredStatCard: runs it again with the same arguments on recomposition.
 */
public final class W_2 implements Function2<Object, Object, Unit> {
    private final int icon;
    private final String number;
    private final String label;
    private final long bgColor;
    private final int changed;

    public W_2(int icon, String number, String label, long bgColor, int changed) {
        this.icon = icon;
        this.number = number;
        this.label = label;
        this.bgColor = bgColor;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object ignored) {
        AppHelpers.ColoredStatCard(this.icon, this.number, this.label, this.bgColor, (J.n_2) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
