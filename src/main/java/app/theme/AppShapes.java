/*
 * Builds the six corner shapes used by the app with fixed radii on each construction, and compares
 * them field by field through i6.h.a.
 */
package app.theme;

// The app's corner-radius scale, one shape per container role.
//
// `sheet` is the one non-uniform shape (first two corners rounded, the others square),
// built directly rather than through `C.e_2.a`, which only produces uniform corners.
public final class AppShapes {

    public final C.d_2 card;
    public final C.d_2 sheet;
    public final C.d_2 button;
    public final C.d_2 input;
    public final C.d_2 chip;
    public final C.d_2 small;

    public AppShapes() {
        // Uniform radii descend from card 22 through button 18, input 14 and chip 13 to small 9;
        // the sheet's 20 sits between card and button.
        this.card = C.e_2.a(22);
        // Corners are given in constructor order, so 20, 20, 0, 0 rounds the first two; reordering
        // the arguments changes which corners are rounded.
        this.sheet = new C.d_2(
                new C.b_2(20f), new C.b_2(20f),
                new C.b_2(0f), new C.b_2(0f)
        );
        this.button = C.e_2.a(18);
        this.input = C.e_2.a(14);
        this.chip = C.e_2.a(13);
        this.small = C.e_2.a(9);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppShapes)) return false;
        AppShapes other = (AppShapes) obj;
        return i6.h.a(card, other.card)
                && i6.h.a(sheet, other.sheet)
                && i6.h.a(button, other.button)
                && i6.h.a(input, other.input)
                && i6.h.a(chip, other.chip)
                && i6.h.a(small, other.small);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each shape in field order, multiplying by 31 between steps; the
        // constructor sets every field, so none is null.
        int result = card.hashCode();
        result = 31 * result + sheet.hashCode();
        result = 31 * result + button.hashCode();
        result = 31 * result + input.hashCode();
        result = 31 * result + chip.hashCode();
        result = 31 * result + small.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AppShapes(card=" + card
                + ", sheet=" + sheet
                + ", button=" + button
                + ", input=" + input
                + ", chip=" + chip
                + ", small=" + small
                + ")";
    }
}
