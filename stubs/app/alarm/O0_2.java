// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport under its minified name.
package app.alarm;

public abstract class O0_2 {
}
