/*
 * Backs a user profile screen. An identifier set through setUserId or setUsername drives a
 * switchMap onto the repository's profile load, and every displayed field is a MediatorLiveData
 * derived from that one resource. Whether the profile is the viewer's own decides the button text,
 * the stub-account flag and whether the inventory is loaded at all. Clicks on the profile button,
 * cards and tabs become one-shot Event values posted to _uiEvent, which the screen observes for
 * navigation, snackbars and list switching. No field gets a value until an identifier has been
 * set.
 */
package com.syviro.metaverse.ui.detail.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.model.User
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.util.addSourceForValue
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.main.MainFragmentDirections
import com.syviro.metaverse.ui.recyclerview.adapter.ItemCardAdapter
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter
import com.google.android.material.tabs.TabLayout
import io.syviro.sdk.Event
import java.text.NumberFormat
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    application: Application
) : MainActivity.AndroidViewModel(application), StoryboardCardAdapter.OnStoryboardCardClickedListener,
    TabLayout.OnTabSelectedListener, ItemCardAdapter.OnItemCardClickedListener {

    /**
     * Holds the identifier and a flag telling the repository whether it is an id (true) or a
     * username (false); each new value starts a fresh profile load.
     */
    private val userIdentifier = MutableLiveData<Pair<String?, Boolean>>()
    /**
     * switchMap stops observing the previous load when the identifier changes, so a slow earlier
     * response cannot overwrite the profile of the newer identifier.
     */
    private val user: LiveData<Resource<User>> = Transformations.switchMap(userIdentifier) { state ->
        state?.let {
            val (id, isId) = it
            metaRepository.loadUserProfile(id, isId)
        }
    }

    private val _profilePictureUrl = MediatorLiveData<ImgixUrl?>()
    val profilePictureUrl: LiveData<ImgixUrl?> = _profilePictureUrl

    private val _username = MediatorLiveData<String>()
    val username: LiveData<String> = _username

    private val _followers = MediatorLiveData<String>()
    val followers: LiveData<String> = _followers

    private val _following = MediatorLiveData<String>()
    val following: LiveData<String> = _following

    private val _isSelf = MediatorLiveData<Boolean>()
    val isSelf: LiveData<Boolean> = _isSelf

    private val _needsAccount = MediatorLiveData<Boolean>()
    val needsAccount: LiveData<Boolean> = _needsAccount

    private val _storyboards = MediatorLiveData<List<StoryboardDetailEntity>?>()
    val storyboards: LiveData<List<StoryboardDetailEntity>?> = _storyboards

    private val _inventory = MediatorLiveData<Resource<List<ItemEntity>>?>()
    val inventory: LiveData<Resource<List<ItemEntity>>?> = _inventory

    val byLine: LiveData<String?> = Transformations.map(user) { it?.data?.user?.byLine }

    private val _profileButtonText = MediatorLiveData<String>()
    val profileButtonText: LiveData<String> = _profileButtonText

    init {
        _profilePictureUrl.addSourceForValue(user) { it?.data?.user?.profileImageUrl }
        _username.addSourceForValue(user) { it?.data?.user?.username }
        _followers.addSourceForValue(user) {
            // Counts are formatted in the device's default locale, so 12345 followers may show as
            // "12,345" or "12.345".
            it?.data?.user?.let { user -> NumberFormat.getInstance().format(user.numFollowers) }
        }
        _following.addSourceForValue(user) {
            it?.data?.user?.let { user -> NumberFormat.getInstance().format(user.numFollowing) }
        }
        _isSelf.addSourceForValue(user) { it?.data?.isSelf == true }
        // Plain addSource is used so the value is set only when data is present; a resource with
        // no data leaves the previous button text unchanged instead of clearing it.
        _profileButtonText.addSource(user) {
            it?.let {
                it.data?.let {
                    val context = getApplication<Application>()
                    if (it.isSelf) {
                        _profileButtonText.value = "Settings"
                    } else if (it.user.isFollowing) {
                        _profileButtonText.value =
                            context.getString(R.string.user_profile_unfollow_button)
                    } else {
                        _profileButtonText.value =
                            context.getString(R.string.user_profile_follow_button)
                    }
                }
            }
        }

        _storyboards.addSourceForValue(user) {
            it?.data?.storyboards
        }

        // Both sources recompute the same expression so the flag stays current whichever changes
        // first; it is true only for one's own profile while the account is a stub, and false
        // while either is still unknown.
        _needsAccount.addSource(isSelf) {
            _needsAccount.value =
                _isSelf.value == true && metaRepository.accountLiveData.value?.isStub == true
        }
        _needsAccount.addSource(metaRepository.accountLiveData) {
            _needsAccount.value =
                _isSelf.value == true && metaRepository.accountLiveData.value?.isStub == true
        }

        // The inventory is only loaded while viewing one's own profile
        var src: LiveData<Resource<List<ItemEntity>>>? = null
        // Each change of isSelf first detaches the previous inventory source, so at most one
        // repository load feeds _inventory at a time; every true value starts a new loadInventory
        // call.
        _inventory.addSource(isSelf) {
            src?.let { _inventory.removeSource(it) }
            src = null
            if (it == true) {
                val nextSrc = metaRepository.loadInventory()
                src = nextSrc
                _inventory.addSource(nextSrc) {
                    _inventory.value = it
                }
            } else {
                // Clearing only when a value exists avoids sending a redundant null to observers.
                if (_inventory.value != null) {
                    _inventory.value = null
                }
            }
        }
    }

    fun setUserId(userId: String?) {
        userIdentifier.value = Pair(userId, true)
    }

    fun setUsername(username: String) {
        userIdentifier.value = Pair(username, false)
    }

    /**
     * Does nothing until isSelf and the profile are loaded and the profile has an id and a
     * following state; own profile navigates to settings, otherwise the opposite follow state is
     * requested.
     */
    fun onProfileButtonClicked() {
        isSelf.value?.let { isSelf ->
            user.value?.data?.user?.let { profile ->
                val userId = profile.id
                // Captured before the request so the failure message describes the attempted
                // action: true means an unfollow was attempted.
                val isFollowing = user.value?.data?.user?.isFollowing ?: return

                if (userId != null) {
                    if (isSelf) {
                        _uiEvent.value = Event(UiEvent.Navigation(MainFragmentDirections.toSettingsFragment()))
                    } else {
                        val updates = metaRepository.setIsFollowing(userId, !isFollowing)
                        // addSourceUntilFinal observes the update stream; only an ERROR status
                        // produces a snackbar, success posts nothing here.
                        _uiEvent.addSourceUntilFinal(updates) {
                            if (it?.status == Status.ERROR) {
                                _uiEvent.value = Event(
                                    UiEvent.SnackbarSpec(
                                        if (isFollowing) "Failed to un-follow user"
                                        else "Failed to follow user"
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun navigateUp() {
        _uiEvent.value = Event(UiEvent.NavigateUp())
    }

    override fun onStoryboardCardClicked(entity: StoryboardDetailEntity) {
        // Groups and single storyboards open different destinations, both keyed by the same entity
        // id.
        val navDirections = if (entity.isGroup) {
            MainDirections.globalToGroupDetailFragment(entity.id)
        } else {
            MainDirections.globalToStoryboardDetailFragment(entity.id)
        }
        _uiEvent.value = Event(UiEvent.Navigation(navDirections))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab position indexes the Type enum directly, so tab order must match declaration
        // order: position 0 shows storyboards, 1 the inventory, and any higher position would
        // throw.
        SetRecyclerContent.Type.values()[tab.position].let { type ->
            _uiEvent.value = Event(SetRecyclerContent(type))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * The click is forwarded as an event carrying only the item id; the screen decides how to show
     * it.
     */
    override fun onItemCardClicked(id: String) {
        _uiEvent.value = Event(ViewItem(id))
    }

    /**
     * Event asking the screen to open the item with this id.
     */
    class ViewItem(val itemId: String): UiEvent()

    /**
     * Event telling the screen which list its recycler view should show.
     */
    class SetRecyclerContent(val type: Type): UiEvent() {
        enum class Type {
            STORYBOARD,
            INVENTORY,
        }
    }
}
