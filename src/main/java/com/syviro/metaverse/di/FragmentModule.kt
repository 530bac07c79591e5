/*
 * Registers a Dagger Android injector for each fragment type the app injects, one abstract method
 * per fragment. At compile time each annotated method becomes a small subcomponent plus a factory,
 * bound into a multibound map keyed by the fragment class. AndroidSupportInjectionModule in
 * AppComponent supplies that map, and at runtime an inject call looks up the fragment's class
 * there. None of these declarations lists extra modules or a scope, so every fragment draws only
 * on bindings already in AppComponent.
 */
package com.syviro.metaverse.di

import com.syviro.metaverse.ui.auth.clever.CleverLoginFragment
import com.syviro.metaverse.ui.auth.create.CreateAccountFragment
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginFragment
import com.syviro.metaverse.ui.auth.google.GoogleLoginFragment
import com.syviro.metaverse.ui.auth.login.LoginFragment
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginFragment
import com.syviro.metaverse.ui.auth.selection.AuthMethodSelectionFragment
import com.syviro.metaverse.ui.auth.username.SetUsernameFragment
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment
import com.syviro.metaverse.ui.detail.group.GroupDetailFragment
import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment
import com.syviro.metaverse.ui.detail.user.ProfileFragment
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameFragment
import com.syviro.metaverse.ui.main.MainFragment
import com.syviro.metaverse.ui.main.favorites.FavoritesFragment
import com.syviro.metaverse.ui.main.history.HistoryFragment
import com.syviro.metaverse.ui.main.inventory.InventoryFragment
import com.syviro.metaverse.ui.main.profile.ProfileContainerFragment
import com.syviro.metaverse.ui.main.profile.StubProfileFragment
import com.syviro.metaverse.ui.map.MapFragment
import com.syviro.metaverse.ui.settings.SettingsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Binds all sub-components within the appScope.
 */
@Module
interface FragmentModule {

    /**
     * Only the return type matters to Dagger; the method itself is never called. A fragment with
     * no entry here fails at its inject call because no factory is bound for its class, so each
     * newly injected fragment needs its own method.
     */
    @ContributesAndroidInjector
    fun mainFragment(): MainFragment

    @ContributesAndroidInjector
    fun inventoryFragment(): InventoryFragment

    @ContributesAndroidInjector
    fun favoritesFragment(): FavoritesFragment

    @ContributesAndroidInjector
    fun historyFragment(): HistoryFragment

    @ContributesAndroidInjector
    fun stubProfileFragment(): StubProfileFragment

    @ContributesAndroidInjector
    fun profileContainerFragment(): ProfileContainerFragment

    /**
     * To give a single fragment bindings of its own, list a module in this annotation's modules
     * parameter instead of adding it to AppComponent.
     */
    @ContributesAndroidInjector
    fun mapFragment(): MapFragment

    @ContributesAndroidInjector
    fun groupDetailFragment(): GroupDetailFragment

    @ContributesAndroidInjector
    fun profileFragment(): ProfileFragment

    @ContributesAndroidInjector
    fun storyboardDetailFragment(): StoryboardDetailFragment

    @ContributesAndroidInjector
    fun authMethodSelectionFragment(): AuthMethodSelectionFragment

    @ContributesAndroidInjector
    fun loginFragment(): LoginFragment

    @ContributesAndroidInjector
    fun createAccountFragment(): CreateAccountFragment

    @ContributesAndroidInjector
    fun setUsernameFragment(): SetUsernameFragment

    @ContributesAndroidInjector
    fun googleLoginFragment(): GoogleLoginFragment

    @ContributesAndroidInjector
    fun microsoftLoginFragment(): MicrosoftLoginFragment

    @ContributesAndroidInjector
    fun facebookLoginFragment(): FacebookLoginFragment

    @ContributesAndroidInjector
    fun cleverLoginFragment(): CleverLoginFragment

    /**
     * The lookup uses the exact runtime class, so a subclass of a listed fragment still needs its
     * own entry; its parent's entry does not cover it.
     */
    @ContributesAndroidInjector
    fun itemDetailDialogFragment(): ItemDetailDialogFragment

    @ContributesAndroidInjector
    fun resolveUsernameFragment(): ResolveUsernameFragment

    @ContributesAndroidInjector
    fun settingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    fun qrCodeBottomSheetFragment(): QrCodeBottomSheetFragment

}
