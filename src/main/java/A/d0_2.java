package A;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Merged button content (row scope, composer, changed): the sign-in button's label in the accent
 * text colour, or (kind 8) the onboarding Continue label in the screen's language.
 */
public final class d0_2 implements Function3<Object, Object, Object, Object> {
    private final AppColors colors;
    private final String label;
    private final J.N0_2 lang;

    public d0_2(AppColors colors, String label) {
        this.colors = colors;
        this.label = label;
        this.lang = null;
    }

    public d0_2(int kind, J.N0_2 lang) {
        this.colors = null;
        this.label = null;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        J.n_2 composer = (J.n_2) composerArg;
        if ((((Number) changed).intValue() & 81) == 16 && composer.y()) {
            composer.K();
            return Unit.INSTANCE;
        }
        if (this.lang == null) {
            H.q0_2.b(this.label, null, this.colors.onAccent, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 65530);
        } else {
            // As the rest of the screen: "ru" is Russian, every other code English. Colour 16 is
            // Color.Unspecified, so the button's content colour applies.
            String text = "ru".equals(this.lang.getValue()) ? "Продолжить" : "Continue";
            H.q0_2.b(text, null, 16L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
