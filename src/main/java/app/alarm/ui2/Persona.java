/*
 * Immutable value holding a persona's slug, display name, and premium and locked flags. equals
 * compares all four fields, and hashCode combines the same four, so equal personas produce equal
 * hashes and behave consistently as map keys or set members.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import kotlin.jvm.internal.Intrinsics;

public final class Persona {

    public final String slug;

    public final String name;

    public final boolean premium;

    public final boolean locked;

    public Persona(String slug, String name, boolean premium, boolean locked) {
        this.slug = slug;
        this.name = name;
        this.premium = premium;
        this.locked = locked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Persona)) {
            return false;
        }
        Persona persona = (Persona) obj;
        if (!Intrinsics.areEqual(this.slug, persona.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, persona.name)) {
            return false;
        }
        if (this.premium != persona.premium) {
            return false;
        }
        return this.locked == persona.locked;
    }

    @Override
    public final int hashCode() {
        // The Format helpers fold name and then premium onto the slug hash using factor 31. locked
        // is added last, with no multiplier.
        int hash = Format.hashBoolean(Format.hashString(this.slug.hashCode() * 31, 31, this.name), 31, this.premium);
        return Boolean.hashCode(this.locked) + hash;
    }

    @Override
    public final String toString() {
        return "Persona(slug=" + slug + ", name=" + name + ", premium=" + premium + ", locked=" + locked + ")";
    }
}
