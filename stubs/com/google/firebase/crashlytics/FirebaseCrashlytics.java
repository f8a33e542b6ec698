// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: there is no Crashlytics backend, so log messages are dropped.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    public void log(String message) {
    }
}
