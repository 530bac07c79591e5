/*
 * Declares a Dagger Android injector for each of the two activities; each annotated method yields
 * a generated subcomponent that injects that activity's fields.
 */
package com.syviro.metaverse.di

import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.barcode.BarcodeScanActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Binds all sub-components within the app.
 */
@Module
interface ActivityModule {

    @ContributesAndroidInjector
    fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    fun barcodeScanActivity(): BarcodeScanActivity

}
