/*
 * Keeps the language entry and the changed flags of the drawing call, and replays languageCard
 * with the composer it is invoked with. The kind argument is not stored.
 */
package cards;

import app.language.ui.LanguageCarouselKt;
import app.language.ui.LanguageEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;

/** Restart block for languageCard (kind 2, the only one used): draws the card again. */
public final class LanguageCardLambda extends Lambda implements Function2 {
    public final int changed;
    public final LanguageEntry language;

    public LanguageCardLambda(int changed, int kind, LanguageEntry language) {
        super(2);
        this.changed = changed;
        this.language = language;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The lowest bit of the stored flags is set before updateChangedFlags.
        LanguageCarouselKt.languageCard(this.language, (Composer) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
