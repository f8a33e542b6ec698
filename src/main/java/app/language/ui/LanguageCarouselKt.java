/*
 * Draws a language carousel. languageCarousel keeps a remembered selected index and animates
 * between entries with AnimatedContent, using the slide-and-fade pair from
 * AnimatedContentTransformLambda; below that it draws one dot per entry through carouselItem.
 * languageCard renders a single entry as a question, an accent bar, and a caption plus quote.
 * darkenIfLight tones an entry's color down on light backgrounds, for both the selected dot and
 * the card accent. Each composable opens a restart group, emits or reuses a layout node, sets its
 * policy, locals and key, draws its children, closes its groups, and then registers a restart
 * block that calls the same function with the same arguments.
 */
package app.language.ui;

import app.alarm.async.ArrangementCompanion;
import app.alarm.async.BoxComposables;
import app.alarm.async.ColumnMeasure;
import app.alarm.async.RowMeasure;
import app.alarm.async.VerticalArrangement;
import app.alarm.audio.AudioCacheUtils;
import app.reminder.ReminderUtils;
import app.theme.AppColors;
import app.theme.AppThemeHost;

import androidx.compose.foundation.SurfaceModifiers;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;

import animation.BitHasher;

import callbacks.LanguageCarouselLambda;

import cards.LanguageCardLambda;

import colorspace.ColorSpaces;

import composables.ComposableLambdaFactory;
import kotlin.jvm.functions.Function3;
import content.CarouselContentLambda;

import factory.LayoutNodeFactory;

import kotlin.jvm.functions.Function2;
import graphics.ColorOps;
import graphics.ColorValue;

import interaction.ListScrollEffect;
import interaction.ListState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import measure.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import node.NodeDefaults;
import kotlin.jvm.functions.Function2;
import node.NodeSetters;

import runtime.AdvancedSettingsSheet;
import runtime.BoolState;
import runtime.CallbackFragment;
import runtime.Composer;
import runtime.ComposerSentinels;
import runtime.EmptyMarker;
import runtime.ImportSummary;
import runtime.IntState;
import runtime.ScopeUpdate;

import shape.RoundedShapes;

import text.TextComposables;

import textstyle.TextStyle;

import ui.AlignmentCompanion;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import updater.ErrorLog;

public abstract class LanguageCarouselKt {
    /**
     * Lays out count dots in a row. Every dot is 6 high with 6 of end padding and a rounded clip.
     * The dot at selectedIndex is 22 wide in selectedColor, and the rest are 6 wide in the theme's
     * text3 at half alpha. A count of zero or less draws an empty row, and a selectedIndex outside
     * 0..count-1 leaves every dot inactive.
     */
    public static final void carouselItem(int count, int selectedIndex, long selectedColor, Composer $composer, int $changed) {
        $composer.startRestartGroup(1923792591);
        // Each argument adds 4, 32 or 256 when the composer reports it changed, and 2, 16 or 128
        // when it did not. With $changed 0 and nothing changed, the sum is 2+16+128 = 146, so
        // masking with 731 and xoring with 146 gives 0 and the body is skipped if the composer is
        // skipping. Example: if count changed, the sum is 148, which masks to 144 and xors to 2,
        // so the row is redrawn.
        if (((($changed | ($composer.changed(count) ? 4 : 2) | ($composer.changed(selectedIndex) ? 32 : 16) | ($composer.changed(selectedColor) ? 256 : 128)) & 731) ^ 146) != 0 || !$composer.getSkipping()) {
            $composer.startReplaceGroup(-50308697);
            // The theme colors are read from the composition local; only text3 is used here, for
            // the inactive dots.
            AppColors colors = (AppColors) $composer.consume(AppThemeHost.colorsLocal);
            $composer.endReplaceGroup(false);
            VerticalAlignment verticalAlignment = AlignmentCompanion.rowCenter;
            $composer.startReplaceGroup(693286680);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            MeasurePolicy measurePolicy = RowMeasure.measurePolicy(ArrangementCompanion.start, verticalAlignment, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            NodeDefaults.INSTANCE.getClass();
            Function0 factory$iv = NodeSetters.constructor;
            Function3 materialized$iv = LayoutNodeFactory.nodeFor(modifier);
            // On first insertion a node is created from the constructor factory; on recomposition
            // the existing node is reused, and its measure policy and composition locals are
            // written again.
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            AdvancedSettingsSheet.set($composer, NodeSetters.setPolicy, measurePolicy);
            AdvancedSettingsSheet.set($composer, NodeSetters.setContext, currentCompositionLocalMap$iv);
            Function2 setCompositeKeyHash$iv = NodeSetters.setKey;
            // The key setter runs only when inserting or when the remembered value differs from
            // the current composite key hash, so an unchanged key is not rewritten on every pass.
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash$iv);
            }
            ErrorLog.updateContent(0, materialized$iv, new CallbackFragment($composer), $composer, 2058660585);
            $composer.startReplaceGroup(-620442230);
            int i = 0;
            while (i < count) {
                boolean active = i == selectedIndex;
                // The height and end padding are computed from dotSize while it is still 6, before
                // the selected case widens it, so every dot keeps a height of 6 and a gap of 6.
                float dotSize = 6;
                Modifier dotMod = SizeModifiers.height(PaddingModifiers.paddingEach(modifier, 0.0f, 0.0f, dotSize, 0.0f, 11), dotSize);
                // The selected dot is drawn wider
                if (active) {
                    dotSize = 22;
                }
                // Only the width sees the widened value: 22 for the selected dot and 6 for the
                // others. languageCarousel passes selectedColor already run through darkenIfLight.
                BoxComposables.box(SurfaceModifiers.background(LayoutNodeFactory.clip(SizeModifiers.width(dotMod, dotSize), RoundedShapes.roundedShape(999)), active ? selectedColor : ColorValue.copyWithAlpha(colors.text3, 0.5f), ColorOps.rectangle), $composer, 0);
                i++;
            }
            // Closes the row node opened above, before its replace group ends.
            BitHasher.endNode($composer, false, false, true, false);
            $composer.endReplaceGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the same arguments, so this dot row can be recomposed on
            // its own.
            endRestartGroup.block = new CarouselItemLambda(count, selectedIndex, $changed, selectedColor);
        }
    }

    /**
     * Stacks the carousel in a horizontally centered column: a full-width box 200 high holding the
     * animated entry, a spacer 14 high, and then the dot row. langs must not be empty, because the
     * color lookup below calls langs.get with the current index, which starts at 0.
     */
    public static final void languageCarousel(List langs, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1304098908);
        $composer.startReplaceGroup(-659644681);
        Object remembered = $composer.rememberedValue();
        // The index state is created with 0 only when the slot still holds the empty sentinel,
        // which is the first composition. Later passes reuse the same IntState, so the selection
        // survives recomposition.
        if (remembered == ComposerSentinels.empty) {
            remembered = AdvancedSettingsSheet.intState(0);
            $composer.updateRememberedValue(remembered);
        }
        IntState selectedIndex = (IntState) remembered;
        $composer.endReplaceGroup(false);
        // The effect is handed this same IntState together with langs, and langs is also passed as
        // its key.
        AdvancedSettingsSheet.effect($composer, new CarouselEffectLambda(langs, selectedIndex, null), langs);
        $composer.startReplaceGroup(-483455358);
        MeasurePolicy measurePolicy = ColumnMeasure.columnPolicy(ArrangementCompanion.top, AlignmentCompanion.columnCenter, $composer);
        $composer.startReplaceGroup(-1323940314);
        int compositeKeyHash$iv = $composer.compositeKeyHash;
        ImportSummary currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
        NodeDefaults.INSTANCE.getClass();
        Function0 factory$iv$iv = NodeSetters.constructor;
        Function3 materialized$iv$iv = LayoutNodeFactory.nodeFor(modifier);
        $composer.prepareNode();
        if ($composer.inserting) {
            $composer.createNode(factory$iv$iv);
        } else {
            $composer.useNode();
        }
        Function2 setPolicy = NodeSetters.setPolicy;
        AdvancedSettingsSheet.set($composer, setPolicy, measurePolicy);
        Function2 setContext = NodeSetters.setContext;
        AdvancedSettingsSheet.set($composer, setContext, currentCompositionLocalMap$iv);
        Function2 setCompositeKeyHash$iv = NodeSetters.setKey;
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
            ErrorLog.updateGroupKey(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash$iv);
        }
        ErrorLog.updateContent(0, materialized$iv$iv, new CallbackFragment($composer), $composer, 2058660585);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The box is full width and fixed at 200 high, so the column's height here does not depend
        // on which entry is shown.
        Modifier carouselMod = SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 200);
        $composer.startReplaceGroup(733328855);
        MeasurePolicy measurePolicy2 = BoxComposables.boxPolicy(AlignmentCompanion.boxStart, false, $composer);
        $composer.startReplaceGroup(-1323940314);
        int compositeKeyHash$iv2 = $composer.compositeKeyHash;
        ImportSummary currentCompositionLocalMap$iv2 = $composer.getCurrentCompositionLocalMap();
        Function3 materialized$iv$iv2 = LayoutNodeFactory.nodeFor(carouselMod);
        $composer.prepareNode();
        if ($composer.inserting) {
            // The inner box reuses the column's node constructor; only its policy, locals and
            // modifier differ.
            $composer.createNode(factory$iv$iv);
        } else {
            $composer.useNode();
        }
        AdvancedSettingsSheet.set($composer, setPolicy, measurePolicy2);
        AdvancedSettingsSheet.set($composer, setContext, currentCompositionLocalMap$iv2);
        if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv2))) {
            ErrorLog.updateGroupKey(compositeKeyHash$iv2, $composer, compositeKeyHash$iv2, setCompositeKeyHash$iv);
        }
        ErrorLog.updateContent(0, materialized$iv$iv2, new CallbackFragment($composer), $composer, 2058660585);
        // AnimatedContent animates between values of the current index, takes its enter and exit
        // pair from AnimatedContentTransformLambda.INSTANCE, and labels the animation "carousel".
        // Its content lambda is wrapped with composableLambda and captures langs.
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(selectedIndex.get(), null, AnimatedContentTransformLambda.INSTANCE, null, "carousel", null, ComposableLambdaFactory.composableLambda($composer, 193264158, new CarouselContentLambda(2, langs)), $composer, 1597824);
        BitHasher.endNode($composer, false, true, false, false);
        ReminderUtils.composeLayoutNode($composer, SizeModifiers.height(companion, 14));
        // Size, index and entry color are all read from the same state, so the dots mark the entry
        // shown above. Example: with index 2 of 5 entries, the third dot is the wide one.
        int size = langs.size();
        int selected = selectedIndex.get();
        long entryColor = ((LanguageEntry) langs.get(selectedIndex.get())).color;
        $composer.startReplaceGroup(-50308697);
        AppColors colors = (AppColors) $composer.consume(AppThemeHost.colorsLocal);
        $composer.endReplaceGroup(false);
        // The entry's color is darkened against the theme background before it becomes the
        // selected dot's color.
        carouselItem(size, selected, darkenIfLight(entryColor, colors.bg), $composer, 0);
        // These end calls close the groups opened for the column and its node setup, innermost
        // first. They must stay balanced with the start calls above.
        $composer.endReplaceGroup(false);
        $composer.endReplaceGroup(true);
        $composer.endReplaceGroup(false);
        $composer.endReplaceGroup(false);
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures langs, modifier and $changed, so the whole carousel can
            // be recomposed from its scope.
            endRestartGroup.block = new LanguageCarouselLambda(langs, modifier, $changed);
        }
    }

    // Darkens the color by 40% when it is drawn on a light background
    public static final long darkenIfLight(long $this$darkenIfLight, long bg) {
        // Example: on a background with luminance 0.9, a color with red 1.0, green 0.5 and blue
        // 0.0 becomes 0.6, 0.3 and 0.0, keeps its alpha, and is rebuilt in sRGB. At a background
        // luminance of exactly 0.5 or below, the input comes back unchanged.
        return ColorOps.luminance(bg) > 0.5f ? ColorOps.color(ColorValue.red($this$darkenIfLight) * 0.6f, ColorValue.green($this$darkenIfLight) * 0.6f, ColorValue.blue($this$darkenIfLight) * 0.6f, ColorValue.alpha($this$darkenIfLight), ColorSpaces.sRgb) : $this$darkenIfLight;
    }

    /**
     * Draws one entry in a full-width column. First comes its question in the display style, then
     * a spacer 14 high. Below that is a row with a 3 by 56 accent bar, a spacer 12 wide, and an
     * inner column. The inner column holds "scenario · persona" in the caption style and accent
     * color, a spacer 6 high, and the quote in the quoteIt style.
     */
    public static final void languageCard(LanguageEntry language, Composer $composer, int $changed) {
        $composer.startRestartGroup(1650916041);
        // If the caller left the low bits (mask 14) clear, 4 or 2 is added from
        // composer.changed(language). The body is skipped only when the result masked with 11
        // equals 2 (unchanged) and the composer is skipping. Example: $changed 0 with language
        // unchanged gives 2, so the card is skipped.
        if (((($changed & 14) == 0 ? $changed | ($composer.changed(language) ? 4 : 2) : $changed) & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startReplaceGroup(-50308697);
            AppColors colors = (AppColors) $composer.consume(AppThemeHost.colorsLocal);
            $composer.endReplaceGroup(false);
            // accent is computed once and shared by the bar and the caption text, so both darken
            // together on light themes.
            long accent = darkenIfLight(language.color, colors.bg);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifier = SizeModifiers.fillMaxWidth(companion, 1.0f);
            $composer.startReplaceGroup(-483455358);
            VerticalArrangement top = ArrangementCompanion.top;
            HorizontalAlignment columnAlignment = AlignmentCompanion.columnCenter;
            MeasurePolicy measurePolicy = ColumnMeasure.columnPolicy(top, columnAlignment, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            NodeDefaults.INSTANCE.getClass();
            Function0 factory$iv$iv = NodeSetters.constructor;
            Function3 materialized$iv$iv = LayoutNodeFactory.nodeFor(modifier);
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            Function2 setPolicy = NodeSetters.setPolicy;
            AdvancedSettingsSheet.set($composer, setPolicy, measurePolicy);
            Function2 setContext = NodeSetters.setContext;
            AdvancedSettingsSheet.set($composer, setContext, currentCompositionLocalMap$iv);
            Function2 setCompositeKeyHash$iv = NodeSetters.setKey;
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setCompositeKeyHash$iv);
            }
            ErrorLog.updateContent(0, materialized$iv$iv, new CallbackFragment($composer), $composer, 2058660585);
            TextStyle caption = ReminderUtils.currentTextStyles($composer).display;
            TextComposables.text(language.question, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, caption, $composer, 0, 0, 65530);
            ReminderUtils.composeLayoutNode($composer, SizeModifiers.height(companion, 14));
            Modifier modifier2 = SizeModifiers.fillMaxWidth(companion, 1.0f);
            $composer.startReplaceGroup(693286680);
            MeasurePolicy measurePolicy2 = RowMeasure.measurePolicy(ArrangementCompanion.start, AlignmentCompanion.rowTop, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv2 = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv2 = $composer.getCurrentCompositionLocalMap();
            Function3 materialized$iv$iv2 = LayoutNodeFactory.nodeFor(modifier2);
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            AdvancedSettingsSheet.set($composer, setPolicy, measurePolicy2);
            AdvancedSettingsSheet.set($composer, setContext, currentCompositionLocalMap$iv2);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv2))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv2, $composer, compositeKeyHash$iv2, setCompositeKeyHash$iv);
            }
            ErrorLog.updateContent(0, materialized$iv$iv2, new CallbackFragment($composer), $composer, 2058660585);
            // The bar is 3 wide and 56 high, filled with accent and rounded with radius 2.
            Modifier chromeMod = SurfaceModifiers.background(SizeModifiers.height(SizeModifiers.width(companion, 3), 56), accent, RoundedShapes.roundedShape(2));
            BoxComposables.box(chromeMod, $composer, 0);
            ReminderUtils.composeLayoutNode($composer, SizeModifiers.width(companion, 12));
            Modifier modifier3 = SizeModifiers.fillMaxWidth(companion, 1.0f);
            $composer.startReplaceGroup(-483455358);
            MeasurePolicy measurePolicy3 = ColumnMeasure.columnPolicy(top, columnAlignment, $composer);
            $composer.startReplaceGroup(-1323940314);
            int compositeKeyHash$iv3 = $composer.compositeKeyHash;
            ImportSummary currentCompositionLocalMap$iv3 = $composer.getCurrentCompositionLocalMap();
            Function3 materialized$iv$iv3 = LayoutNodeFactory.nodeFor(modifier3);
            $composer.prepareNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv$iv);
            } else {
                $composer.useNode();
            }
            AdvancedSettingsSheet.set($composer, setPolicy, measurePolicy3);
            AdvancedSettingsSheet.set($composer, setContext, currentCompositionLocalMap$iv3);
            if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(compositeKeyHash$iv3))) {
                ErrorLog.updateGroupKey(compositeKeyHash$iv3, $composer, compositeKeyHash$iv3, setCompositeKeyHash$iv);
            }
            materialized$iv$iv3.invoke(new CallbackFragment($composer), $composer, 0);
            $composer.startReplaceGroup(2058660585);
            TextStyle caption2 = ReminderUtils.currentTextStyles($composer).caption;
            TextComposables.text(language.scenario + " · " + language.persona, null, accent, 0L, 0L, null, 0L, 0, false, 0, 0, caption2, $composer, 0, 0, 65530);
            ReminderUtils.composeLayoutNode($composer, SizeModifiers.height(companion, 6));
            TextStyle mono = ReminderUtils.currentTextStyles($composer).quoteIt;
            TextComposables.text(language.quote, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, mono, $composer, 0, 0, 65530);
            // The three endNode calls close the inner column, the row and the outer column,
            // innermost first.
            BitHasher.endNode($composer, false, true, false, false);
            BitHasher.endNode($composer, false, true, false, false);
            BitHasher.endNode($composer, false, true, false, false);
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures language and $changed, so this card can be recomposed on
            // its own.
            endRestartGroup.block = new LanguageCardLambda($changed, 2, language);
        }
    }

    /**
     * Returns a boolean state that starts false and is created once per call site. A
     * ListScrollEffect holding listState and that state is remembered, rebuilt only when either of
     * them changes, and then launched as an effect keyed on listState.
     */
    public static final BoolState rememberPressedState(ListState listState, Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1805515472);
        $composer.startReplaceGroup(-492369756);
        Object pressed = $composer.rememberedValue();
        EmptyMarker empty = ComposerSentinels.empty;
        if (pressed == empty) {
            pressed = AdvancedSettingsSheet.boolState(Boolean.FALSE);
            $composer.updateRememberedValue(pressed);
        }
        $composer.endReplaceGroup(false);
        BoolState boolState = (BoolState) pressed;
        $composer.startReplaceGroup(2084875410);
        // The non-short-circuit | evaluates both changed calls on every pass, even when the first
        // one already reports a change.
        boolean invalid$iv = $composer.changed(listState) | $composer.changed(boolState);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == empty) {
            it$iv = new ListScrollEffect(listState, boolState, null);
            $composer.updateRememberedValue(it$iv);
        }
        Function2 effect = (Function2) it$iv;
        $composer.endReplaceGroup(false);
        AdvancedSettingsSheet.effect($composer, effect, listState);
        $composer.endReplaceGroup(false);
        return boolState;
    }
}
