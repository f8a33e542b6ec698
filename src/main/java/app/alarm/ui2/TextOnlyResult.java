/*
 * Pairs a text with an integer variant id as a value object whose equality and hash both use the
 * two fields.
 */
package app.alarm.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class TextOnlyResult {
    public final String text;
    public final int variantId;

    public TextOnlyResult(String text, int variantId) {
        this.text = text;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextOnlyResult)) {
            return false;
        }
        TextOnlyResult textOnlyResult = (TextOnlyResult) obj;
        String otherText = textOnlyResult.text;
        return Intrinsics.areEqual(this.text, otherText) && this.variantId == textOnlyResult.variantId;
    }

    @Override
    public final int hashCode() {
        // Text hash times 31 plus the variant id; for text "a" (hash 97) and variant 5 that is 97
        // * 31 + 5 = 3012.
        return Integer.hashCode(this.variantId) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TextOnlyResult(text=" + this.text + ", variantId=" + this.variantId + ")";
    }
}
