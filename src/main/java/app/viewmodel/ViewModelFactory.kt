package app.viewmodel

import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2

class ViewModelFactory(vararg initializers: InitializerEntry<*>) : i0_2.b_2 {

    private val initializers: Array<out InitializerEntry<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : g0_2> b(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is invoked, and the last registered match wins.
        val viewModel = initializers.fold(null as g0_2?) { pre, entry ->
            if (entry.clazz == modelClass) {
                entry.initializer(extras) as? g0_2
            } else pre
        }
        // Throws IllegalArgumentException when no entry matched.
        require(viewModel != null) {
            "No initializer set for given class ${modelClass.name}"
        }

        return viewModel as T
    }


}
