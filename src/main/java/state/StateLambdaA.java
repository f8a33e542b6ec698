package state;

import account.ui.EmailAuthState;
import account.ui.SignUpState;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Merged one-argument lambda that writes a state. 4, 5, 9 and 13 store the value, 6 stores a float
 * progress, 7 and 8 put a typed email or password into the sign-in form, 10, 11 and 12 an email,
 * password or confirmation into the sign-up form; a typed change clears the form's error. The
 * sign-up request gets kind 13 as the form's holder, so it reads and writes the state it wraps.
 */
public final class StateLambdaA extends Lambda implements h6.c_2, app.state.ResultHolder {
    public final MutableState state;
    public final int kind;

    public StateLambdaA(MutableState state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }

    @Override
    public final Object c(Object value) {
        MutableState state = this.state;
        switch (this.kind) {
            case 6:
                ((MutableFloatState) state).setFloatValue(((Number) value).floatValue());
                break;
            case 7:
                state.setValue(EmailAuthState.copy((EmailAuthState) state.getValue(), (String) value, null, null, false, 10));
                break;
            case 8:
                state.setValue(EmailAuthState.copy((EmailAuthState) state.getValue(), null, (String) value, null, false, 9));
                break;
            case 10:
                state.setValue(SignUpState.copy((SignUpState) state.getValue(), (String) value, null, null, null, false, 22));
                break;
            case 11:
                state.setValue(SignUpState.copy((SignUpState) state.getValue(), null, (String) value, null, null, false, 21));
                break;
            case 12:
                state.setValue(SignUpState.copy((SignUpState) state.getValue(), null, null, (String) value, null, false, 19));
                break;
            default:
                state.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
