/*
 * Static helpers that build hash codes and strings one step at a time. A hash is chained by
 * passing each step's result in as the next call's hash. The string helpers return the
 * StringBuilder, so more calls can keep appending before appendTail turns it into the final
 * string.
 */
package app.alarm.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's outlined data-class helpers: a hash step adds a field's hash to the running value and
 * multiplies by the given factor; a toString step appends the last field and the closing text.
 * The other outline names extend this class.
 */
public class Format {
    public static int hashString(int hash, int factor, Object field) {
        // A null field adds 0; for example hashString(0, 31, "a") gives (0 + 97) * 31 = 3007.
        return (hash + (field == null ? 0 : field.hashCode())) * factor;
    }

    public static int hashInt(int field, int hash, int factor) {
        return (hash + Integer.hashCode(field)) * factor;
    }

    public static int hashLong(long field, int hash, int factor) {
        return (hash + Long.hashCode(field)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean field) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(0, 31, true) gives
        // 38161.
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static String appendTail(StringBuilder sb, Object field, String tail) {
        sb.append(field);
        sb.append(tail);
        return sb.toString();
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb;
    }

    public static StringBuilder numberBuilder(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilder(int first, int second, String prefix, String middle, String suffix) {
        // Example: newBuilder(2, 5, "(", ",", ")") builds "(2,5)".
        StringBuilder sb = numberBuilder(first, prefix, middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder checkedBuilder(Object value, String expression) {
        // Throws when value is null, with expression in the message; otherwise returns a fresh
        // empty builder.
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder();
    }
}
