/*
 * Builds ViewModels from an injected map of class to Provider. An exact key match wins; otherwise
 * the first key in map iteration order that is a subclass of the requested class is used. No match
 * throws IllegalArgumentException.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModelMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var provider = viewModelMap[modelClass]
        if (provider == null) {
            // Fall back to the first registered class that modelClass is a supertype of
            for (key in viewModelMap.keys) {
                if (modelClass.isAssignableFrom(key)) {
                    provider = viewModelMap[key]
                    break
                }
            }
        }
        if (provider == null) {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
        // The cast is unchecked, and each call asks the provider again.
        return provider.get() as T
    }
}
