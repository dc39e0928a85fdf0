/*
 * Editable CreationExtras seeded with another instance's entries, with values read and written by
 * typed key.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras
) : CreationExtras() {

    init {
        extras += initialExtras.extras
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    operator fun <T> set(key: CreationExtras.Key<T>, value: T?) {
        extras[key] = value
    }
}
