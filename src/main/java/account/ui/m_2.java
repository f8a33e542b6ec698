package account.ui;

import runtime.AdvancedSettingsSheet;

import app.alarm.ui.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of the sign-in buttons: kind 0 calls EmailSignInButton again, every other kind
 * TextOnlyButton.
 */
public final class m_2 extends Lambda implements Function2 {
    public final int changed;
    public final int kind;
    public final h6.a_2 onClick;
    public final String label;

    public m_2(int changed, int kind, h6.a_2 onClick, String label) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Number) o1).intValue();
        int changedFlags = AdvancedSettingsSheet.updateChangedFlags(this.changed | 1);
        if (kind == 0) {
            AppHelpers.EmailSignInButton(label, onClick, (J.n_2) o, changedFlags);
        } else {
            AppHelpers.TextOnlyButton(label, onClick, (J.n_2) o, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
