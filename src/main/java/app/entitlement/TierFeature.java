/*
 * Names four kinds of tier-gated feature. The constructor takes no arguments and does nothing.
 */
package app.entitlement;

public enum TierFeature {
    PERSONA,
    GOAL,
    LANGUAGE,
    REGENERATE;

    TierFeature() {
    }
}
