/*
 * Keeps the entries list, the modifier and the changed flags of the drawing call, and replays
 * languageCarousel with whatever composer it is invoked with. The second argument is only read as
 * a number.
 */
package callbacks;

import app.language.ui.LanguageCarouselKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;
import ui.Modifier;

/** Restart block for languageCarousel: draws the carousel again with the captured entries. */
public final class LanguageCarouselLambda extends Lambda implements Function2 {
    public final List langs;
    public final Modifier modifier;
    public final int changed;

    public LanguageCarouselLambda(List langs, Modifier modifier, int changed) {
        super(2);
        this.langs = langs;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The stored flags, with their lowest bit set, pass through updateChangedFlags before the
        // replay.
        LanguageCarouselKt.languageCarousel(this.langs, this.modifier, (Composer) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
