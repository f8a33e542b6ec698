/*
 * Wraps a string as a two-argument Compose content callback that takes the Composer and a
 * changed-flags integer, and draws the string with one of three renderers chosen by type. The
 * single-argument constructor fixes type at 0. The three-argument constructor discards its first
 * argument and stores only type and text.
 */
package account.ui;

import widgets.TextComponent;

import composer.AdvancedSettingsSheet;
import composer.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final int type;
    public final String text;

    public ComposeContentLambda(int ignored, int type, String text) {
        super(2);
        this.type = type;
        this.text = text;
    }

    public ComposeContentLambda(String text) {
        super(2);
        this.type = 0;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Type 0 renders through TextComponent, 1 through AppHelpers.SectionLabel, and every other value
        // through ErrorMessage.render.
        switch (type) {
            case 0: {
                Composer composer = (Composer) o;
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // text and composer are the only values that vary here; every other argument
                    // is a fixed zero, null or false, followed by the constant mask.
                    TextComponent.render(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Number) o1).intValue();
                // The incoming flags are read but not used; updateChangedFlags(1) produces the
                // flags handed to SectionLabel instead. The default branch follows the same
                // pattern.
                int changedFlags = AdvancedSettingsSheet.updateChangedFlags(1);
                app.alarm.ui.AppHelpers.SectionLabel(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ((Number) o1).intValue();
                int changedFlags = AdvancedSettingsSheet.updateChangedFlags(1);
                ErrorMessage.render(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
