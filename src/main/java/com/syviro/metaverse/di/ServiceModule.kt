/*
 * Empty Dagger module; AppComponent lists it, but it contributes no bindings.
 */
package com.syviro.metaverse.di

import dagger.Module

@Module
interface ServiceModule
