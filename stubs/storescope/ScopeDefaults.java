// Stand-in for the default produceMigrations of androidx.datastore.preferences.preferencesDataStore: no migrations.
package storescope;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScopeDefaults {
    public static final Function1<Context, List<Object>> noMigrations = context -> Collections.emptyList();
}
