package account.ui;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

import components.AlarmScheduler;

import internal.MutableRef;

import functions.AmplitudeProvider;
import functions.Callback1;
import functions.Callback2;

import common.ButtonColors;
import common.EnterTransition;
import common.ExitTransition;

import transition.TransitionState;

import core.Function;
import core.Unit;

import lambdas.ComposeContent;

import settings.SettingsPanels;

import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import motion.ContentTransform;

/**
 * Wrapper that calls one of four composables again with the arguments captured at construction.
 * Its fields are shared slots whose types depend on mode. invoke casts them back, and each
 * constructor fixes the mode.
 */
public final class AuthBodyLambda extends MutableRef implements Callback2 {
    public final int mode;
    public final Function onEmailChanged;
    public final Function onPasswordChanged;
    public final Object onSkip;
    public final Object onSubmit;
    public final Object onTermsClick;
    public final Object state;
    public final Object onForgot;

    public AuthBodyLambda(EmailAuthState emailAuthState, AmplitudeProvider onSubmit, Callback1 onEmailChanged, Callback1 onPasswordChanged, AmplitudeProvider onForgot, AmplitudeProvider onSkip, AmplitudeProvider onTermsClick, int i) {
        super(2);
        this.mode = 0;
        this.state = emailAuthState;
        this.onSubmit = onSubmit;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onForgot = onForgot;
        this.onSkip = onSkip;
        this.onTermsClick = onTermsClick;
    }

    /**
     * Mode 2 uses these slots: state holds the Integer, onForgot the callback, onEmailChanged the
     * ButtonColors and onPasswordChanged the content. invoke reads them back from the same slots.
     */
    public AuthBodyLambda(Integer num, ModifierCompanion modifierCompanion, Callback1 callback, VerticalAlignment alignment, String str, ButtonColors buttonColors, ComposeContent composeContent, int i) {
        super(2);
        this.mode = 2;
        this.state = num;
        this.onSubmit = modifierCompanion;
        this.onEmailChanged = buttonColors;
        this.onPasswordChanged = composeContent;
        this.onForgot = (MutableRef) callback;
        this.onSkip = alignment;
        this.onTermsClick = str;
    }

    public AuthBodyLambda(SignUpState signUpState, AmplitudeProvider onSubmit, Callback1 onEmailChanged, Callback1 onPasswordChanged, Callback1 onConfirmChanged, AmplitudeProvider onForgot, AmplitudeProvider onSkip, int i) {
        super(2);
        this.mode = 1;
        this.state = signUpState;
        this.onSubmit = onSubmit;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onTermsClick = onConfirmChanged;
        this.onForgot = onForgot;
        this.onSkip = onSkip;
    }

    /**
     * Mode 3 stores the modifier in onForgot and the inner Callback2 in onEmailChanged for the
     * animation call.
     */
    public AuthBodyLambda(TransitionState transitionState, ContentTransform contentTransform, Modifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, Callback2 callback, ComposeContent composeContent, int i) {
        super(2);
        this.mode = 3;
        this.state = transitionState;
        this.onSubmit = contentTransform;
        this.onForgot = modifier;
        this.onSkip = enterTransition;
        this.onTermsClick = exitTransition;
        this.onEmailChanged = callback;
        this.onPasswordChanged = composeContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                ((Number) obj2).intValue();
                AlarmScheduler.EmailAuthScreen((EmailAuthState) this.state, (AmplitudeProvider) this.onSubmit, (Callback1) this.onEmailChanged, (Callback1) this.onPasswordChanged, (AmplitudeProvider) this.onForgot, (AmplitudeProvider) this.onSkip, (AmplitudeProvider) this.onTermsClick, composer, AdvancedSettingsSheet.updateChangedFlags(3457));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                AlarmScheduler.SignUpScreen((SignUpState) this.state, (AmplitudeProvider) this.onSubmit, (Callback1) this.onEmailChanged, (Callback1) this.onPasswordChanged, (Callback1) this.onTermsClick, (AmplitudeProvider) this.onForgot, (AmplitudeProvider) this.onSkip, composer, AdvancedSettingsSheet.updateChangedFlags(28033));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                SettingsPanels.settingsPanel((Integer) this.state, (ModifierCompanion) this.onSubmit, (Callback1) this.onForgot, (VerticalAlignment) this.onSkip, (String) this.onTermsClick, (ButtonColors) this.onEmailChanged, (ComposeContent) this.onPasswordChanged, composer, AdvancedSettingsSheet.updateChangedFlags(1597825));
                return Unit.INSTANCE;
            // Every mode other than 0, 1 and 2 lands here, including 3.
            default:
                ((Number) obj2).intValue();
                androidx.compose.animation.a_2.a((TransitionState) this.state, (ContentTransform) this.onSubmit, (Modifier) this.onForgot, (EnterTransition) this.onSkip, (ExitTransition) this.onTermsClick, (Callback2) this.onEmailChanged, (ComposeContent) this.onPasswordChanged, composer, AdvancedSettingsSheet.updateChangedFlags(12582913));
                return Unit.INSTANCE;
        }
    }
}
