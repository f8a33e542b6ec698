/*
 * Compose content for the sign-up screen, chosen by variant. Any variant other than 0 reads the
 * stored theme choice, turns it into a dark-or-light flag and wraps a variant 0 instance in
 * AppTheme. Variant 0 remembers the form's MutableState and its callbacks in composer slots and
 * passes them to SignUpScreen. Both variants skip their body when the composer reports nothing to
 * redo.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;

import com.galradex.aialarm.SignUpActivity;

import account.ui.SignUpState;
import app.theme.AppThemeHost;
import state.StateLambdaA;
import collections.CollectionUtils;
import composables.ComposableLambdas;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import errors.WhenBranchException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import platform.ThemeUtils;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import runtime.SnapshotState;
import app.alarm.tasks.OnboardedTask;

public final class SignUpComposable extends Lambda implements Function2 {
    /**
     * 0 renders the form; every other value renders the themed wrapper.
     */
    public final int variant;
    public final SignUpActivity activity;
    /**
     * Seeds the first text field of a new SignUpState; later recompositions keep the remembered
     * state instead.
     */
    public final String initialText;

    public SignUpComposable(SignUpActivity activity, String str, int i) {
        super(2);
        this.variant = i;
        this.activity = activity;
        this.initialText = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean z;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the change flags masked with 11 equal 2 and the composer allows
                // skipping, leaving the earlier output in place.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Each start/end group pair and the order of rememberedValue reads must stay
                    // the same on every pass, since remembered values are matched by position.
                    composer.startReplaceableGroup(-341498296);
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = ComposerCompanion.Empty;
                    // The state is created only on the first composition, holding the initial
                    // text, two empty strings, null and false.
                    if (rememberedValue == obj3) {
                        rememberedValue = SnapshotState.mutableStateOf(new SignUpState(this.initialText, "", "", null, false));
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    composer.endReplaceableGroup(false);
                    // The state's value is read once per pass and handed to the screen as is.
                    SignUpState signUpState = (SignUpState) mutableState.getValue();
                    composer.startReplaceableGroup(-341493161);
                    SignUpActivity signUpActivity = this.activity;
                    // This callback, like the two SignUpContentLambda ones, is rebuilt when the
                    // activity instance changes, so it captures the current activity.
                    boolean changed = composer.changed(signUpActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == obj3) {
                        rememberedValue2 = new OnboardedTask(8, signUpActivity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 amplitudeProvider = (Function0) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-341491525);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == obj3) {
                        // The three StateLambdaA callbacks capture only the remembered state, so
                        // they are created once and reused.
                        rememberedValue3 = new StateLambdaA(mutableState, 10);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function1 callback1 = (Function1) rememberedValue3;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-341488674);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == obj3) {
                        rememberedValue4 = new StateLambdaA(mutableState, 11);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function1 callback12 = (Function1) rememberedValue4;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-341485763);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == obj3) {
                        rememberedValue5 = new StateLambdaA(mutableState, 12);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function1 callback13 = (Function1) rememberedValue5;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-341483107);
                    boolean changed2 = composer.changed(signUpActivity);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed2 || rememberedValue6 == obj3) {
                        // The two SignUpContentLambda instances share the activity and state and
                        // differ only in variant, 0 or 1.
                        rememberedValue6 = new SignUpContentLambda(signUpActivity, mutableState, 0);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Function0 amplitudeProvider2 = (Function0) rememberedValue6;
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-341480009);
                    boolean changed3 = composer.changed(signUpActivity);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed3 || rememberedValue7 == obj3) {
                        rememberedValue7 = new SignUpContentLambda(signUpActivity, mutableState, 1);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    Function0 amplitudeProvider3 = (Function0) rememberedValue7;
                    composer.endReplaceableGroup(false);
                    // SignUpScreen gets the state's current value and the six callbacks, in the
                    // order built above.
                    components.AlarmScheduler.SignUpScreen(signUpState, amplitudeProvider, callback1, callback12, callback13, amplitudeProvider2, amplitudeProvider3, composer, 28032);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The theme choice is read from private SharedPreferences under "theme_mode",
                    // defaulting to index 2 when absent.
                    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("ai_alarm_prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    ThemeMode darkMode = ThemeMode.DARK;
                    int storedIndex = sharedPreferences.getInt("theme_mode", 2);
                    ThemeMode fromIndex;
                    // Out-of-range stored values fall back to the dark theme
                    if (storedIndex >= 0) {
                        // For example, a stored -1, or an index past the last ThemeMode entry,
                        // resolves to DARK rather than throwing.
                        EnumEntries entries = ThemeMode.entries;
                        if (storedIndex <= CollectionUtils.lastIndex(entries)) {
                            fromIndex = (ThemeMode) entries.get(storedIndex);
                        } else {
                            fromIndex = darkMode;
                        }
                    } else {
                        fromIndex = darkMode;
                    }
                    composer2.startReplaceableGroup(1967731479);
                    // DARK gives true and LIGHT gives false. SYSTEM asks
                    // ThemeUtils.isSystemInDarkTheme during composition, and any other mode throws
                    // WhenBranchException.
                    if (fromIndex == darkMode) {
                        z = true;
                    } else if (fromIndex == ThemeMode.LIGHT) {
                        z = false;
                    } else {
                        if (fromIndex != ThemeMode.SYSTEM) {
                            throw new WhenBranchException(0);
                        }
                        z = ThemeUtils.isSystemInDarkTheme(composer2);
                    }
                    composer2.endReplaceableGroup(false);
                    // The content lambda is a fresh variant 0 instance with the same activity and
                    // initial text, registered through composableLambda.
                    AppThemeHost.AppTheme(z, ComposableLambdas.composableLambda(composer2, 2103473751, new SignUpComposable(this.activity, this.initialText, 0)), composer2, 48);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
