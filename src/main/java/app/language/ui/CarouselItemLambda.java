/*
 * Restart block for carouselItem. It captures the dot count, the selected index and the selected
 * color, and when invoked with a composer it redraws the dot row by calling carouselItem again
 * with those values.
 */
package app.language.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;

public final class CarouselItemLambda extends Lambda implements Function2 {
    public final int $itemCount;
    public final int $selectedIndex;
    public final long $selectedColor;

    public CarouselItemLambda(int itemCount, int selectedIndex, int changed, long selectedColor) {
        super(2);
        this.$itemCount = itemCount;
        this.$selectedIndex = selectedIndex;
        this.$selectedColor = selectedColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags come from updateChangedFlags(1) and not from a stored value, and the second
        // argument's number is read but unused.
        int changedFlags = AdvancedSettingsSheet.updateChangedFlags(1);
        long selectedColor = this.$selectedColor;
        LanguageCarouselKt.carouselItem(this.$itemCount, this.$selectedIndex, selectedColor, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
