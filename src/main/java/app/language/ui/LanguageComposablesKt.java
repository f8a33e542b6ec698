/*
 * Builds a two-chip language switcher. languageSwitcher draws a bordered pill row with one chip
 * for a caller-supplied alternative language and one fixed "Eng" chip. Each chip is marked
 * selected when the current code matches, and each is wired to a remembered click action built
 * from onLangChange. languageChip draws one clickable pill whose background and text colors
 * animate over 180 ms between selected and unselected theme colors. runUndispatched runs a
 * coroutine block on the calling thread and turns its outcome into a value, the suspension marker,
 * or a thrown exception.
 */
package app.language.ui;

import app.alarm.async.ArrangementCompanion;
import app.alarm.async.BoxComposables;
import app.alarm.async.RowMeasure;
import kotlinx.coroutines.CompletedExceptionally;
import app.coroutines.CoroutineLauncher;
import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.SurfaceModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;

import animation.BitHasher;
import animation.ColorAnimator;
import animation.LanguageSwitcherLambda;

import animspec.AnimationSpecs;

import kotlin.jvm.functions.Function3;
import factory.LayoutNodeFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.ColorValue;
import graphics.SolidBrush;

import internal.FunctionCasts;
import kotlin.jvm.internal.Intrinsics;

import intrinsics.CoroutineIntrinsics;

import measure.MeasurePolicy;

import node.InvokeAction;
import kotlin.jvm.functions.Function0;
import node.NodeDefaults;
import kotlin.jvm.functions.Function2;
import node.NodeSetters;

import runtime.AdvancedSettingsSheet;
import runtime.CallbackFragment;
import runtime.Composer;
import runtime.ComposerSentinels;
import runtime.EmptyMarker;
import runtime.ImportSummary;
import runtime.ScopeUpdate;
import runtime.State;

import scope.ContinuationScope;

import shape.RoundedShapes;
import shape.ShapeType;

import text.TextComposables;

import ui.AlignmentCompanion;
import ui.BoxAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import updater.ErrorLog;

public abstract class LanguageComposablesKt {
    /**
     * Change bits per argument are 4/2 for label, 32/16 for selected and 256/128 for onClick. Each
     * slot is filled only when the caller left it zero, so bits supplied by the caller pass
     * through as given. onClick is tested with changedInstance rather than changed.
     */
    public static final void languageChip(String label, boolean selected, Function0 onClick, Composer $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(177414613);
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(selected) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        // Skip only when no argument changed and the composer allows skipping
        if ((($dirty & 731) ^ 146) != 0 || !$composer.getSkipping()) {
            // Example: if only selected changed, the sum is 2+32+128 = 162, which masks with 731
            // to 130 and xors with 146 to 16. That is not zero, so the chip recomposes.
            $composer.startReplaceGroup(-50308697);
            AppColors colors = (AppColors) $composer.consume(AppThemeHost.colorsLocal);
            $composer.endReplaceGroup(false);
            // Both colors animate with a 180 ms tween. When selected, the background goes from
            // transparent to accent and the text goes from text2 to onAccent.
            State bgColor = ColorAnimator.animateColorAsState(selected ? colors.accent : ColorValue.transparent, AnimationSpecs.tween$default(180, 0, null, 6), "lang_bg", $composer, 432, 8);
            State fgColor = ColorAnimator.animateColorAsState(selected ? colors.onAccent : colors.text2, AnimationSpecs.tween$default(180, 0, null, 6), "lang_fg", $composer, 432, 8);
            // The modifier chain sets a height of 28, the animated background with radius 999, a
            // click handler calling onClick, and then 13 of horizontal padding. The box policy
            // centers the label.
            Modifier chipMod = PaddingModifiers.paddingSymmetric(SurfaceModifiers.clickable(SurfaceModifiers.background(SizeModifiers.height(ModifierCompanion.INSTANCE, 28), ((ColorValue) bgColor.getValue()).value, RoundedShapes.roundedShape(999)), false, onClick, 7), 13, 0.0f, 2);
            BoxAlignment boxAlignment = AlignmentCompanion.boxCenter;
            $composer.startReplaceGroup(733328855);
            MeasurePolicy measurePolicy = BoxComposables.boxPolicy(boxAlignment, false, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            NodeDefaults.INSTANCE.getClass();
            Function0 factory$iv = NodeSetters.constructor;
            Function3 materialized$iv = LayoutNodeFactory.nodeFor(chipMod);
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            AdvancedSettingsSheet.set($composer, NodeSetters.setPolicy, measurePolicy);
            AdvancedSettingsSheet.set($composer, NodeSetters.setContext, currentCompositionLocalMap$iv);
            Function2 setCompositeKeyHash = NodeSetters.setKey;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash);
            }
            ErrorLog.updateContent(0, materialized$iv, new CallbackFragment($composer), $composer, 2058660585);
            long textColor = ((ColorValue) fgColor.getValue()).value;
            $composer.startReplaceGroup(995685512);
            AppTextStyles text2 = (AppTextStyles) $composer.consume(TextStyleDefaults.textStylesLocal);
            $composer.endReplaceGroup(false);
            // Masking $dirty with 14 forwards only the label's change bits to text, since the
            // label is text's first argument.
            int i = $dirty & 14;
            TextComposables.text(label, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, text2.label, $composer, i, 0, 65530);
            BitHasher.endNode($composer, false, true, false, false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures all three arguments and $changed, so the chip can be
            // recomposed on its own.
            endRestartGroup.block = new LanguageChipUpdate(label, selected, onClick, $changed);
        }
    }

    public static final void languageSwitcher(String lang, String altLangCode, String altLangLabel, Function1 onLangChange, Modifier modifier, Composer $composer, int $changed) {
        int $dirty;
        Modifier modifier2;
        // All four non-modifier arguments are null-checked up front and throw before any group is
        // opened. Their change bits are 4/2 for lang, 32/16 for altLangCode, 256/128 for
        // altLangLabel and 2048/1024 for onLangChange.
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(altLangCode, "altLangCode");
        Intrinsics.checkNotNullParameter(altLangLabel, "altLangLabel");
        Intrinsics.checkNotNullParameter(onLangChange, "onLangChange");
        $composer.startRestartGroup(-370490830);
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed(lang) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(altLangCode) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer.changed(altLangLabel) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer.changedInstance(onLangChange) ? 2048 : 1024;
        }
        // The modifier argument is always treated as its default
        $dirty |= 24576;
        // Example: with $changed 0 and all four arguments unchanged, $dirty is 2+16+128+1024 =
        // 1170, and adding 24576 gives 25746. Masking with 46811 drops 16384 and leaves 9362, so
        // the switcher is skipped when the composer is skipping.
        if (($dirty & 46811) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // On a skip, the original modifier argument is kept for the restart block.
            modifier2 = modifier;
        } else {
            // The layout is built from the empty companion modifier, not from the modifier
            // argument, and the restart block receives that companion afterwards.
            ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
            $composer.startReplaceGroup(-50308697);
            AppColors colors = (AppColors) $composer.consume(AppThemeHost.colorsLocal);
            $composer.endReplaceGroup(false);
            long surface2 = colors.surface2;
            float radius = 999;
            Modifier backgroundMod = SurfaceModifiers.background(modifier3, surface2, RoundedShapes.roundedShape(radius));
            ShapeType borderShape = RoundedShapes.roundedShape(radius);
            SolidBrush borderBrush = new SolidBrush(colors.border);
            // The chain applies a pill background in surface2, then a border 1 wide in the theme
            // border color on the same shape, then 3 of padding inside it around the chips.
            Modifier switcherMod = PaddingModifiers.padding(backgroundMod.then(new BorderModifierNodeElement(1, borderBrush, borderShape)), 3);
            VerticalAlignment verticalAlignment = AlignmentCompanion.rowCenter;
            $composer.startReplaceGroup(693286680);
            MeasurePolicy measurePolicy = RowMeasure.measurePolicy(ArrangementCompanion.start, verticalAlignment, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            NodeDefaults.INSTANCE.getClass();
            Function0 factory$iv = NodeSetters.constructor;
            Function3 materialized$iv = LayoutNodeFactory.nodeFor(switcherMod);
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            AdvancedSettingsSheet.set($composer, NodeSetters.setPolicy, measurePolicy);
            AdvancedSettingsSheet.set($composer, NodeSetters.setContext, currentCompositionLocalMap$iv);
            Function2 setCompositeKeyHash = NodeSetters.setKey;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash);
            }
            ErrorLog.updateContent(0, materialized$iv, new CallbackFragment($composer), $composer, 2058660585);
            // Selection uses exact, case-sensitive String.equals. If altLangCode is "en", both
            // chips show as selected.
            boolean enActive = lang.equals(altLangCode);
            $composer.startReplaceGroup(586096751);
            int callbackDirty = $dirty & 7168;
            // The alternative chip's action captures onLangChange and altLangCode, so it is
            // rebuilt when either changed (bits 2048 and 32). Otherwise the remembered instance is
            // reused and languageChip sees the same onClick.
            boolean invalid$iv = callbackDirty == 2048 | ($dirty & 112) == 32;
            Object it$iv = $composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.empty;
            if (invalid$iv || it$iv == empty) {
                it$iv = new SelectLanguageAction(onLangChange, 0, altLangCode);
                $composer.updateRememberedValue(it$iv);
            }
            Function0 amplitudeProvider = (Function0) it$iv;
            $composer.endReplaceGroup(false);
            // Shifting $dirty right by 6 moves altLangLabel's 256/128 bits to 4/2, the label slot
            // that languageChip reads, and masking with 14 drops everything else.
            languageChip(altLangLabel, enActive, amplitudeProvider, $composer, ($dirty >> 6) & 14);
            boolean enActive2 = lang.equals("en");
            $composer.startReplaceGroup(586100180);
            // The "Eng" action captures only onLangChange, so only that argument's change bit
            // invalidates it.
            boolean invalid$iv2 = callbackDirty == 2048;
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                it$iv2 = new InvokeAction(onLangChange, 1);
                $composer.updateRememberedValue(it$iv2);
            }
            Function0 amplitudeProvider2 = (Function0) it$iv2;
            $composer.endReplaceGroup(false);
            languageChip("Eng", enActive2, amplitudeProvider2, $composer, 6);
            // Closes the row node before the restart scope ends.
            BitHasher.endNode($composer, false, true, false, false);
            modifier2 = modifier3;
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the four arguments, the chosen modifier and $changed.
            endRestartGroup.block = new LanguageSwitcherLambda(lang, altLangCode, altLangLabel, onLangChange, modifier2, $changed);
        }
    }

    // Runs the block right away and returns its result, or the suspension marker if it suspended
    public static final Object runUndispatched(ContinuationScope $this$runUndispatched, ContinuationScope continuation, Function2 callback2) {
        try {
            Object result;
            try {
                // Checks that callback2 is a two-argument function, then calls it with the
                // continuation argument first and the receiver scope second.
                FunctionCasts.beforeCheckcastToFunctionOfArity(2, callback2);
                result = callback2.invoke(continuation, $this$runUndispatched);
            } catch (Throwable th) {
                // A throw from the block is captured as a CompletedExceptionally instead of
                // escaping, so it passes through tryResume like any other result.
                result = new CompletedExceptionally(th, false);
            }
            Object suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = $this$runUndispatched.tryResume(result);
                // When tryResume returns pendingMarker, the suspension marker stays as the return
                // value.
                if (state != CoroutineLauncher.pendingMarker) {
                    if (state instanceof CompletedExceptionally) {
                        // An exceptional final state is rethrown as its cause, without wrapping.
                        throw ((CompletedExceptionally) state).cause;
                    }
                    suspended = CoroutineLauncher.unwrapResult(state);
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            // Any throwable, checked or unchecked, is rethrown as the same object through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as is while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...) and is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
