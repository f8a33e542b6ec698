/*
 * Value key made of persona, goal and language, usable in hashed collections and convertible to a
 * single pipe-joined string.
 */
package app.alarm.ui2;

import app.alarm.async.Format;
import helpers.BitHasher;

public final class SlotKey {

    public final String persona;
    public final String goal;
    public final String language;

    public SlotKey(String persona, String goal, String language) {
        this.persona = persona;
        this.goal = goal;
        this.language = language;
    }

    public final String toKeyString() {
        // Joins the parts with "|" in persona, goal, language order; for example, ("coach",
        // "sleep", "en") gives "coach|sleep|en". A null part appears as "null".
        return this.persona + "|" + this.goal + "|" + this.language;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotKey)) {
            return false;
        }
        SlotKey slotKey = (SlotKey) obj;
        if (!i6.h.a(this.persona, slotKey.persona)) {
            return false;
        }
        if (!i6.h.a(this.goal, slotKey.goal)) {
            return false;
        }
        if (!i6.h.a(this.language, slotKey.language)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // persona and language are dereferenced, so both must be non-null for hashing. goal is
        // folded in through Format.hashString.
        return this.language.hashCode() + Format.hashString(this.persona.hashCode() * 31, 31, this.goal);
    }

    @Override
    public final String toString() {
        return BitHasher.appendTail(new StringBuilder("Slot(persona=").append(this.persona).append(", goal=").append(this.goal).append(", language="), this.language, ")");
    }
}
