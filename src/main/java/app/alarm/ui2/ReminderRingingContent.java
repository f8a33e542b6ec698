/*
 * A single composable lambda class with three behaviours, chosen by caseIndex. Case 1 wraps a new
 * case-0 instance in the app theme. Case 0 remembers a float state that starts at 1.0 and a
 * callback built on that state. It stores the callback on the activity as pendingJob, then draws
 * the language row from the title, body text, current float value, enabled flag and two action
 * handlers. Case 2, built only by the four-argument constructor, renders the indicator with a
 * tracker, colors and a shape. The fields are typed Object so both constructors can share them,
 * and each case casts them back.
 */
package app.alarm.ui2;

import app.alarm.AlarmAppHelpers;
import app.composables.ComposableLambdas;
import app.compose.ComposerDefaults;
import app.compose.EmptyMarker;
import app.compose.FloatState;
import app.compose.StateFactories;
import app.compose.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.interaction.InteractionTracker;
import kotlin.jvm.internal.Lambda;
import app.material.IndicatorColors;
import app.material.IndicatorStyle;
import app.shapes.OutlineShape;
import state.StateLambdaA;
import app.theme.AppThemeHost;
import com.galradex.aialarm.ReminderRingingActivity;

public final class ReminderRingingContent extends Lambda implements Function2 {
    /**
     * Selects a branch: 0 and 1 have their own cases, and every other value goes to the default
     * branch.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;

    /**
     * Builds cases 0 and 1. The disableActions argument is stored in enabled and passed through
     * unchanged.
     */
    public ReminderRingingContent(ReminderRingingActivity activity, String title, String bodyText, boolean disableActions, int index) {
        super(2);
        this.caseIndex = index;
        this.owner = activity;
        this.primary = title;
        this.secondary = bodyText;
        this.enabled = disableActions;
    }

    /**
     * Fixes caseIndex at 2, which lands in the default branch.
     */
    public ReminderRingingContent(boolean canTriggerRecitation, InteractionTracker activeAlarm, IndicatorColors recitationSongPlayer, OutlineShape recitationController) {
        super(2);
        this.caseIndex = 2;
        this.enabled = canTriggerRecitation;
        this.owner = activeAlarm;
        this.primary = recitationSongPlayer;
        this.secondary = recitationController;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                // When the change bits masked with 11 equal 2 and the composer reports that it is
                // skipping, this pass draws nothing.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startGroup(-1848507252);
                    // The slot holds the EMPTY marker only on the first composition. The state is
                    // created then and reused afterwards, so its value survives later
                    // recompositions.
                    Object stateSlot = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (stateSlot == empty) {
                        stateSlot = StateFactories.floatStateOf(1.0f);
                        composer.updateRememberedValue(stateSlot);
                    }
                    FloatState progressState = (FloatState) stateSlot;
                    composer.endGroup(false);
                    composer.startGroup(-1848505282);
                    // The callback is remembered the same way, so every pass assigns the same
                    // instance to pendingJob.
                    Object callbackSlot = composer.rememberedValue();
                    if (callbackSlot == empty) {
                        callbackSlot = new StateLambdaA(progressState, 6);
                        composer.updateRememberedValue(callbackSlot);
                    }
                    Function1 callback = (Function1) callbackSlot;
                    composer.endGroup(false);
                    ReminderRingingActivity reminderRingingActivity = (ReminderRingingActivity) this.owner;
                    reminderRingingActivity.pendingJob = callback;
                    float floatValue = ((Number) progressState.getValue()).floatValue();
                    ReminderRingingAction firstAction = new ReminderRingingAction(reminderRingingActivity, 0);
                    ReminderRingingAction secondAction = new ReminderRingingAction(reminderRingingActivity, 1);
                    String str = (String) this.secondary;
                    // Both action handlers wrap the same activity, one with index 0 and one with
                    // index 1.
                    AlarmAppHelpers.LanguageRow((String) this.primary, str, floatValue, this.enabled, firstAction, secondAction, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Passes the same activity, title, body text and flag to a new case-0
                    // instance, which is drawn inside AppTheme.
                    AppThemeHost.AppTheme(true, ComposableLambdas.lambdaOf(composer2, 830948431, new ReminderRingingContent((ReminderRingingActivity) this.owner, (String) this.primary, (String) this.secondary, this.enabled, 0)), composer2, 54);
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) composerArg;
                // This branch masks the change bits with 3 instead of 11 before the skip check.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Casts the shared fields back to the tracker, colors and shape; both float
                    // arguments are 0.
                    IndicatorStyle.INSTANCE.render(this.enabled, (InteractionTracker) this.owner, (IndicatorColors) this.primary, (OutlineShape) this.secondary, 0.0f, 0.0f, composer3, 12582912, 96);
                }
                return Unit.INSTANCE;
        }
    }
}
