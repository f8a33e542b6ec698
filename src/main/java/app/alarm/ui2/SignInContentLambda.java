/*
 * Sign-in screen content, split by kind. The kind-1 instance, made by the constructor that takes
 * the activity first, reads the saved theme mode, decides on dark or light, and wraps a kind-0
 * instance in AppThemeHost.AppTheme. The kind-0 instance keeps two state holders in composer
 * slots: whether the email form is shown, and the form's contents. It renders either
 * EmailAuthScreen or LoginScreen with callbacks bound to the activity. Each callback is built once
 * and reused until its keys change: the activity, and for the gate action also directEmail.
 */
package app.alarm.ui2;

import android.content.SharedPreferences;

import com.galradex.aialarm.SignInActivity;

import java.util.Locale;

import account.ui.EmailAuthState;
import app.alarm.ui.AppHelpers;
import app.entitlement.GateAction;
import app.theme.AppThemeHost;
import prefs.PreferenceStore;
import uistate.StateActionLambda;
import state.StateLambdaA;

public final class SignInContentLambda extends i6.i_2 implements h6.e_2 {

    /**
     * 0 renders the screen content, and 1 applies the theme and nests a kind-0 instance. Only 0
     * and 1 are ever set, and k() sends any non-zero value to the theme branch.
     */
    public final int kind;
    public final SignInActivity activity;
    public final boolean directEmail;
    public final String prefillEmail;

    /**
     * Kind 1. The two constructors differ only in parameter order, and that order is how callers
     * pick the kind.
     */
    public SignInContentLambda(SignInActivity activity, boolean directEmail, String prefillEmail) {
        super(2);
        this.kind = 1;
        this.activity = activity;
        this.directEmail = directEmail;
        this.prefillEmail = prefillEmail;
    }

    /**
     * Kind 0, created by the kind-1 branch inside the theme wrapper.
     */
    public SignInContentLambda(boolean directEmail, SignInActivity activity, String prefillEmail) {
        super(2);
        this.kind = 0;
        this.directEmail = directEmail;
        this.activity = activity;
        this.prefillEmail = prefillEmail;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        J.n_2 composer = (J.n_2) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The body runs unless changed masked with 11 equals 2 and composer.y() holds;
                // when both hold, composer.K() is called instead. For example, changed 2 may skip,
                // while changed 3 always renders.
                if ((changed & 11) != 2 || !composer.y()) {
                    composer.P(641974762);
                    Object showFormValue = composer.G();
                    J.Q_2 empty = J.j_2.a;
                    boolean directEmail = this.directEmail;
                    // Each slot below follows the same pattern: G reads the stored value, and a
                    // new value is built and stored with a0 only when the slot holds the J.j_2.a
                    // marker or a key check reports a change. Here visibility starts from
                    // directEmail, so an email-first launch opens straight on the form.
                    if (showFormValue == empty) {
                        showFormValue = J.o_2.B(directEmail);
                        composer.a0(showFormValue);
                    }
                    J.W_2 showForm = (J.W_2) showFormValue;
                    composer.r(false);
                    composer.P(641977213);
                    Object formValue = composer.G();
                    if (formValue == empty) {
                        // Seeded once with the prefilled email. Later edits go through the
                        // StateLambdaA updaters below, not through prefillEmail.
                        formValue = J.o_2.B(new EmailAuthState(this.prefillEmail, "", null, false));
                        composer.a0(formValue);
                    }
                    J.W_2 formState = (J.W_2) formValue;
                    composer.r(false);
                    if (((Boolean) showForm.getValue()).booleanValue()) {
                        composer.P(-1573417852);
                        EmailAuthState form = (EmailAuthState) formState.getValue();
                        composer.P(641984136);
                        // GateAction captures directEmail, the activity and showForm, so it is
                        // rebuilt when either key changes. The | operator makes both key checks
                        // run every time.
                        boolean gateChanged = composer.g(directEmail) | composer.f(this.activity);
                        Object gateValue = composer.G();
                        if (gateChanged || gateValue == empty) {
                            gateValue = new GateAction(2, this.activity, showForm, directEmail);
                            composer.a0(gateValue);
                        }
                        h6.a_2 gateAction = (h6.a_2) gateValue;
                        composer.r(false);
                        composer.P(641989723);
                        Object emailChangeValue = composer.G();
                        if (emailChangeValue == empty) {
                            // The email and password updaters capture only formState, so they are
                            // created once and never rebuilt. Kinds 7 and 8 select which
                            // StateLambdaA update applies.
                            emailChangeValue = new StateLambdaA(formState, 7);
                            composer.a0(emailChangeValue);
                        }
                        h6.c_2 onEmailChange = (h6.c_2) emailChangeValue;
                        composer.r(false);
                        composer.P(641993022);
                        Object passwordChangeValue = composer.G();
                        if (passwordChangeValue == empty) {
                            passwordChangeValue = new StateLambdaA(formState, 8);
                            composer.a0(passwordChangeValue);
                        }
                        h6.c_2 onPasswordChange = (h6.c_2) passwordChangeValue;
                        composer.r(false);
                        composer.P(641996215);
                        boolean primaryChanged = composer.f(this.activity);
                        Object primaryValue = composer.G();
                        if (primaryChanged || primaryValue == empty) {
                            // The three form actions differ only in their trailing kind, 0, 1 and
                            // 2. Each captures the activity and formState and is rebuilt when the
                            // activity changes.
                            primaryValue = new SignInAction2(this.activity, formState, 0);
                            composer.a0(primaryValue);
                        }
                        h6.a_2 primaryFormAction = (h6.a_2) primaryValue;
                        composer.r(false);
                        composer.P(642001115);
                        boolean secondaryChanged = composer.f(this.activity);
                        Object secondaryValue = composer.G();
                        if (secondaryChanged || secondaryValue == empty) {
                            secondaryValue = new SignInAction2(this.activity, formState, 1);
                            composer.a0(secondaryValue);
                        }
                        h6.a_2 secondaryFormAction = (h6.a_2) secondaryValue;
                        composer.r(false);
                        composer.P(642004579);
                        boolean tertiaryChanged = composer.f(this.activity);
                        Object tertiaryValue = composer.G();
                        if (tertiaryChanged || tertiaryValue == empty) {
                            tertiaryValue = new SignInAction2(this.activity, formState, 2);
                            composer.a0(tertiaryValue);
                        }
                        h6.a_2 tertiaryFormAction = (h6.a_2) tertiaryValue;
                        composer.r(false);
                        components.AlarmScheduler.EmailAuthScreen(form, gateAction, onEmailChange, onPasswordChange, primaryFormAction,
                                secondaryFormAction, tertiaryFormAction, composer, 3456);
                        composer.r(false);
                    } else {
                        composer.P(-1572337068);
                        // The language is resolved in steps. It starts from the stored
                        // preferred_language and falls back to the device locale's language when
                        // j0 flags it; "in" becomes "id", and "en" is used when the result is not
                        // in SUPPORTED_LANGUAGES. For example, an empty preference on a device
                        // reporting "in" gives "id" if that code is supported, and "en" otherwise.
                        SharedPreferences preferences = this.activity.getSharedPreferences("ai_alarm_prefs", 0);
                        String preferred = preferences.getString("preferred_language", "");
                        if (preferred == null) {
                            preferred = "";
                        }
                        if (q6.m_2.j0(preferred)) {
                            preferred = Locale.getDefault().getLanguage();
                        }
                        // Java's Locale can report Indonesian as the legacy code "in", so the code
                        // is normalised to "id" before the supported-language check.
                        if (i6.h.a(preferred, "in")) {
                            preferred = "id";
                        }
                        String lang = preferred;
                        if (!SignInActivity.SUPPORTED_LANGUAGES.contains(lang)) {
                            lang = "en";
                        }
                        // The device language's code and label, both null when it is English or
                        // no app language.
                        T5.g_2 saved = PreferenceStore.load();
                        String deviceLanguage = saved != null ? (String) saved.p : null;
                        String deviceLanguageLabel = saved != null ? (String) saved.q : null;
                        composer.P(642037703);
                        boolean primaryDialogChanged = composer.f(this.activity);
                        Object primaryDialogValue = composer.G();
                        if (primaryDialogChanged || primaryDialogValue == empty) {
                            primaryDialogValue = new SignInDialogAction(this.activity, 0);
                            composer.a0(primaryDialogValue);
                        }
                        h6.a_2 primaryDialogAction = (h6.a_2) primaryDialogValue;
                        composer.r(false);
                        composer.P(642040055);
                        Object showEmailValue = composer.G();
                        if (showEmailValue == empty) {
                            // Switching to the email form only needs showForm, so this action is
                            // created once, with no key.
                            showEmailValue = new StateActionLambda(showForm, 2);
                            composer.a0(showEmailValue);
                        }
                        h6.a_2 showEmailAction = (h6.a_2) showEmailValue;
                        composer.r(false);
                        composer.P(642041881);
                        boolean secondaryDialogChanged = composer.f(this.activity);
                        Object secondaryDialogValue = composer.G();
                        if (secondaryDialogChanged || secondaryDialogValue == empty) {
                            secondaryDialogValue = new SignInDialogAction(this.activity, 1);
                            composer.a0(secondaryDialogValue);
                        }
                        h6.a_2 secondaryDialogAction = (h6.a_2) secondaryDialogValue;
                        composer.r(false);
                        composer.P(642044089);
                        boolean primaryCallbackChanged = composer.f(this.activity);
                        Object primaryCallbackValue = composer.G();
                        if (primaryCallbackChanged || primaryCallbackValue == empty) {
                            // The dialog actions use SignInDialogAction kinds 0 and 1, and the two
                            // one-argument callbacks use SignInAction kinds 1 and 2. All four are
                            // rebuilt when the activity changes.
                            primaryCallbackValue = new SignInAction(this.activity, 1);
                            composer.a0(primaryCallbackValue);
                        }
                        h6.c_2 primaryCallback = (h6.c_2) primaryCallbackValue;
                        composer.r(false);
                        composer.P(642050913);
                        boolean secondaryCallbackChanged = composer.f(this.activity);
                        Object secondaryCallbackValue = composer.G();
                        if (secondaryCallbackChanged || secondaryCallbackValue == empty) {
                            secondaryCallbackValue = new SignInAction(this.activity, 2);
                            composer.a0(secondaryCallbackValue);
                        }
                        h6.c_2 secondaryCallback = (h6.c_2) secondaryCallbackValue;
                        composer.r(false);
                        AppHelpers.LoginScreen(lang, deviceLanguage, deviceLanguageLabel, primaryDialogAction, showEmailAction,
                                secondaryDialogAction, primaryCallback, secondaryCallback, composer, 24576);
                        composer.r(false);
                    }
                } else {
                    composer.K();
                }
                return T5.m_2.a;
            default:
                if ((changed & 11) != 2 || !composer.y()) {
                    SignInActivity activity = this.activity;
                    // The theme mode comes from the same "ai_alarm_prefs" file as the language,
                    // with 2 as the default index into ThemeMode.entries.
                    SharedPreferences preferences = activity.getSharedPreferences("ai_alarm_prefs", 0);
                    ThemeMode fallback = ThemeMode.DARK;
                    int index = preferences.getInt("theme_mode", 2);
                    Object modeValue;
                    // out-of-range stored values fall back to dark mode
                    if (index >= 0) {
                        kotlin.enums.EnumEntries entries = ThemeMode.entries;
                        if (index <= U5.m_2.j0(entries)) {
                            modeValue = entries.get(index);
                        } else {
                            modeValue = fallback;
                        }
                    } else {
                        modeValue = fallback;
                    }
                    ThemeMode mode = (ThemeMode) modeValue;
                    composer.P(2127326989);
                    boolean dark;
                    // DARK forces dark and LIGHT forces light. SYSTEM defers to y0.j_2.e with the
                    // composer, and any other entry throws A1.A_2.
                    if (mode == fallback) {
                        dark = true;
                    } else if (mode == ThemeMode.LIGHT) {
                        dark = false;
                    } else {
                        if (mode != ThemeMode.SYSTEM) {
                            throw new A1.A_2(0);
                        }
                        dark = y0.j_2.e(composer);
                    }
                    composer.r(false);
                    // The inner content is a kind-0 instance built with the same directEmail and
                    // prefillEmail. It is wrapped through R.g_2.b with a fixed key before being
                    // handed to AppTheme.
                    AppThemeHost.AppTheme(dark, R.g_2.b(composer, -700466281,
                            new SignInContentLambda(this.directEmail, activity, this.prefillEmail)), composer, 48);
                } else {
                    composer.K();
                }
                return T5.m_2.a;
        }
    }
}
