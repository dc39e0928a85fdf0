package app.viewmodel

import androidx.lifecycle.g0_2

/**
 * Pairs a ViewModel class with the lambda that builds it from extras.
 */
class InitializerEntry<T : g0_2>
    (
    val clazz: Class<T>,

    val initializer: (CreationExtras) -> T
)
