/*
 * Assembles the application-wide Dagger graph from the injection-support, view-model, activity,
 * fragment, service and SDK modules. The component carries the singleton scope, so every
 * @Singleton provider yields one instance for as long as this component lives.
 */
package com.syviro.metaverse.di

import android.app.Application

import com.syviro.metaverse.di.viewmodel.ViewModelFactoryModule
import com.syviro.metaverse.di.viewmodel.ViewModelModule
import com.syviro.metaverse.ui.MetaverseApp

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ViewModelModule::class,
        ViewModelFactoryModule::class,
        ActivityModule::class,
        FragmentModule::class,
        ServiceModule::class,
        SdkModule::class]
)
/**
 * Extending AndroidInjector lets the built component inject MetaverseApp's own members.
 */
interface AppComponent : AndroidInjector<MetaverseApp> {

    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MetaverseApp>() {

        /**
         * Puts the Application given at build time into the graph, where SdkModule uses it for
         * Room and the Google and Microsoft clients; Dagger's builder throws at build() if this
         * was not called.
         */
        @BindsInstance
        abstract fun application(application: Application): Builder
    }
}
