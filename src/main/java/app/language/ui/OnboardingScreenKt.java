/*
 * Builds an onboarding screen in Jetpack Compose: a full-size box holds a gradient background and
 * a column with a language picker, a logo, a headline and body text, a carousel of three sample
 * entries and a continue button. The selected language code lives in one remembered holder that
 * the picker callback writes to and the screen texts read. Every text is Russian when that code
 * equals "ru" and English otherwise. Both screen functions first work out change flags, run their
 * body unless nothing changed and composer.y() is true, and then register a lambda on the scope
 * returned by composer.t().
 */
package app.language.ui;

import A.L_2;
import A.d0_2;
import A.e0_2;
import A.m_2;
import A.q_2;

import H.q0_2;

import J.N0_2;
import J.O0_2;
import J.Q_2;
import J.W_2;
import J.h0_2;
import J.m0_2;
import J.n_2;
import J.o_2;
import J.y0_2;

import androidx.compose.foundation.layout.FillElement;

import b0.C_2;
import b0.D_2;
import b0.r_2;

import e3.t_2;

import java.util.List;

import language.LanguagePickerKt;

import lambdas.OnboardingScreenLambda;

import o0.u_2;

import app.theme.AppColors;
import app.theme.AppTextStyles;
import app.theme.AppThemeHost;
import app.theme.TextStyleDefaults;

import y0.A_2;
import y0.z_2;

/**
 * Holds only static functions, so nothing here keeps state between calls; any state sits in the
 * composer.
 */
public abstract class OnboardingScreenKt {
    /**
     * Draws the glow with no inputs of its own. With changed at 0 and composer.y() true, only
     * composer.K() runs and no gradient is built.
     */
    public static final void OnboardingBackground(int changed, n_2 composer) {
        composer.Q(1698093094);
        if (changed == 0 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            r_2[] gradientColors = new r_2[3];
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            V.n_2 glowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(V.k.a, 1.0F),
                    380);
            // The three gradient stops are the accent colour passed through r_2.b with 0.2F,
            // accentSoft with 0.07F, and r_2.e. Their array order is the order given to C_2.
            long dawnPurple = r_2.b(colors.accent, 0.2F);
            gradientColors[0] = new r_2(dawnPurple);
            long subtlePurple = r_2.b(colors.accentSoft, 0.07F);
            gradientColors[1] = new r_2(subtlePurple);
            long endColor = r_2.e;
            gradientColors[2] = new r_2(endColor);
            List colorList = U5.k.l0(gradientColors);
            long center = a0.c_2.d;
            m_2.a(androidx.compose.foundation.a_2.a(glowModifier, new C_2(colorList, center, 900.0F)), composer, 0);
        }
        m0_2 restartScope = composer.t();
        if (restartScope != null) {
            // Stores the function's own re-entry on the scope. A null scope means nothing is
            // stored.
            restartScope.d = new OnboardingLambdas(2);
        }
    }

    /**
     * onContinue and onLangChange are checked for null at once. The language strings are not, and
     * a blank or missing initialLang falls back as noted below.
     */
    public static final void OnboardingScreen(String initialLang, String primaryLanguage, String secondaryLanguage,
            h6.a_2 onContinue, h6.c_2 onLangChange, n_2 composer, int changed) {
        i6.h.e(onContinue, "onContinue");
        i6.h.e(onLangChange, "onLangChange");
        composer.Q(-1653002703);
        String langCode = initialLang;
        // Each parameter gets its own 3-bit slot: the higher flag when composer.f or composer.h
        // reports it changed, else the lower one. For example, if only onLangChange changed and
        // changed is 0, dirty is 2|16|128|1024|16384 = 17554.
        int dirty = changed | (composer.f(initialLang) ? 4 : 2) | (composer.f(primaryLanguage) ? 32 : 16)
                | (composer.f(secondaryLanguage) ? 256 : 128)
                | (composer.h(onContinue) ? 2048 : 1024) | (composer.h(onLangChange) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, so the body is skipped only when every slot holds its
        // "unchanged" flag. 17554 masked by 0xb6db gives 17554, not 9362, so that case renders.
        if ((0xb6db & dirty) == 9362 && composer.y()) {
            composer.K();
        } else {
            composer.P(-50308697);
            AppColors colors = (AppColors) composer.k(AppThemeHost.colorsLocal);
            composer.r(false);
            composer.P(1638149770);
            // Remembered selected language, falling back to "en" when none was given
            Object remembered = composer.G();
            Q_2 empty = J.j_2.a;
            // A new holder is built only when the stored slot is still the J.j_2.a marker. On
            // later passes the stored holder is reused, so a new initialLang alone does not reset
            // the selection.
            if (remembered == empty) {
                remembered = o_2.B(q6.m_2.j0(initialLang) ? "en" : langCode);
                composer.a0(remembered);
            }
            W_2 selectedLang = (W_2) remembered;
            composer.r(false);
            V.k baseModifier = V.k.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            V.n_2 backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize, colors.bg, D_2.a_3);
            composer.P(733328855);
            u_2 boxPolicy = m_2.c(V.b_2.p, false, composer);
            composer.P(-1323940314);
            int boxHash = composer.N;
            h0_2 boxLocals = composer.n();
            q0.n_2 nodeFactory = q0.i_2.b;
            R.b_2 boxContent = Q4.b_2.F(backgroundModifier);
            composer.R();
            // The same sequence runs for each of the three layouts: create a node through
            // nodeFactory when composer.M is true, else call d0. Then set the policy and locals,
            // and write the hash only when it is new or differs from the stored one.
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            q0.h setMeasurePolicy = q0.i_2.e;
            o_2.H(composer, setMeasurePolicy, boxPolicy);
            q0.h setLocals = q0.i_2.d;
            o_2.H(composer, setLocals, boxLocals);
            q0.h setHash = q0.i_2.f;
            if (composer.M || !i6.h.a(composer.G(), boxHash)) {
                O0.a_2.q(boxHash, composer, boxHash, setHash);
            }
            O0.a_2.r(0, boxContent, new y0_2(composer), composer, 2058660585);
            // The background is emitted inside the outer box before the column, so it comes first
            // among the box's children.
            OnboardingBackground(0, composer);
            V.n_2 columnModifier = A_2.c(androidx.compose.foundation.layout.b_2.c(e0_2.a(fillMaxSize, t_2.G(composer)), 22, 14),
                    A_2.a(composer));
            composer.P(-483455358);
            u_2 columnPolicy = q_2.a(A.g_2.c, V.b_2.v, composer);
            composer.P(-1323940314);
            int columnHash = composer.N;
            h0_2 columnLocals = composer.n();
            R.b_2 columnContent = Q4.b_2.F(columnModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setMeasurePolicy, columnPolicy);
            o_2.H(composer, setLocals, columnLocals);
            if (composer.M || !i6.h.a(composer.G(), columnHash)) {
                O0.a_2.q(columnHash, composer, columnHash, setHash);
            }
            O0.a_2.r(0, columnContent, new y0_2(composer), composer, 2058660585);
            // Reads the current code from the holder. The picker gets that value, not initialLang.
            String value = (String) selectedLang.getValue();
            composer.P(-862224443);
            // Recreate the selection callback only when onLangChange changed
            int langChangeChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object rememberedCallback = composer.G();
            if (langChangeChanged != 0 || rememberedCallback == empty) {
                // The new callback captures both onLangChange and the same selectedLang holder
                // that the texts below read.
                rememberedCallback = new D.r_2(onLangChange, selectedLang, 2);
                composer.a0(rememberedCallback);
            }
            h6.c_2 onSelectLanguage = (h6.c_2) rememberedCallback;
            composer.r(false);
            N0_2 lang = selectedLang;
            LanguagePickerKt.LanguagePicker(value, primaryLanguage, secondaryLanguage, onSelectLanguage, null, composer,
                    dirty & 0x3f0, 16);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 28));
            V.n_2 iconRowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F);
            V.f_2 iconAlignment = V.b_2.q;
            composer.P(733328855);
            u_2 iconBoxPolicy = m_2.c(iconAlignment, false, composer);
            composer.P(-1323940314);
            int iconBoxHash = composer.N;
            h0_2 iconBoxLocals = composer.n();
            R.b_2 iconBoxContent = Q4.b_2.F(iconRowModifier);
            composer.R();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.d0();
            }
            o_2.H(composer, setMeasurePolicy, iconBoxPolicy);
            o_2.H(composer, setLocals, iconBoxLocals);
            if (composer.M || !i6.h.a(composer.G(), iconBoxHash)) {
                O0.a_2.q(iconBoxHash, composer, iconBoxHash, setHash);
            }
            O0.a_2.r(0, iconBoxContent, new y0_2(composer), composer, 2058660585);
            // The logo sits alone in its own box, and v.c_2.h right after closes that box before
            // the next spacer.
            BrandLogo.Logo(84, null, composer, 6);
            v.c_2.h(composer, false, true, false, false);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 40));
            // Only an exact "ru" picks Russian. "en", "de" or any other code all give the English
            // headline, and the same rule repeats for the body text and the entries.
            String headline = i6.h.a((String) lang.getValue(), "ru")
                    ? "ТВОИ БУДИЛЬНИКИ ТЕПЕРЬ ГОВОРЯТ"
                    : "YOUR ALARMS CAN TALK NOW";
            String bodyText = i6.h.a((String) lang.getValue(), "ru")
                    ? "Выбери своего персонажа и цель"
                    : "Pick your character and goal";
            composer.P(995685512);
            O0_2 typographyLocal = TextStyleDefaults.textStylesLocal;
            AppTextStyles headlineStyles = (AppTextStyles) composer.k(typographyLocal);
            composer.r(false);
            z_2 displayLarge = headlineStyles.display;
            V.n_2 headlineModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F);
            J0.i_2 textAlign = new J0.i_2(5);
            // The headline uses the display style and J0.i_2 built with 5. The body text below
            // passes null there instead.
            q0_2.b(headline, headlineModifier, colors.text, 0L, 0L, textAlign, 0L, 0, false, 0, 0, displayLarge,
                    composer, 48, 0, 65016);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 8));
            composer.P(995685512);
            AppTextStyles bodyStyles = (AppTextStyles) composer.k(typographyLocal);
            composer.r(false);
            z_2 bodyLarge = bodyStyles.bodyL;
            q0_2.b(bodyText, androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F), colors.text2, 0L, 0L,
                    null, 0L, 0, false, 0, 0, bodyLarge, composer, 48, 0, 65528);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 32));
            // Computed once here, so all three carousel entries share one language check.
            boolean isRussian = i6.h.a((String) lang.getValue(), "ru");
            // Each entry takes a question, a short label, a name, a quoted line and a colour from
            // D_2.c, in that order.
            LanguageEntry wakeUpEntry = new LanguageEntry(isRussian
                    ? "Кто разбудит тебя утром?"
                    : "Who wakes you in the morning?", isRussian ? "Подъём" : "Wake up",
                    isRussian ? "Мама" : "Mama",
                    isRussian
                    ? "«Просыпайся, родной. Кофе уже готов.»"
                    : "“Morning, love. The coffee’s ready.”", D_2.c(4294223234L));
            LanguageEntry workoutEntry = new LanguageEntry(isRussian
                    ? "Кто не даст пропустить тренировку?"
                    : "Who won’t let you skip a workout?",
                    isRussian ? "Тренировка" : "Workout",
                    isRussian ? "Сержант" : "Sergeant",
                    isRussian
                    ? "«На ноги, боец. Тренировка ждёт.»"
                    : "“On your feet, soldier. Training’s waiting.”", D_2.c(4286232796L));
            // The carousel gets the three entries in this fixed order: wake-up, workout, then
            // medication.
            LanguageCarouselKt.languageCarousel(U5.k.l0(new LanguageEntry[]{wakeUpEntry, workoutEntry,
                    new LanguageEntry(isRussian
                    ? "Кто напомнит тебе про лекарство?"
                    : "Who reminds you to take your meds?",
                    isRussian ? "Лекарство" : "Medication",
                    isRussian ? "Бабушка" : "Granny",
                    isRussian
                    ? "«Время таблеточки, золотой мой.»"
                    : "“Pill time, sweetheart.”", D_2.c(4293445498L))}),
                    androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F), (runtime.Composer) composer, 56);
            // One value sets both the spacer before the button and the button's own height, so
            // they change together.
            float buttonHeight = 56;
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, buttonHeight));
            V.n_2 buttonModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F),
                    buttonHeight);
            C.d_2 buttonShape = C.e_2.a(18);
            L_2 defaultPadding = H.h.a;
            H.t_2.a(onContinue, buttonModifier, false, buttonShape, H.h.a(colors.accent, colors.onAccent, composer),
                    null, null, null,
                    R.g_2.b(composer, -1776359227, new d0_2(8, lang)), composer, dirty >> 9 & 0xe | 0x30000030, 228);
            c3.a_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 24));
            // These closing calls after the final spacer pair up with the group openings made for
            // the column and the outer box. Adding or removing a nested layout means changing both
            // ends together.
            composer.r(false);
            composer.r(true);
            v.c_2.h(composer, false, false, false, true);
            composer.r(false);
            composer.r(false);
        }
        m0_2 restartScope = composer.t();
        if (restartScope != null) {
            // The scope keeps the original arguments and changed, not dirty, so a re-run
            // recomputes every flag from scratch.
            restartScope.d = new OnboardingScreenLambda(initialLang, primaryLanguage, secondaryLanguage, onContinue,
                    onLangChange, changed);
        }
    }

    // Subtracts amount from both components of a packed float pair, never going below zero
    public static final long shrinkBy(long packed, float amount) {
        // Each component is clamped separately. For components 10 and 3 with amount 5, the result
        // is 5 and 0, not 5 and -2.
        return b4.a_2.c(Math.max(0.0F, a0.a_2.b(packed) - amount), Math.max(0.0F, a0.a_2.c(packed) - amount));
    }
}
