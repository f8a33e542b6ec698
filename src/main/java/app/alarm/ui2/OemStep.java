package app.alarm.ui2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A device-maker settings step. open leads to the settings screen; verify answers TRUE or FALSE
 * when an API can tell, and null when only the user can (then the answer is stored as
 * "perm_asserted_" + id). verifiable repeats whether verify has an API to ask; nothing reads it.
 */
public final class OemStep {
    public final String id;
    public final String title;
    public final String description;
    public final Function1<Context, Unit> open;
    public final Function1<Context, Boolean> verify;

    public OemStep(String id, String title, String description, boolean verifiable,
            Function1<Context, Unit> open, Function1<Context, Boolean> verify) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.open = open;
        this.verify = verify;
    }
}
