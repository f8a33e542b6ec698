package uistate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 2: shows the email sign-in form by setting its flag.
 */
public final class StateActionLambda extends Lambda implements h6.a_2 {
    public final MutableState showForm;

    public StateActionLambda(MutableState showForm, int kind) {
        super(0);
        this.showForm = showForm;
    }

    @Override
    public final Object d() {
        this.showForm.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
