// Stand-in for com.google.firebase.FirebaseApp: the default app, holding a Crashlytics stand-in that drops reports.
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp("[DEFAULT]");
    private final String name;
    public final ComponentRuntime runtime = new ComponentRuntime(new FirebaseCrashlytics());

    protected FirebaseApp(String name) {
        this.name = name;
    }

    /**
     * Always returns the default app; Firebase throws if it was never initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public String getName() {
        return name;
    }

    public <T> T get(Class<T> type) {
        return runtime.getComponent(type);
    }
}
