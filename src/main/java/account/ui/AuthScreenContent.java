/*
 * Builds the body of the two auth screens as a three-argument composable lambda that takes the
 * shell scope, the composer and the changed flags. Mode 0 draws the email sign-in form: title,
 * subtitle, email and password fields, an optional error line, a text box wired to onContinue, the
 * submit button and a bottom row. Mode 1 draws the sign-up form, which adds a confirm-password
 * field and has no middle text box. Both modes read the immutable state captured at construction,
 * so new field values reach the screen only through a new instance. Each callback is wrapped
 * through the composer's remembered slot, so the modifiers receive the same instance until that
 * callback changes.
 */
package account.ui;

import app.alarm.async.MeasurePolicies;
import app.alarm.async.ShellScope;

import material.TextComposables;

import runtime.AdvancedSettingsSheet;
import runtime.CallbackFragment;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyMarker;
import runtime.ImportSummary;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import app.theme.AppColors;

import components.AlarmScheduler;

import app.reminder.ReminderUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import measure.MeasurePolicy;

import strings.StringUtils;

import node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import node.UiNodeHolder;

import lambdas.ComposeContent;

import composition.ComposeInternals;

import helpers.ErrorLog;

import style.ArityLambda;

import common.BitHasher;

import kotlin.Function;
import kotlin.Unit;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import text.TextStyle;

/**
 * Fields are shared by both modes. onTermsClick is typed as kotlin.Function so it can hold a
 * Function0 in mode 0 and a Function1 in mode 1, and authState is an EmailAuthState or a
 * SignUpState to match.
 */
public final class AuthScreenContent extends Lambda implements Function3 {
    public final int mode;
    public final Context context;
    public final AppColors theme;
    public final Object authState;
    public final Function1 onEmailChanged;
    public final Function1 onPasswordChanged;
    public final Function0 onContinue;
    public final Function0 onSkip;
    public final Function onTermsClick;

    public AuthScreenContent(Context context, AppColors appColors, EmailAuthState emailAuthState, Function1 onEmailChanged, Function1 onPasswordChanged, Function0 onContinue, Function0 onSkip, Function0 onTermsClick) {
        super(3);
        this.mode = 0;
        this.context = context;
        this.theme = appColors;
        this.authState = emailAuthState;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onContinue = onContinue;
        this.onSkip = onSkip;
        this.onTermsClick = onTermsClick;
    }

    /**
     * In this mode onTermsClick holds the confirm-password change callback. The sign-up branch
     * casts it back to Function1.
     */
    public AuthScreenContent(Context context, AppColors appColors, SignUpState signUpState, Function1 onEmailChanged, Function1 onPasswordChanged, Function1 onConfirmChanged, Function0 onContinue, Function0 onSkip) {
        super(3);
        this.mode = 1;
        this.context = context;
        this.theme = appColors;
        this.authState = signUpState;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.onTermsClick = onConfirmChanged;
        this.onContinue = onContinue;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // mode never changes after construction, so an instance always renders the same form;
        // default serves mode 1.
        switch (this.mode) {
            case 0:
                ShellScope shellScope = (ShellScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null receiver scope throws here, named after the receiver, before anything is
                // emitted.
                Intrinsics.checkNotNullParameter(shellScope, "$this$AuthShell");
                // If the caller has not settled the low bits for the scope, the composer is asked
                // and 4 (changed) or 2 (unchanged) is recorded, so the skip test below works on a
                // decided value.
                if ((intValue & 14) == 0) {
                    intValue |= composer3.changed(shellScope) ? 4 : 2;
                }
                // The body is skipped only when (flags & 91) equals 18 and the composer reports
                // skipping. Example: if 2 was just set and no other bits are set, 2 & 91 = 2,
                // which is not 18, so the body runs.
                if ((intValue & 91) != 18 || !composer3.skipping()) {
                    Context context = this.context;
                    // Each string is read from resources through the context captured at
                    // construction; the checkNotNull calls assert the result is non-null before it
                    // reaches the text calls.
                    String string = context.getString(2131887154);
                    // The title style copies the current title style, replacing two properties
                    // with dp(28) and dp(32); the final mask chooses which copy arguments replace
                    // fields.
                    TextStyle textStyle = TextStyle.copy(ReminderUtils.currentTextStyles(composer3).title, 0L, AlarmScheduler.dp(28), null, null, 0L, AlarmScheduler.dp(32), null, 16646141);
                    AppColors appColors = this.theme;
                    long j = appColors.text;
                    Intrinsics.checkNotNull(string);
                    TextComposables.text(string, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 65530);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 6));
                    String string2 = context.getString(2131887153);
                    TextStyle textStyle2 = TextStyle.copy(ReminderUtils.currentTextStyles(composer3).body, 0L, AlarmScheduler.dp(14), null, null, 0L, AlarmScheduler.dp(20), null, 16646141);
                    Intrinsics.checkNotNull(string2);
                    TextComposables.text(string2, null, appColors.text2, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer3, 0, 0, 65530);
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 22));
                    String string3 = context.getString(2131886499);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    EmailAuthState emailAuthState = (EmailAuthState) this.authState;
                    // The email field gets 6 and false, and the password field gets 7 and true.
                    // The sign-up branch repeats these pairs, so a change to one field's kind must
                    // be made in both branches.
                    AlarmScheduler.authTextField(string3, emailAuthState.email, this.onEmailChanged, 6, false, composer3, 27648);
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 12));
                    String string4 = context.getString(2131886500);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String password = emailAuthState.password;
                    AlarmScheduler.authTextField(string4, password, this.onPasswordChanged, 7, true, composer3, 27648);
                    // The optional error line sits in its own replaceable group with a literal
                    // key, which keeps the slot table aligned whether the message shows or not.
                    // The start and end calls must stay paired even when the if is false.
                    composer3.startReplaceableGroup(798582774);
                    String str = emailAuthState.error;
                    // A null error and an empty error both hide the line; any other text, even a
                    // single space, shows it in warmText.
                    if (str != null && str.length() != 0) {
                        ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 8));
                        TextStyle textStyle3 = TextStyle.copy(ReminderUtils.currentTextStyles(composer3).body, 0L, AlarmScheduler.dp(13), null, null, 0L, 0L, null, 16777213);
                        TextComposables.text(emailAuthState.error, null, appColors.warmText, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer3, 0, 0, 65530);
                    }
                    composer3.endReplaceableGroup(false);
                    float f = 8;
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, f));
                    // The middle text box starts from a new HorizontalAlignElement, then gets the
                    // remembered onContinue wrapper and b_2.c with 4 and f.
                    HorizontalAlignElement element = new HorizontalAlignElement();
                    composer3.startReplaceableGroup(798595741);
                    // Watch the wiring: this box's click uses onContinue, while the submit button
                    // further down uses onSkip. Any change to the constructor's parameter order
                    // has to keep these two reads matched.
                    Function0 onForgot = this.onContinue;
                    boolean changed = composer3.changed(onForgot);
                    Object rememberedValue = composer3.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.Empty;
                    // A new DelegatingLambda is built only when onContinue differs from the
                    // previous composition or nothing is stored yet (the Empty sentinel).
                    // Otherwise the stored instance is reused, so the modifier receives the same
                    // object on every pass.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new DelegatingLambda(onForgot, 1);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 forgotClick = (Function0) rememberedValue;
                    composer3.endReplaceableGroup(false);
                    Modifier d1 = b_2.c(androidx.compose.foundation.a_2.d(element, false, forgotClick, 7), 4, f);
                    composer3.startReplaceableGroup(733328855);
                    MeasurePolicy measureBox = MeasurePolicies.measureBox(Alignment.TopStart, false, composer3);
                    composer3.startReplaceableGroup(-1323940314);
                    int i = composer3.compoundKeyHash;
                    ImportSummary currentCompositionLocalMap = composer3.currentCompositionLocalMap();
                    UiNodeHolder.Companion.getClass();
                    Function0 layoutNodeFactory = ComposeUiNode.Constructor;
                    ComposeContent materialize = ComposeInternals.materialize(d1);
                    composer3.startReusableNode();
                    // On the first composition (inserting) a node is created from
                    // ComposeUiNode.Constructor; on later passes the existing node is reused
                    // before the setters run.
                    if (composer3.inserting) {
                        composer3.createNode(layoutNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                    AdvancedSettingsSheet.set(composer3, setMeasurePolicy, measureBox);
                    Function2 setDensity = ComposeUiNode.SetDensity;
                    AdvancedSettingsSheet.set(composer3, setDensity, currentCompositionLocalMap);
                    Function2 nodeSetter = ComposeUiNode.SetCompositionLocal;
                    // The key hash is written only on insertion or when the remembered value no
                    // longer equals compoundKeyHash, so a node whose position is unchanged skips
                    // this step.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i)) {
                        ErrorLog.reconcileKey(i, composer3, i, nodeSetter);
                    }
                    // The materialized modifier content is run before the child text is emitted
                    // into this box.
                    ErrorLog.invokeBlock(0, materialize, new CallbackFragment(composer3), composer3, 2058660585);
                    String string5 = context.getString(2131887158);
                    TextStyle textStyle4 = TextStyle.copy(ReminderUtils.currentTextStyles(composer3).body, 0L, AlarmScheduler.dp(14), null, null, 0L, 0L, null, 16777213);
                    Intrinsics.checkNotNull(string5);
                    TextComposables.text(string5, null, appColors.accent, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer3, 0, 0, 65530);
                    BitHasher.actionRow(composer3, false, true, false, false);
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 16));
                    String string6 = context.getString(2131887152);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    // Submit is enabled only when the email contains "@", the password has at
                    // least 8 characters and nothing is loading. Example: "a@b" with "1234567" has
                    // length 7, so the button stays disabled; one more character enables it unless
                    // loading is true. loading is also passed as the third flag, and the click
                    // goes to onSkip.
                    AlarmScheduler.authButton(string6, StringUtils.containsText(emailAuthState.email, "@", false) && password.length() >= 8 && !emailAuthState.loading, emailAuthState.loading, this.onSkip, composer3, 0);
                    ReminderUtils.composeLayoutNode(composer3, c_2.d(modifierCompanion, 14));
                    // The bottom row fills the full width (fraction 1.0f), and its label is
                    // aligned CenterStart.
                    Modifier fillWidth = c_2.c(modifierCompanion, 1.0f);
                    composer3.startReplaceableGroup(798618564);
                    // onTermsClick is cast to Function0 here. Only mode 0 stores that type
                    // in it.
                    Function0 onBottomClick = (Function0) this.onTermsClick;
                    boolean changed2 = composer3.changed(onBottomClick);
                    Object rememberedValue2 = composer3.rememberedValue();
                    // Same remember-or-rebuild step as above, built from onTermsClick with tag 2,
                    // for the bottom row's click.
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new DelegatingLambda(onBottomClick, 2);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    Function0 bottomClick = (Function0) rememberedValue2;
                    composer3.endReplaceableGroup(false);
                    Modifier d = b_2.d(androidx.compose.foundation.a_2.d(fillWidth, false, bottomClick, 7), 0.0f, 10, 1);
                    VerticalAlignment alignment = Alignment.CenterStart;
                    composer3.startReplaceableGroup(733328855);
                    MeasurePolicy measureBox2 = MeasurePolicies.measureBox(alignment, false, composer3);
                    composer3.startReplaceableGroup(-1323940314);
                    int i2 = composer3.compoundKeyHash;
                    ImportSummary currentCompositionLocalMap2 = composer3.currentCompositionLocalMap();
                    // The second box repeats the node sequence of the first with its own key hash,
                    // i2; the node factory and the setters are reused from the first box.
                    ComposeContent materialize2 = ComposeInternals.materialize(d);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(layoutNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    AdvancedSettingsSheet.set(composer3, setMeasurePolicy, measureBox2);
                    AdvancedSettingsSheet.set(composer3, setDensity, currentCompositionLocalMap2);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i2)) {
                        ErrorLog.reconcileKey(i2, composer3, i2, nodeSetter);
                    }
                    ErrorLog.invokeBlock(0, materialize2, new CallbackFragment(composer3), composer3, 2058660585);
                    String string7 = context.getString(2131887160);
                    TextStyle textStyle5 = TextStyle.copy(ReminderUtils.currentTextStyles(composer3).label, 0L, AlarmScheduler.dp(15), null, null, 0L, 0L, null, 16777213);
                    Intrinsics.checkNotNull(string7);
                    // Unlike the other text calls, the bottom-row label passes an ArityLambda(3)
                    // in the sixth argument and uses a different final mask value.
                    ArityLambda arityLambda = new ArityLambda(3);
                    TextComposables.text(string7, null, appColors.text2, 0L, 0L, arityLambda, 0L, 0, false, 0, 0, textStyle5, composer3, 0, 0, 65018);
                    BitHasher.actionRow(composer3, false, true, false, false);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                ShellScope shellScope2 = (ShellScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Unlike mode 0, this branch does not ask the composer about the scope; it only
                // tests (flags & 81) against 16 together with skipping().
                Intrinsics.checkNotNullParameter(shellScope2, "$this$AuthShell");
                if ((intValue2 & 81) != 16 || !composer4.skipping()) {
                    Context context2 = this.context;
                    String string8 = context2.getString(2131887183);
                    TextStyle textStyle6 = TextStyle.copy(ReminderUtils.currentTextStyles(composer4).title, 0L, AlarmScheduler.dp(28), null, null, 0L, AlarmScheduler.dp(32), null, 16646141);
                    AppColors appColors2 = this.theme;
                    long j4 = appColors2.text;
                    Intrinsics.checkNotNull(string8);
                    TextComposables.text(string8, null, j4, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle6, composer4, 0, 0, 65530);
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, 6));
                    String string9 = context2.getString(2131887182);
                    TextStyle textStyle7 = TextStyle.copy(ReminderUtils.currentTextStyles(composer4).body, 0L, AlarmScheduler.dp(14), null, null, 0L, AlarmScheduler.dp(20), null, 16646141);
                    Intrinsics.checkNotNull(string9);
                    TextComposables.text(string9, null, appColors2.text2, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle7, composer4, 0, 0, 65530);
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, 22));
                    String string10 = context2.getString(2131886499);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                    // The sign-up state supplies email, password, confirmPassword, error and
                    // loading, each read once per composition.
                    SignUpState signUpState = (SignUpState) this.authState;
                    AlarmScheduler.authTextField(string10, signUpState.email, this.onEmailChanged, 6, false, composer4, 27648);
                    float f2 = 12;
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, f2));
                    String string11 = context2.getString(2131886500);
                    Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                    String password2 = signUpState.password;
                    AlarmScheduler.authTextField(string11, password2, this.onPasswordChanged, 7, true, composer4, 27648);
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, f2));
                    String string12 = context2.getString(2131887181);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                    String confirmPassword = signUpState.confirmPassword;
                    AlarmScheduler.authTextField(string12, confirmPassword, (Function1) this.onTermsClick, 7, true, composer4, 27648);
                    // Same paired group for the optional error line as in mode 0, with its own
                    // key.
                    composer4.startReplaceableGroup(-484800576);
                    String str2 = signUpState.error;
                    if (str2 != null && str2.length() != 0) {
                        ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, 8));
                        TextStyle textStyle8 = TextStyle.copy(ReminderUtils.currentTextStyles(composer4).body, 0L, AlarmScheduler.dp(13), null, null, 0L, 0L, null, 16777213);
                        TextComposables.text(signUpState.error, null, appColors2.warmText, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle8, composer4, 0, 0, 65530);
                    }
                    composer4.endReplaceableGroup(false);
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, 24));
                    String string13 = context2.getString(2131887168);
                    Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                    // Sign-up adds a match rule: the button is enabled only when the email
                    // contains "@", the password has at least 8 characters, the password equals
                    // confirmPassword exactly under case-sensitive String.equals, and nothing is
                    // loading. Example: "password1" against "Password1" keeps it disabled. Here
                    // the click goes to onContinue.
                    AlarmScheduler.authButton(string13, StringUtils.containsText(signUpState.email, "@", false) && password2.length() >= 8 && password2.equals(confirmPassword) && !signUpState.loading, signUpState.loading, this.onContinue, composer4, 0);
                    ReminderUtils.composeLayoutNode(composer4, c_2.d(modifierCompanion2, 14));
                    Modifier c = c_2.c(modifierCompanion2, 1.0f);
                    composer4.startReplaceableGroup(-484779413);
                    // The bottom row's wrapper is built from onSkip and rebuilt only when onSkip
                    // changes or nothing is stored yet.
                    Function0 onSkip = this.onSkip;
                    boolean changed3 = composer4.changed(onSkip);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerDefaults.Empty) {
                        rememberedValue3 = new DelegatingLambda(onSkip, 3);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    Function0 skipClick = (Function0) rememberedValue3;
                    composer4.endReplaceableGroup(false);
                    Modifier d3 = b_2.d(androidx.compose.foundation.a_2.d(c, false, skipClick, 7), 0.0f, 10, 1);
                    VerticalAlignment alignment2 = Alignment.CenterStart;
                    composer4.startReplaceableGroup(733328855);
                    MeasurePolicy measureBox3 = MeasurePolicies.measureBox(alignment2, false, composer4);
                    composer4.startReplaceableGroup(-1323940314);
                    int i3 = composer4.compoundKeyHash;
                    ImportSummary currentCompositionLocalMap3 = composer4.currentCompositionLocalMap();
                    UiNodeHolder.Companion.getClass();
                    Function0 layoutNodeFactory2 = ComposeUiNode.Constructor;
                    ComposeContent materialize3 = ComposeInternals.materialize(d3);
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(layoutNodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    AdvancedSettingsSheet.set(composer4, ComposeUiNode.SetMeasurePolicy, measureBox3);
                    AdvancedSettingsSheet.set(composer4, ComposeUiNode.SetDensity, currentCompositionLocalMap3);
                    Function2 nodeSetter2 = ComposeUiNode.SetCompositionLocal;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), i3)) {
                        ErrorLog.reconcileKey(i3, composer4, i3, nodeSetter2);
                    }
                    ErrorLog.invokeBlock(0, materialize3, new CallbackFragment(composer4), composer4, 2058660585);
                    String string14 = context2.getString(2131887177);
                    TextStyle textStyle9 = TextStyle.copy(ReminderUtils.currentTextStyles(composer4).label, 0L, AlarmScheduler.dp(15), null, null, 0L, 0L, null, 16777213);
                    Intrinsics.checkNotNull(string14);
                    ArityLambda arityLambda2 = new ArityLambda(3);
                    TextComposables.text(string14, null, appColors2.text2, 0L, 0L, arityLambda2, 0L, 0, false, 0, 0, textStyle9, composer4, 0, 0, 65018);
                    BitHasher.actionRow(composer4, false, true, false, false);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        // Both branches fall through to here, so the lambda always returns Unit, whether the body
        // was skipped or drawn.
        return Unit.INSTANCE;
    }
}
