// Stand-in for androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate as ReminderUtils.createScope builds it.
package storescope;

import corruption.FlowWrapper;

import datastore.PreferencesSpec;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public class ScopeHandle extends PreferencesSpec {
    public ScopeHandle(String name, FlowWrapper corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        // Only the name reaches the base class, and the corruption handler, migrations and scope
        // are dropped, unlike the real delegate, which keeps them to build its DataStore.
        super(name);
    }
}
