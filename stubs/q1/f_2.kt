// Stand-in for DataStore's migration transform (the lambda of DataMigrationInitializer.runMigrations) under its
// minified name: runs each migration that applies and records its cleanUp.
package q1

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

class f_2(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (m in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = m as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
