/*
 * List row that holds either a Persona or, when persona is null, divider text. The one-argument
 * constructor gives an empty divider text.
 */
package app.alarm.ui2;

public final class PersonaRow {
    public final String dividerText;
    public final Persona persona;

    public PersonaRow(Persona persona) {
        this(persona, "");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonaRow)) {
            return false;
        }
        PersonaRow personaRow = (PersonaRow) obj;
        if (!i6.h.a(this.persona, personaRow.persona) || !i6.h.a(this.dividerText, personaRow.dividerText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Persona persona = this.persona;
        // A null persona hashes as 0, so divider rows are hashed and compared by their text alone.
        return this.dividerText.hashCode() + ((persona == null ? 0 : persona.hashCode()) * 31);
    }

    public final String toString() {
        return "Row(persona=" + this.persona + ", dividerText=" + this.dividerText + ")";
    }

    public PersonaRow(Persona persona, String dividerText) {
        this.persona = persona;
        this.dividerText = dividerText;
    }
}
