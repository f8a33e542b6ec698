// Stand-in for com.google.android.gms.common.internal.Preconditions.
package checks;

public final class Checks {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
