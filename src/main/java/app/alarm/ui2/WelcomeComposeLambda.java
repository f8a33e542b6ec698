/*
 * Supplies the welcome screen's two composable bodies, chosen by branch. Any branch other than 0
 * reads the stored theme mode, resolves it to dark or light and wraps a branch-0 lambda as content
 * inside AppTheme. Branch 0 resolves the display language from the stored preference, then the
 * device locale, then "en". It renders OnboardingScreen with two callbacks that are remembered
 * across recompositions. Both branches read the same shared preferences file the activity writes
 * the language to.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;

import app.language.ui.OnboardingScreenKt;
import app.theme.AppThemeHost;
import com.galradex.aialarm.WelcomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.alarm.tasks.OnboardedTask;

import java.util.Locale;

public final class WelcomeComposeLambda extends Lambda implements Function2 {
    /**
     * 0 renders the onboarding screen; any other value renders the themed wrapper that hosts
     * branch 0.
     */
    public final int branch;
    public final WelcomeActivity activity;

    public WelcomeComposeLambda(WelcomeActivity welcomeActivity, int branch) {
        super(2);
        this.branch = branch;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        switch (branch) {
            case 0: {
                composition.ComposeScope composer = (composition.ComposeScope) composerArg;
                // When the flag bits under mask 11 equal 2 and the composer can skip, the previous
                // output is kept and nothing below runs.
                if ((((Number) flags).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WelcomeActivity activity = this.activity;
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("ai_alarm_prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    String string = sharedPreferences.getString("preferred_language", "");
                    if (string == null) {
                        string = "";
                    }
                    // Example: a blank stored value and device language "in" give "id". That is
                    // kept only if SUPPORTED_LANGUAGES contains it; otherwise the result is "en".
                    if (strings.StringUtils2.isBlank(string)) {
                        string = Locale.getDefault().getLanguage();
                    }
                    if (Intrinsics.areEqual(string, "in")) {
                        string = "id";
                    }
                    if (!WelcomeActivity.SUPPORTED_LANGUAGES.contains(string)) {
                        string = "en";
                    }
                    core.ComponentPair deviceLanguage = prefs.PreferenceStore.current();
                    Intrinsics.checkNotNull(string);
                    // The pair from PreferenceStore.current() is split into two nullable strings;
                    // both are null when it returns null.
                    String first = deviceLanguage != null ? (String) deviceLanguage.first : null;
                    String second = deviceLanguage != null ? (String) deviceLanguage.second : null;
                    // Each callback is remembered in its own group and rebuilt only on first
                    // composition or when the activity changed. Otherwise the stored instance is
                    // reused, so recompositions pass the same objects.
                    composer.startGroup(1660944178);
                    boolean changed = composer.changed(activity);
                    Object rememberedValue = composer.rememberedValue();
                    composition.EmptyMarker empty = composition.ComposeDefaults.EMPTY;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new OnboardedTask(9, activity);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onAction = (Function0) rememberedValue;
                    composer.endGroup();
                    composer.startGroup(1660949381);
                    boolean changed2 = composer.changed(activity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Branch 0 of MultiCaseLambda saves the selected language and recreates
                        // the activity.
                        rememberedValue2 = new MultiCaseLambda(0, activity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 onLanguageSelected = (Function1) rememberedValue2;
                    composer.endGroup();
                    OnboardingScreenKt.OnboardingScreen(string, first, second, onAction::invoke, onLanguageSelected::invoke, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                composition.ComposeScope composer = (composition.ComposeScope) composerArg;
                if ((((Number) flags).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WelcomeActivity activity = this.activity;
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("ai_alarm_prefs", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    ThemeMode fallback = ThemeMode.DARK;
                    // Reads the theme index, defaulting to 2 when unset. A negative index, such as
                    // -1, or one past the last ThemeMode entry falls back to DARK.
                    int stored = sharedPreferences.getInt("theme_mode", 2);
                    Object chosen;
                    if (stored >= 0) {
                        kotlin.enums.EnumEntries values = ThemeMode.ENTRIES;
                        if (stored <= collections.CollectionUtils.getLastIndex(values)) {
                            chosen = values.get(stored);
                        } else {
                            chosen = fallback;
                        }
                    } else {
                        chosen = fallback;
                    }
                    ThemeMode themeMode = (ThemeMode) chosen;
                    composer.startGroup(2090179255);
                    boolean isSystemInDarkTheme;
                    // DARK forces dark and LIGHT forces light, while SYSTEM asks the system
                    // setting; any other mode throws.
                    if (themeMode == fallback) {
                        isSystemInDarkTheme = true;
                    } else if (themeMode == ThemeMode.LIGHT) {
                        isSystemInDarkTheme = false;
                    } else if (themeMode == ThemeMode.SYSTEM) {
                        isSystemInDarkTheme = appearance.SystemTheme.isSystemInDarkTheme(composer);
                    } else {
                        throw new errors.WhenBranchException(0);
                    }
                    composer.endGroup();
                    // The onboarding content renders inside AppTheme with the resolved darkness.
                    AppThemeHost.AppTheme(isSystemInDarkTheme, composition.ComposableLambdas.composableLambda(composer, -1189230901, new WelcomeComposeLambda(activity, 0)), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
