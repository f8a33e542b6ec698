/*
 * Immutable persona value made of a slug, a name and a blurb. Equality, the hash and the text form
 * are each built from all three fields.
 */
package app.alarm.ui2;

import app.alarm.async.Format;

import java.util.Objects;

public final class FreePersona {
    public final String slug;
    public final String name;
    public final String blurb;

    public FreePersona(String slug, String name, String blurb) {
        this.slug = slug;
        this.name = name;
        this.blurb = blurb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreePersona)) {
            return false;
        }
        FreePersona freePersona = (FreePersona) obj;
        // Two personas are equal only when the slug, the name and the blurb all match.
        return Objects.equals(this.slug, freePersona.slug) && Objects.equals(this.name, freePersona.name) && Objects.equals(this.blurb, freePersona.blurb);
    }

    @Override
    public final int hashCode() {
        // The slug's hash is scaled by 31 and folded together with the name through
        // Format.hashString, then the blurb's hash is added. Personas that are equal by equals
        // therefore get the same hash.
        return this.blurb.hashCode() + Format.hashString(this.slug.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FreePersona(slug=");
        sb.append(this.slug);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", blurb=");
        // Produces text such as FreePersona(slug=x, name=y, blurb=z), with the blurb followed by
        // the closing parenthesis.
        return Format.appendTail(sb, this.blurb, ")");
    }
}
