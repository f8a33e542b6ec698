/*
 * Immutable pairing of a language code with its display label. Equality and the hash use both
 * fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import java.util.Objects;

public final class LanguageOption {
    public final String code;

    public final String label;

    public LanguageOption(String code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageOption)) {
            return false;
        }
        LanguageOption languageOption = (LanguageOption) obj;
        return Objects.equals(this.code, languageOption.code) && Objects.equals(this.label, languageOption.label);
    }

    @Override
    public final int hashCode() {
        // Worked example: code "a" (hash 97) with label "b" (hash 98) gives 97*31+98 = 3105.
        return this.label.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The prefix is "Lang(", not the class name, so the text reads like Lang(code=en,
        // label=English).
        StringBuilder sb = new StringBuilder("Lang(code=");
        sb.append(this.code);
        sb.append(", label=");
        return Format.appendTail(sb, this.label, ")");
    }
}
