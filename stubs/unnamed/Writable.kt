// Stand-in for DataStore's write scope (decompiler name Writable): writes a whole new value.
package unnamed

interface Writable<T> {
    suspend fun writeValue(value: T)
}
