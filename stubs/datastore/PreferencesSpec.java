// Stand-in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate: names the file
// "datastore/<name>.preferences_pb" (see tasks/BackgroundTask kind 25).
package datastore;

public class PreferencesSpec {
    public final String name;

    public PreferencesSpec(String name) {
        this.name = name;
    }
}
