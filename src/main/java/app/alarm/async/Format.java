package app.alarm.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's outlined data-class helpers: a hash step adds a field's hash to the running value and
 * multiplies by the given factor; a toString step appends the last field and the closing text.
 * The other outline names extend this class.
 */
public class Format {
    public static int hashString(int hash, int factor, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * factor;
    }

    public static int hashCombine(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int hashStep(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int combineHash(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int combineString(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int combine(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int appendHash(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int c(int hash, int factor, Object field) {
        return hashString(hash, factor, field);
    }

    public static int hashInt(int field, int hash, int factor) {
        return (hash + Integer.hashCode(field)) * factor;
    }

    public static int hashStep(int field, int hash, int factor) {
        return hashInt(field, hash, factor);
    }

    public static int combineInt(int field, int hash, int factor) {
        return hashInt(field, hash, factor);
    }

    public static int combineHashInt(int field, int hash, int factor) {
        return hashInt(field, hash, factor);
    }

    public static int appendIntHash(int field, int hash, int factor) {
        return hashInt(field, hash, factor);
    }

    public static int b(int field, int hash, int factor) {
        return hashInt(field, hash, factor);
    }

    public static int hashLong(long field, int hash, int factor) {
        return (hash + Long.hashCode(field)) * factor;
    }

    public static int combineLong(long field, int hash, int factor) {
        return hashLong(field, hash, factor);
    }

    public static int hashBoolean(int hash, int factor, boolean field) {
        return (hash + Boolean.hashCode(field)) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean field) {
        return hashBoolean(hash, factor, field);
    }

    public static String appendTail(StringBuilder sb, Object field, String tail) {
        sb.append(field);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendInt(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String finish(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String finishToString(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String appendString(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String closeWith(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String closeWithString(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String closeWithInt(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String appendClosing(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static String appendAndBuild(StringBuilder sb, Object field, String tail) {
        return appendTail(sb, field, tail);
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }

    public static StringBuilder pathBuilder(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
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
        StringBuilder sb = numberBuilder(first, prefix, middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder checkedBuilder(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new StringBuilder();
    }
}
