/*
 * Builds lifecycle view models from the class-to-provider map Dagger injects, trying an exact
 * class match before any assignable key.
 */
package com.syviro.metaverse.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.d("create(%s)", modelClass)
        // Without an exact match, the last assignable entry wins
        val creator = creators[modelClass] ?: creators
            .asSequence()
            .lastOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")

        // Provider failures reach callers wrapped as a RuntimeException; the cast above is
        // unchecked, so a wrongly typed entry fails later, at the caller's assignment.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
