/*
 * Registers every screen's view model in the Dagger map that ViewModelFactory reads, keyed by view
 * model class. Each entry stores a Provider, so no view model is built until the factory calls
 * get. Dagger generates the bodies of these abstract binding methods and must be able to construct
 * each parameter type, for example through an @Inject constructor. A view model missing here makes
 * the factory throw IllegalArgumentException, unless a registered subclass of the requested class
 * exists.
 */
package com.syviro.metaverse.di.viewmodel

import androidx.lifecycle.ViewModel

import com.syviro.metaverse.ui.MainViewModel
import com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel
import com.syviro.metaverse.ui.auth.create.CreateAccountViewModel
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel
import com.syviro.metaverse.ui.auth.google.GoogleLoginViewModel
import com.syviro.metaverse.ui.auth.login.LoginViewModel
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginViewModel
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel
import com.syviro.metaverse.ui.barcode.BarcodeScanViewModel
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel
import com.syviro.metaverse.ui.detail.group.GroupDetailViewModel
import com.syviro.metaverse.ui.detail.item.ItemDetailViewModel
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel
import com.syviro.metaverse.ui.detail.user.ProfileViewModel
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel
import com.syviro.metaverse.ui.main.MainFragmentViewModel
import com.syviro.metaverse.ui.main.favorites.FavoritesViewModel
import com.syviro.metaverse.ui.main.history.HistoryViewModel
import com.syviro.metaverse.ui.main.inventory.InventoryViewModel
import com.syviro.metaverse.ui.main.profile.ProfileContainerViewModel
import com.syviro.metaverse.ui.main.profile.StubProfileViewModel
import com.syviro.metaverse.ui.map.MapViewModel
import com.syviro.metaverse.ui.settings.SettingsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Nothing calls these methods directly; Dagger only reads their annotations when it generates
 * code.
 */
@Suppress("unused")
@Module
interface ViewModelModule {

    // auth

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun loginViewModel(vm: LoginViewModel): ViewModel

    /**
     * Dagger rejects two methods with the same key at compile time, so each class may appear only
     * once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GoogleLoginViewModel::class)
    fun googleLoginViewModel(vm: GoogleLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MicrosoftLoginViewModel::class)
    fun microsoftLoginViewModel(vm: MicrosoftLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CleverLoginViewModel::class)
    fun cleverLoginViewModel(vm: CleverLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FacebookLoginViewModel::class)
    fun facebookLoginViewModel(vm: FacebookLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateAccountViewModel::class)
    fun createAccountViewModel(vm: CreateAccountViewModel): ViewModel

    /**
     * The factory casts the provider's result to the requested class without a check, so the
     * parameter type must be the key class or a subclass of it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SetUsernameViewModel::class)
    fun setUsernameViewModel(vm: SetUsernameViewModel): ViewModel

    // main

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    fun mainViewModel(vm: MainViewModel): ViewModel

    // fragments

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    fun mapViewModel(vm: MapViewModel): ViewModel

    /**
     * The ViewModel return type is what places the entry in the Map of ViewModel providers that
     * the factory injects; a narrower return type would contribute to a different map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InventoryViewModel::class)
    fun inventoryViewModel(vm: InventoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BarcodeScanViewModel::class)
    fun barcodeScanViewModel(vm: BarcodeScanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileContainerViewModel::class)
    fun profileContainerViewModel(vm: ProfileContainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StubProfileViewModel::class)
    fun stubProfileViewModel(vm: StubProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainFragmentViewModel::class)
    fun mainFragmentViewModel(vm: MainFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    fun favoritesViewModel(vm: FavoritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel::class)
    fun historyViewModel(vm: HistoryViewModel): ViewModel

    /**
     * If a requested class has no entry of its own, the factory takes the last entry whose key is
     * a subclass of it, so adding a subclass here can change what such a request receives.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    fun settingsViewModel(vm: SettingsViewModel): ViewModel

    // detail

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    fun profileViewModel(vm: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResolveUsernameViewModel::class)
    fun resolveUsernameViewModel(vm: ResolveUsernameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoryboardDetailViewModel::class)
    fun storyboardDetailViewModel(vm: StoryboardDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupDetailViewModel::class)
    fun groupDetailViewModel(vm: GroupDetailViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(ItemDetailViewModel::class)
    fun itemDetailViewModel(vm: ItemDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QrCodeBottomSheetViewModel::class)
    fun qrCodeBottomSheetViewModel(vm: QrCodeBottomSheetViewModel): ViewModel
}
