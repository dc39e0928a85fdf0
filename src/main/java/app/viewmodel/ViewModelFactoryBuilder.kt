package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers: MutableList<InitializerEntry<*>> = mutableListOf<InitializerEntry<*>>()

    /**
     * Adds "initializer" block to the ViewModelFactory Builder.
     *
     * @param T The class type of ViewModel created by this initializer
     * @param clazz The class of the ViewModel created by this initializer
     * @param initializer A lambda that uses [CreationExtras] to create an instance of T
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // Duplicate classes are kept; the built factory uses the last added.
        initializers.add(InitializerEntry(clazz.java, initializer))
    }


    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the list, so initializers added after build never reach this
        // factory.
        return ViewModelFactory(*initializers.toTypedArray())
    }
}
