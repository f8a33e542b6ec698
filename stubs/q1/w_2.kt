// Stand-in for androidx.datastore.core.InitializerApi under its minified name: a = updateData.
package q1

interface w_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
