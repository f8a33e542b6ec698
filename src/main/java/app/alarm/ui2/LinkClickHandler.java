package app.alarm.ui2;

import kotlin.Unit;

/**
 * Tap handler of the legal text: hands the URL annotated at the tapped offset to onLinkClick.
 * A tap outside every link does nothing. Only kind 4 is used.
 */
public final class LinkClickHandler implements h6.c_2 {
    public final y0.d_2 text;
    public final h6.c_2 onLinkClick;

    public LinkClickHandler(y0.d_2 text, int kind, h6.c_2 onLinkClick) {
        this.text = text;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object c(Object offset) {
        int at = ((Number) offset).intValue();
        for (Object item : this.text.items) {
            y0.c_2 range = (y0.c_2) item;
            if ("URL".equals(range.kind) && range.start <= at && at < range.end) {
                this.onLinkClick.invoke(range.value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
