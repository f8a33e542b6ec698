package app.language.ui;

import java.util.Objects;

/**
 * One carousel page: the question, its scenario and persona, the persona's quote, and the accent
 * color. Equal values make equal entries, so a rebuilt list still keys the carousel effect the same.
 */
public final class LanguageEntry {
    public final String question;
    public final String scenario;
    public final String persona;
    public final String quote;
    public final long color;

    public LanguageEntry(String question, String scenario, String persona, String quote, long color) {
        this.question = question;
        this.scenario = scenario;
        this.persona = persona;
        this.quote = quote;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LanguageEntry)) {
            return false;
        }
        LanguageEntry other = (LanguageEntry) obj;
        return question.equals(other.question) && scenario.equals(other.scenario) && persona.equals(other.persona)
                && quote.equals(other.quote) && color == other.color;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(question, scenario, persona, quote, color);
    }
}
