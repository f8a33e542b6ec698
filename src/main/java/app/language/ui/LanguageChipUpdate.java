/*
 * Recomposition callback that draws one language chip again from the label, selection state and
 * click handler it captured.
 */
package app.language.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import runtime.AdvancedSettingsSheet;
import runtime.Composer;

/** Restart block for languageChip: draws the chip again with the captured arguments. */
public final class LanguageChipUpdate extends Lambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public LanguageChipUpdate(String label, boolean selected, Function0 onClick, int changed) {
        super(2);
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Uses the captured changed flags with bit 0 set, run through
        // AdvancedSettingsSheet.updateChangedFlags, and draws on the Composer it is handed.
        LanguageComposablesKt.languageChip(this.label, this.selected, this.onClick, (Composer) composer, AdvancedSettingsSheet.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
