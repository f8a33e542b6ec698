package D;

import kotlin.Unit;

/**
 * Language picked in a language list (kinds 1 and 2): the screen's language state takes the code,
 * then onLangChange hears of it.
 */
public final class r_2 implements h6.c_2 {
    private final h6.c_2 onLangChange;
    private final J.W_2 selected;

    public r_2(h6.c_2 onLangChange, J.W_2 selected, int kind) {
        this.onLangChange = onLangChange;
        this.selected = selected;
    }

    @Override
    public Object c(Object code) {
        this.selected.setValue(code);
        this.onLangChange.c(code);
        return Unit.INSTANCE;
    }
}
