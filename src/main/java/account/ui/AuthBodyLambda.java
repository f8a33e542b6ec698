/*
 * One Function2 class replays four different composable calls, chosen by mode: EmailAuthScreen
 * (0), SignUpScreen (1), AnimatedContent (2) and a_2.a (3). Each constructor fixes mode and packs
 * its arguments into the same seven shared slots. invoke switches on mode and casts every slot
 * back to the type its constructor stored there. The trailing int given to each constructor is not
 * kept; each branch passes a fixed constant through updateChangedFlags instead.
 */
package account.ui;

import runtime.AdvancedSettingsSheet;
import runtime.Composer;

import components.AlarmScheduler;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import common.EnterTransition;
import common.ExitTransition;

import transition.TransitionState;

import kotlin.Function;
import kotlin.Unit;

import lambdas.ComposeContent;


import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import motion.ContentTransform;

/**
 * Slots are loosely typed because their meaning depends on mode. A slot written with one type in a
 * constructor must be read with the same cast in the matching invoke branch, or invoke throws
 * ClassCastException.
 */
public final class AuthBodyLambda extends Lambda implements Function2 {
    public final int mode;
    public final Function onEmailChanged;
    public final Function onPasswordChanged;
    public final Object onSkip;
    public final Object onSubmit;
    public final Object onTermsClick;
    public final Object state;
    public final Object onForgot;

    /**
     * Mode 0 stores each callback under its own name; invoke passes the slots to EmailAuthScreen
     * in the order state, submit, email, password, forgot, skip, terms.
     */
    public AuthBodyLambda(EmailAuthState emailAuthState, Function0 onSubmit, Function1 onEmailChanged, Function1 onPasswordChanged, Function0 onForgot, Function0 onSkip, Function0 onTermsClick, int i) {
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
     * Function1 and onPasswordChanged the content. invoke reads them back from the same slots.
     */
    public AuthBodyLambda(Integer num, ModifierCompanion modifierCompanion, Function1 callback, VerticalAlignment alignment, String str, Function1 buttonColors, ComposeContent composeContent, int i) {
        super(2);
        this.mode = 2;
        this.state = num;
        this.onSubmit = modifierCompanion;
        this.onEmailChanged = buttonColors;
        this.onPasswordChanged = composeContent;
        this.onForgot = (Lambda) callback;
        this.onSkip = alignment;
        this.onTermsClick = str;
    }

    /**
     * Mode 1 puts the confirm-password callback in onTermsClick. invoke casts it to Function1 and
     * passes it fifth to SignUpScreen, between the password callback and onForgot.
     */
    public AuthBodyLambda(SignUpState signUpState, Function0 onSubmit, Function1 onEmailChanged, Function1 onPasswordChanged, Function1 onConfirmChanged, Function0 onForgot, Function0 onSkip, int i) {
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
     * Mode 3 stores the modifier in onForgot and the inner Function2 in onEmailChanged for the
     * animation call.
     */
    public AuthBodyLambda(TransitionState transitionState, ContentTransform contentTransform, Modifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, Function2 callback, ComposeContent composeContent, int i) {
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
        // mode is final and only the values 0 to 3 are ever assigned, so one instance always takes
        // the same branch. Each branch unboxes the second argument only to check that it is a
        // Number, then discards it.
        switch (this.mode) {
            case 0:
                ((Number) obj2).intValue();
                AlarmScheduler.EmailAuthScreen((EmailAuthState) this.state, (Function0) this.onSubmit, (Function1) this.onEmailChanged, (Function1) this.onPasswordChanged, (Function0) this.onForgot, (Function0) this.onSkip, (Function0) this.onTermsClick, composer, AdvancedSettingsSheet.updateChangedFlags(3457));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                AlarmScheduler.SignUpScreen((SignUpState) this.state, (Function0) this.onSubmit, (Function1) this.onEmailChanged, (Function1) this.onPasswordChanged, (Function1) this.onTermsClick, (Function0) this.onForgot, (Function0) this.onSkip, composer, AdvancedSettingsSheet.updateChangedFlags(28033));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                // The Integer kept in state goes first as the animated target, and the callback
                // stored in onForgot goes third, matching the constructor's third parameter.
                androidx.compose.animation.AnimatedContentKt.AnimatedContent((Integer) this.state, (ModifierCompanion) this.onSubmit, (Function1) this.onForgot, (VerticalAlignment) this.onSkip, (String) this.onTermsClick, (Function1) this.onEmailChanged, (ComposeContent) this.onPasswordChanged, composer, AdvancedSettingsSheet.updateChangedFlags(1597825));
                return Unit.INSTANCE;
            // Only mode 3 reaches default, since the constructors assign no other value; the slot
            // casts here follow the mode-3 constructor.
            default:
                ((Number) obj2).intValue();
                androidx.compose.animation.a_2.a((TransitionState) this.state, (ContentTransform) this.onSubmit, (Modifier) this.onForgot, (EnterTransition) this.onSkip, (ExitTransition) this.onTermsClick, (Function2) this.onEmailChanged, (ComposeContent) this.onPasswordChanged, composer, AdvancedSettingsSheet.updateChangedFlags(12582913));
                return Unit.INSTANCE;
        }
    }
}
