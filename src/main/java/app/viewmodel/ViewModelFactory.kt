/*
 * Builds ViewModels by calling the initializer whose class equals the requested class and passing
 * it the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
class ViewModelFactory(vararg initializers: InitializerEntry<*>) : ViewModelProvider.Factory {

    private val initializers: Array<out InitializerEntry<*>> = initializers

    /** ViewModelProvider asks without extras: the initializers get none. */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.EmptyCreationExtras)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold calls every matching initializer, so with duplicate classes each one is built
        // and the last one wins.
        val viewModel = initializers.fold(null as ViewModel?) { pre, entry ->
            if (entry.clazz == modelClass) {
                entry.initializer(extras)
            } else pre
        }
        // If no entry matches, this throws IllegalArgumentException.
        require(viewModel != null) {
            "No initializer set for given class ${modelClass.name}"
        }

        return viewModel as T
    }


}
