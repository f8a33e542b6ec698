/*
 * Zero-argument function whose invoke returns Unit for every variant. The shared FIRST, SECOND and
 * THIRD instances differ only in their variant number, and kind is passed to Lambda as the arity,
 * 0 for all three.
 */
package app.alarm.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {

    public static final UnitProvider FIRST = new UnitProvider(0, 0);

    public static final UnitProvider SECOND = new UnitProvider(0, 1);
    public static final UnitProvider THIRD = new UnitProvider(0, 2);

    public final int variant;

    public UnitProvider(int kind, int variant) {
        super(kind);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
