// Stand-in for a Compose foundation lambda (Compose): kind 1, the touch selection drag; nothing is drawn.
package D;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class m0_2 implements Function1<l0.r_2, Unit> {
    private final r0_2 observer;

    public m0_2(r0_2 observer, int kind) {
        this.observer = observer;
    }

    @Override
    public Unit invoke(l0.r_2 change) {
        observer.b(pointer.PointerMath.positionChange(change, false));
        change.consume();
        return Unit.INSTANCE;
    }
}
