/*
 * A music source that carries only a message string; equality and hash both go by the message, so
 * two instances with the same text compare equal, and hashCode needs a non-null message.
 */
package app.music;

import support.BitHasher;

public final class LimitReached extends MusicSource {
    public final String message;

    public LimitReached(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitReached)) {
            return false;
        }
        return i6.h.a(this.message, ((LimitReached) other).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return BitHasher.appendTail(new StringBuilder("LimitReached(message="), this.message, ")");
    }
}
