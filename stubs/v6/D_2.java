// Stand-in for R8's merged kotlinx.coroutines.flow facade: a is MutableStateFlow(value), e is distinctUntilChanged.
package v6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class D_2 {
    public static MutableStateFlow a(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static Flow e(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
