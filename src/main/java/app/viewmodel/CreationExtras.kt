package app.viewmodel

/**
 * Each instance starts with its own empty map; subclasses add entries to it.
 */
abstract class CreationExtras {
    /**
     * Key for ViewModel factories to provide external data.
     */
    interface Key<T>

    val extras: MutableMap<Key<*>, Any?>

    init {
        extras = mutableMapOf()
    }

    /**
     * Returns the associated value or null if the [key] is unknown.
     */
    abstract operator fun <T> get(key: Key<T>): T?


    /**
     * Implementation of [CreationExtras] that doesn't contain any extras.
     */
    object EmptyCreationExtras : CreationExtras() {
        // Ignores the extras map and returns null for every key.
        override fun <T> get(key: Key<T>): T? = null
    }
}
