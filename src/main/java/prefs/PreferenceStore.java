package prefs;

/**
 * In-process values: the device language seeded at start-up, and the account last signed in
 * during this process (email and user id), which the welcome and sign-in screens offer.
 */
public final class PreferenceStore {
    public static String language;
    static String lastEmail;
    static String lastUserId;

    private PreferenceStore() {
    }

    /** The last account as (email, user id), or null when none was signed in. */
    public static core.ComponentPair current() {
        return lastEmail == null ? null : new core.ComponentPair(lastEmail, lastUserId);
    }

    public static T5.g_2 load() {
        return lastEmail == null ? null : new T5.g_2(lastEmail, lastUserId);
    }
}
