/*
 * Binds the Factory interface to the singleton ViewModelFactory so callers can inject the
 * interface.
 */
package com.syviro.metaverse.di.viewmodel

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
interface ViewModelFactoryModule {

    @Binds
    fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
