package phrases;

import java.util.Locale;

/** The form of a phrase that cache keys are made from. */
public final class PhraseText {
    private PhraseText() {
    }

    /** Lowercased, trimmed, inner whitespace collapsed and trailing punctuation dropped. */
    public static String normalize(String text) {
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ").replaceAll("[\\p{Punct}\\s]+$", "");
    }
}
