// Stand-in for the content lambda of foundation SelectionHandle (Compose): plain values, nothing is drawn.
package F;

import app.alarm.ui.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class d_2 implements Function2<Object, Object, Unit> {
    private final r0.D0_2 viewConfiguration;
    private final V.n_2 modifier;
    private final boolean isLeft;
    private final S_2 offsetProvider;
    private final boolean isStartHandle;

    public d_2(r0.D0_2 viewConfiguration, V.n_2 modifier, boolean isLeft, S_2 offsetProvider, boolean isStartHandle) {
        this.viewConfiguration = viewConfiguration;
        this.modifier = modifier;
        this.isLeft = isLeft;
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // Uses only modifier and isLeft; the icon state is a fresh D.J_2 and the flags are 0.
        AppHelpers.SelectionHandleIcon(modifier, new D.J_2(), isLeft, (J.n_2) composer, 0);
        return Unit.INSTANCE;
    }
}
