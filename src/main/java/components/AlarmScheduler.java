package components;

import account.ui.ActionButtonLambda;
import account.ui.AuthBodyLambda;
import account.ui.AuthScreenContent;
import account.ui.ComposeWrapperLambda;
import account.ui.EmailAuthState;
import account.ui.SignUpState;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.alarm.async.ShellScope;
import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;
import J.m0_2;
import J.n_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import material.TextComposables;

/**
 * The auth screens' composables: the email sign-in and sign-up screens (their bodies are
 * AuthScreenContent), their text fields and their main button.
 */
public abstract class AlarmScheduler {
    /** A size in sp, packed as a TextUnit. */
    public static final long dp(int value) {
        return e3.t_2.F(value);
    }

    /** Button that fills the width; it is disabled while loading or when enabled is false. */
    public static final void authButton(String label, boolean enabled, boolean loading, Function0 onClick, n_2 composer, int changed) {
        composer.Q(-1862291077);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(enabled) ? 32 : 16)
                | (composer.g(loading) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if ((dirty & 0x16db) == 1170 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            V.n_2 modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(V.k.a, 1.0F), 52);
            H.t_2.a(onClick, modifier, enabled && !loading, C.e_2.a(18), H.h.a(colors.accent, colors.onAccent, composer), null, null, null,
                    R.g_2.b(composer, 1480712457, new AuthButtonContent(label, colors.onAccent)), composer, 0x30000030, 224);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionButtonLambda(label, enabled, loading, onClick, changed);
        }
    }

    /**
     * Labelled field showing value, masked when password is set; each change goes to onChange.
     * keyboardType (Compose's KeyboardType: 6 email, 7 password) goes to the restart block.
     */
    public static final void authTextField(String label, String value, Function1 onChange, int keyboardType, boolean password, n_2 composer, int changed) {
        composer.Q(-1221093510);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16);
        if ((dirty & 0x5b) == 18 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            composer.P(995685512);
            AppTextStyles styles = (AppTextStyles) composer.k(TextStyleDefaults.textStylesLocal);
            composer.r(false);
            TextComposables.text(label, null, colors.text2, 0L, 0L, null, 0L, 0, false, 0, 0, styles.label, composer, dirty & 0xe, 0, 65530);
            androidx.compose.runtime.Composer.showField(value, onChange, password);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeWrapperLambda(label, value, onChange, keyboardType, password, changed);
        }
    }

    /**
     * Email sign-in: onBack leaves the form; the body's button signs in, its accent link resets the
     * password and its bottom row opens sign-up.
     */
    public static final void EmailAuthScreen(EmailAuthState state, Function0 onBack, Function1 onEmailChanged, Function1 onPasswordChanged,
            Function0 onSignIn, Function0 onForgot, Function0 onSignUp, n_2 composer, int changed) {
        composer.Q(1093457268);
        if ((changed & 11) == 2 && composer.y()) {
            composer.K();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            authShell(onBack, new AuthScreenContent(context, colors, state, onEmailChanged, onPasswordChanged, onForgot, onSignIn, onSignUp), colors, composer);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new AuthBodyLambda(state, onBack, onEmailChanged, onPasswordChanged, onSignIn, onForgot, onSignUp, changed);
        }
    }

    /** Sign-up: onBack leaves it; the body's button creates the account, its bottom row goes to sign-in. */
    public static final void SignUpScreen(SignUpState state, Function0 onBack, Function1 onEmailChanged, Function1 onPasswordChanged,
            Function1 onConfirmChanged, Function0 onSignUp, Function0 onSignIn, n_2 composer, int changed) {
        composer.Q(-1318203525);
        if ((changed & 11) == 2 && composer.y()) {
            composer.K();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            authShell(onBack, new AuthScreenContent(context, colors, state, onEmailChanged, onPasswordChanged, onConfirmChanged, onSignUp, onSignIn), colors, composer);
        }
        m0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new AuthBodyLambda(state, onBack, onEmailChanged, onPasswordChanged, onConfirmChanged, onSignUp, onSignIn, changed);
        }
    }

    /** The auth screens' frame: a back link above the body, which runs in the shell's scope. */
    private static void authShell(Function0 onBack, AuthScreenContent body, AppColors colors, n_2 composer) {
        composer.P(-1764021392);
        app.alarm.ui.AppHelpers.TextOnlyButton("\u2190", onBack::invoke, composer, 0);
        body.invoke(new ShellScope(), composer, 0);
        composer.r(false);
    }
}
