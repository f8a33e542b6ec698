/*
 * Holds one tier's allowed personas, goals and languages plus its numeric caps and feature flags,
 * all as final fields. Only tier and personas are read by the checks here: the tier string drives
 * isUnsigned, isPro and isAvailable, and hasPersona matches a lower-cased slug against personas.
 * equals, hashCode and toString cover all fifteen fields in constructor order, so two instances
 * are equal only when every list and number matches.
 */
package app.entitlement;

import A.F_2;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import v.c_2;

public final class TierCapabilities {
    public final List<String> goals;
    public final List<String> languages;
    public final int magicDailyCap;

    public final boolean preambleEditable;
    public final List<String> personas;
    public final int poolSizeMax;
    public final boolean poolAutoGrow;
    public final boolean regenerateSlot0Only;

    public final int regenerateDailyCap;
    public final boolean regenerateAnySlot;
    public final int reminderActiveCap;

    public final int reminderGenDailyCap;
    public final int reminderUiMutationCap;

    public final boolean reminderVoiceFire;
    /**
     * Compared as an exact, case-sensitive string. "pro", "free" and "unsigned" are the values
     * these checks recognise; "Pro" would count as neither pro nor available.
     */
    public final String tier;

    /**
     * Parameter order differs from field declaration order. equals, hashCode and toString all
     * follow this constructor order.
     */
    public TierCapabilities(String tier, List<String> personas,
            List<String> goals, List<String> languages,
            int poolSizeMax, boolean poolAutoGrow,
            boolean regenerateSlot0Only, int regenerateDailyCap,
            boolean regenerateAnySlot, int magicDailyCap,
            int reminderActiveCap, int reminderUiMutationCap,
            int reminderGenDailyCap, boolean reminderVoiceFire,
            boolean preambleEditable) {
        this.tier = tier;
        this.personas = personas;
        this.goals = goals;
        this.languages = languages;
        this.poolSizeMax = poolSizeMax;
        this.poolAutoGrow = poolAutoGrow;
        this.regenerateSlot0Only = regenerateSlot0Only;
        this.regenerateDailyCap = regenerateDailyCap;
        this.regenerateAnySlot = regenerateAnySlot;
        this.magicDailyCap = magicDailyCap;
        this.reminderActiveCap = reminderActiveCap;
        this.reminderUiMutationCap = reminderUiMutationCap;
        this.reminderGenDailyCap = reminderGenDailyCap;
        this.reminderVoiceFire = reminderVoiceFire;
        this.preambleEditable = preambleEditable;
    }

    /**
     * True for "pro" and "free". False for "unsigned" and for any other value, so a tier of
     * "trial" gives false.
     */
    public final boolean isAvailable() {
        return !isUnsigned() && (isPro() || Intrinsics.areEqual(this.tier, "free"));
    }

    /**
     * The slug is lower-cased with Locale.ROOT, so the result does not depend on the device
     * locale. Entries in personas are not lower-cased, so a stored "Coach" never matches, even for
     * the slug "Coach".
     */
    public final boolean hasPersona(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        String lower = slug.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        return this.personas.contains(lower);
    }

    public final boolean isPro() {
        return Intrinsics.areEqual(this.tier, "pro");
    }

    public final boolean isUnsigned() {
        return Intrinsics.areEqual(this.tier, "unsigned");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TierCapabilities)) {
            return false;
        }
        TierCapabilities other = (TierCapabilities) obj;
        return Intrinsics.areEqual(this.tier, other.tier)
            && Intrinsics.areEqual(this.personas, other.personas)
            && Intrinsics.areEqual(this.goals, other.goals)
            && Intrinsics.areEqual(this.languages, other.languages)
            && this.poolSizeMax == other.poolSizeMax
            && this.poolAutoGrow == other.poolAutoGrow
            && this.regenerateSlot0Only == other.regenerateSlot0Only
            && this.regenerateDailyCap == other.regenerateDailyCap
            && this.regenerateAnySlot == other.regenerateAnySlot
            && this.magicDailyCap == other.magicDailyCap
            && this.reminderActiveCap == other.reminderActiveCap
            && this.reminderUiMutationCap == other.reminderUiMutationCap
            && this.reminderGenDailyCap == other.reminderGenDailyCap
            && this.reminderVoiceFire == other.reminderVoiceFire
            && this.preambleEditable == other.preambleEditable;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, and preambleEditable's
        // Boolean.hashCode is added last without a further multiply. A null tier or list throws
        // NullPointerException here.
        int result = this.tier.hashCode() * 31;
        result = (this.personas.hashCode() + result) * 31;
        result = (this.goals.hashCode() + result) * 31;
        result = (this.languages.hashCode() + result) * 31;
        result = c_2.b(c_2.b(F_2.b(this.poolSizeMax, result, 31), 31, this.poolAutoGrow), 31, this.regenerateSlot0Only);
        result = c_2.b(F_2.b(this.regenerateDailyCap, result, 31), 31, this.regenerateAnySlot);
        result = F_2.b(this.magicDailyCap, result, 31);
        result = F_2.b(this.reminderActiveCap, result, 31);
        result = F_2.b(this.reminderUiMutationCap, result, 31);
        result = c_2.b(F_2.b(this.reminderGenDailyCap, result, 31), 31, this.reminderVoiceFire);
        return Boolean.hashCode(this.preambleEditable) + result;
    }

    @Override
    public final String toString() {
        return "TierCapabilities("
                + "tier=" + this.tier
                + ", personas=" + this.personas
                + ", goals=" + this.goals
                + ", languages=" + this.languages
                + ", poolSizeMax=" + this.poolSizeMax
                + ", poolAutoGrow=" + this.poolAutoGrow
                + ", regenerateSlot0Only=" + this.regenerateSlot0Only
                + ", regenerateDailyCap=" + this.regenerateDailyCap
                + ", regenerateAnySlot=" + this.regenerateAnySlot
                + ", magicDailyCap=" + this.magicDailyCap
                + ", reminderActiveCap=" + this.reminderActiveCap
                + ", reminderUiMutationCap=" + this.reminderUiMutationCap
                + ", reminderGenDailyCap=" + this.reminderGenDailyCap
                + ", reminderVoiceFire=" + this.reminderVoiceFire
                + ", preambleEditable=" + this.preambleEditable
                + ")";
    }
}
