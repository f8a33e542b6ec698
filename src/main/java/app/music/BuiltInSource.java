/*
 * A music source backed by an app resource ID; two instances are equal when their IDs match, the
 * hash is the ID's Integer hash, and toString prints "BuiltIn(resId=<id>)".
 */
package app.music;

import app.alarm.async.Format;

public final class BuiltInSource extends MusicSource {
    public final int resId;

    public BuiltInSource(int i) {
        this.resId = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BuiltInSource) && this.resId == ((BuiltInSource) other).resId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    public final String toString() {
        return Format.appendTail(new StringBuilder("BuiltIn(resId="), this.resId, ")");
    }
}
