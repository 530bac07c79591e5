/*
 * Serves as the single injected entry point that UI code calls for search, history, profiles,
 * favorites, inventory, sign-in and device queries, returning LiveData that starts at LOADING and
 * is later set to SUCCESS or ERROR. Network calls go through metaService and are awaited in
 * coroutines launched on scope.UI, IO or DEFAULT, cached rows go through metaDatabase DAOs, and
 * the signed-in account lives in metaCache. Several operations are handed to resource classes
 * built with this repository and the shared scope, and the build extensions convert network models
 * into database entities when results are cached. Interactive sign-in keeps one provider in
 * authenticationInProgress between a launch call and the host activity's onActivityResult, so
 * those calls must come in pairs.
 */
package com.syviro.metaverse.sdk.repository

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavDirections
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.model.Account
import com.syviro.metaverse.sdk.model.User
import com.syviro.metaverse.sdk.repository.api.AuthService
import com.syviro.metaverse.sdk.repository.api.MetaService
import com.syviro.metaverse.sdk.repository.api.UriRequestBody
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.repository.api.model.Item
import com.syviro.metaverse.sdk.repository.api.model.LoadUserResponse
import com.syviro.metaverse.sdk.repository.api.model.MergeCleverProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.RegisterUsernameRequest
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.sdk.repository.api.model.StoryboardSummary
import com.syviro.metaverse.sdk.repository.util.LocationLiveData
import com.syviro.metaverse.sdk.repository.util.ResolveUriHelper
import com.syviro.metaverse.sdk.store.MetaCache
import com.syviro.metaverse.sdk.store.MetaDatabase
import com.syviro.metaverse.sdk.store.model.ItemEntity
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardGroup
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.sdk.store.model.UserEntity
import com.syviro.metaverse.sdk.store.model.UserStoryboardRelationsEntity
import com.syviro.metaverse.sdk.util.mutableLiveDataOf
import com.syviro.metaverse.ui.detail.SeededColorDrawable
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.PublicClientApplication
import io.syviro.sdk.Meta
import io.syviro.sdk.internal.cloud.model.ReportStoryboardRequest
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Marked as a singleton so the injector shares one instance, which matters because
 * authenticationInProgress and locationLiveData are per-instance state.
 */
@Singleton
class MetaRepository @Inject constructor(
        internal val metaService: MetaService,
        internal val authService: AuthService,

        internal val metaDatabase: MetaDatabase,
        internal val metaCache: MetaCache,

        internal val scope: Scope,
        internal val application: Application,
        internal val googleSignInClient: GoogleSignInClient,
        internal val microsoftSignInClient: PublicClientApplication,
        private val facebookSignInClient: CallbackManager
) {
    /**
     * Endpoint keys
     */
    private object EndpointKey {
        /**
         * Key under which metaCache records the last successful favorites fetch; loadFavorites
         * writes it in saveCallResult and reads it in shouldFetch, so both must use this same
         * string.
         */
        const val LOAD_FAVORITES = "load_favorites"
    }

    /**
     * The provider that a user is in the process of authenticating/linking to their account.
     */
    private var authenticationInProgress: MergeProfileRequest.Provider? = null

    /**
     * Device location LiveData.
     */
    val locationLiveData: LocationLiveData = LocationLiveData(application)

    /**
     * Account LiveData.
     */
    val accountLiveData: LiveData<Account?>
        get() = metaCache.accountLiveData

    /**
     * Synchronously retrieves the current account if there is one.
     */
    val currentAccount: Account?
        get() = metaCache.account.get()

    /**
     * @return Whether or not the current device has a rear-facing camera
     */
    val hasRearCamera
        get() = hasCamera(true)

    /**
     * @return Whether or not the current device has a front-facing camera
     */
    val hasFrontCamera
        get() = hasCamera(false)

    /**
     * Determines whether or not the device has a particular camera
     * @param rear Whether the camera being queried is rear-facing or not
     * @param sdk The Android SDK that this API is running on top of. @see Build.VERSION.SDK_INT
     */
    private fun hasCamera(rear: Boolean, sdk: Int = Build.VERSION.SDK_INT): Boolean {
        // Below API 21 only the legacy Camera API is available, otherwise camera2 is queried. The
        // sdk parameter lets the camera2 branch re-enter with a pre-LOLLIPOP value and reuse the
        // legacy loop.
        return if (sdk < Build.VERSION_CODES.LOLLIPOP) {
            @Suppress("DEPRECATION")
            val facing = if (rear) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
            // One CameraInfo is reused, and getCameraInfo overwrites its fields for each id, so
            // only the current id's facing is compared.
            val cameraInfo = Camera.CameraInfo()
            for (cameraId in 0 until Camera.getNumberOfCameras()) {
                @Suppress("DEPRECATION")
                Camera.getCameraInfo(cameraId, cameraInfo)
                if (cameraInfo.facing == facing) return true
            }
            // Reached when no camera matches, including on devices that report zero cameras.
            false
        } else {
            // If the camera2 service cannot be obtained, the call recurses with KITKAT_WATCH,
            // which is below LOLLIPOP, so the legacy branch answers instead of returning false
            // outright.
            val cameraManager: CameraManager = ContextCompat.getSystemService(application, CameraManager::class.java)
                    ?: return hasCamera(rear, Build.VERSION_CODES.KITKAT_WATCH)

            try {
                for (cameraId in cameraManager.cameraIdList) {
                    val facing = cameraManager
                            .getCameraCharacteristics(cameraId)
                            .get(CameraCharacteristics.LENS_FACING)
                    // LENS_FACING may also be EXTERNAL or null; neither matches, and the loop
                    // moves on to the next id.
                    if (facing == (if (rear) CameraCharacteristics.LENS_FACING_BACK else CameraCharacteristics.LENS_FACING_FRONT)) return true
                }

                false
            } catch (e: CameraAccessException) {
                // An access error while listing ids or reading characteristics is reported as no
                // such camera rather than thrown out of the property getter.
                false
            }
        }
    }

    /**
     * Get search results from the server
     */
    fun search(query: String): LiveData<Resource<List<SearchResultItem>>> {
        Timber.d("Starting query: '%s'", query)

        val benchmarkStart = System.currentTimeMillis()

        val data = MutableLiveData<Resource<List<SearchResultItem>>>()
        // Set synchronously so observers see LOADING before the coroutine runs; setValue here
        // means the caller must be on the main thread.
        data.value = Resource(Status.LOADING)

        // Launched on the UI scope so the later data.value assignment happens on the main thread
        // while await suspends instead of blocking.
        scope.UI.launch {
            val searchResults = try {
                metaService.search(query).await()
            } catch(e: Throwable) {
                // Any thrown failure collapses to null, which the check below turns into ERROR.
                null
            }

            Timber.d("Query took %d ms", System.currentTimeMillis() - benchmarkStart)

            // A thrown call and a non-2xx response both yield ERROR; a 2xx response with no body
            // yields SUCCESS carrying null data.
            data.value = if (searchResults?.isSuccessful == true) {
                Resource(Status.SUCCESS, searchResults.body())
            } else {
                Resource(Status.ERROR)
            }
        }

        return data
    }

    /**
     * Gets a list of previously viewed storyboards
     */
    fun loadHistory(pageSize: Int): LiveData<PagedList<StoryboardHistoryEntity>> {
        val historyDao = metaDatabase.storyboardDao()

        // Pages are loaded pageSize rows at a time from the DAO's data source factory, and a new
        // PagedList is emitted whenever that data source is invalidated.
        return LivePagedListBuilder(historyDao.getHistory(), pageSize).build()
    }

    /**
     * Submits history items to the database
     * @param name Name of the history item
     * @param imageUrl URL of the thumbnail associated with the storyboard
     */
    fun submitHistoryItem(storyboardId: String, name: String?, imageUrl: ImgixUrl?) {
        // The timestamp is taken on the calling thread before the IO hop, so it records when the
        // view was submitted rather than when the write runs.
        val time = System.currentTimeMillis()
        scope.IO.launch {
            // Consecutive views of the same storyboard collapse into one row: if the newest
            // history entry is for storyboardId, that entry is reused with a new timestamp instead
            // of adding a duplicate. Its stored name and imageUrl are kept, not replaced by the
            // new arguments.
            val entryToAdd = metaDatabase.storyboardDao().getLastHistoryEntry()?.let { lastHistoryItem ->
                if (lastHistoryItem.storyboardId == storyboardId) {
                    lastHistoryItem.also {
                        // Update the timestamp
                        it.timestamp = time
                    }
                } else {
                    // A different storyboard makes this null, so the elvis branch builds a fresh
                    // entity from the arguments.
                    null
                }
            } ?: StoryboardHistoryEntity(
                    storyboardId = storyboardId,
                    name = name,
                    imageUrl = imageUrl,
                    timestamp = time
            )

            metaDatabase.storyboardDao().insertHistory(entryToAdd)
        }
    }

    /**
     * Resolves a universal link URI into a concrete navigation action
     */
    fun resolveUri(uri: Uri): LiveData<Resource<NavDirections>> {
        return ResolveUriHelper.resolveUri(scope.UI, uri, metaService)
    }

    /**
     * Loads the storyboard summary into the database.
     */
    fun loadStoryboardSummary(id: String, forceRefresh: Boolean): LiveData<Resource<StoryboardDetailEntity>> {
        // A new resource is created on every call, receiving this repository, the shared scope and
        // forceRefresh unchanged.
        return StoryboardSummaryResource(this, id, forceRefresh, scope)
    }

    /**
     * Generates a QR code for a given value
     */
    fun generateQrCode(
            value: String,
            desiredWidth: Int,
            desiredHeight: Int,
            roundCorners: Boolean = true
    ): LiveData<Bitmap> {
        // The LiveData is returned empty and gets a Bitmap only once the overload running on
        // scope.DEFAULT sets it.
        return MutableLiveData<Bitmap>().apply {
            scope.DEFAULT.launch {
                // this@apply passes the LiveData itself; a bare this inside launch would be the
                // coroutine scope.
                generateQrCode(value, desiredWidth, desiredHeight, roundCorners, this@apply)
            }
        }
    }

    /**
     * Favorites or un-favorites a storyboard.
     */
    fun setStoryboardIsFavorite(storyboardId: String, isFavorite: Boolean): LiveData<Resource<Void>> {
        // Only the source's status is forwarded and its payload dropped; the !! means the source
        // must never emit null.
        return Transformations.map(SetStoryboardIsFavoriteSource(this, storyboardId, isFavorite, scope)) { Resource<Void>(it!!.status) }
    }

    /**
     * Favorites or un-favorites a group.
     */
    fun setGroupIsFavorite(groupId: String, isFavorite: Boolean): LiveData<Resource<Void>> {
        // Same status-only mapping as setStoryboardIsFavorite, applied to a group id.
        return Transformations.map(SetGroupIsFavoriteSource(this, groupId, isFavorite, scope)) { Resource<Void>(it!!.status) }
    }

    /**
     * Reports a storyboard
     */
    fun reportStoryboard(storyboardId: String): LiveData<Resource<Void>> {
        val resource = mutableLiveDataOf(Resource<Void>(Status.LOADING))

        scope.UI.launch {
            val result = try {
                metaService.reportStoryboard(ReportStoryboardRequest(storyboardId)).await()
            } catch(t: Throwable) {
                null
            }

            // Only the HTTP success flag decides the outcome; the response body is ignored.
            resource.value = if (result?.isSuccessful == true) Resource<Void>(Status.SUCCESS) else Resource<Void>(Status.ERROR)
        }

        return resource
    }

    /**
     * Resolves a username
     */
    fun resolveUsername(username: String): LiveData<Resource<String>> {
        // ResolveUsername reads the local users table first and calls the server only when that
        // lookup yields nothing; see the inner class below.
        return ResolveUsername(username, scope)
    }

    /**
     * Loads the current profile.
     */
    fun loadSelf(): LiveData<Resource<User>> {
        // A null id with isId true makes loadUserProfile fall back to the signed-in account's id.
        return loadUserProfile(null, true)
    }

    /**
     * Loads a user profile, or the signed-in user's profile when [userId] is null.
     * @param userId Either a username or ID, depending on the [isId] flag
     * @param isId Whether the [userId] is a user ID or a username
     */
    fun loadUserProfile(userId: String?, isId: Boolean): LiveData<Resource<User>> {
        // Rejects the one combination that cannot be resolved: no username given while asking for
        // a username lookup.
        if (userId == null && !isId) throw IllegalArgumentException("user identifier cannot be null when loading by username")
        // The signed-in id is captured as it and passed to the resource as well. If userId is null
        // and nobody is signed in, the identifier is null and an already-failed LiveData is
        // returned. Example: loadSelf() while signed out yields ERROR at once, but
        // loadUserProfile("u1", true) while signed out still builds a resource with a null current
        // id.
        return currentAccount?.id.let {
            (userId ?: it)?.let { identifier -> UserProfileResource(this, isId, identifier, it, scope) }
                ?: mutableLiveDataOf(Resource<User>(Status.ERROR))
        }
    }

    /**
     * Follows or unfollows a given user ID.
     */
    fun setIsFollowing(userId: String, isFollowing: Boolean): LiveData<Resource<Void>> {
        // Status-only mapping as above; the follow source's payload is not exposed.
        return Transformations.map(SetIsFollowingSource(this, userId, isFollowing, scope)) { Resource<Void>(it!!.status) }
    }

    /**
     * Retrieves the signed in user's favorite storyboards
     */
    fun loadFavorites(): LiveData<Resource<List<StoryboardDetailEntity>>> {
        // Overrides the NetworkBoundResource hooks: cached favorites come from the database, and a
        // fetched list is converted and written back to it.
        return object : NetworkBoundResource<List<StoryboardDetailEntity>, List<StoryboardSummary>>(scope) {
            override fun createCall() = metaService.loadFavorites()

            override fun saveCallResult(item: List<StoryboardSummary>?) {
                // The success timestamp is recorded before the null check, so a successful call
                // with a null body still resets the expiry that shouldFetch reads.
                metaCache.markEndpointSuccessTimestamp(EndpointKey.LOAD_FAVORITES)
                // Each summary goes through the build extension below, which also resolves the
                // icon color.
                item?.map { StoryboardDetailEntity.build(it) }?.let {
                    metaDatabase.storyboardDao().insertStoryboardEntities(it)
                }
            }

            /**
             * Fetches when nothing is loaded, when metaCache reports the endpoint expired, or when
             * the newest cached row fails the one-hour isOlderThan check. An empty list makes
             * maxByOrNull return null, which also fetches.
             */
            override fun shouldFetch(data: List<StoryboardDetailEntity>?): Boolean {
                return when {
                    // First launch, or no data cached yet
                    data == null -> true

                    // Too long since last request, return from db and make network call
                    metaCache.isEndpointExpired(EndpointKey.LOAD_FAVORITES) -> true

                    // Newest entry is older than expiry time, or nothing is cached
                    else -> data.maxByOrNull { it.timestamp }?.isOlderThan(1L, TimeUnit.HOURS) ?: true
                }
            }

            override fun loadFromDb(): LiveData<List<StoryboardDetailEntity>> = metaDatabase.storyboardDao().getFavorites()
        }
    }

    /**
     * Retrieves the signed in user's inventory
     */
    fun loadInventory(): LiveData<Resource<List<ItemEntity>>> {
        return object : NetworkBoundResource<List<ItemEntity>, List<Item>>(scope) {
            override fun createCall() = metaService.loadInventory()

            override fun saveCallResult(item: List<Item>?) {
                // setInventory receives the whole converted list; a null body leaves the stored
                // inventory as it was.
                item?.map { ItemEntity.build(it) }?.let { metaDatabase.userDao().setInventory(it) }
            }

            /**
             * Unlike favorites this checks the oldest row, so one stale item refreshes the whole
             * list. Branches are tried in order, so Meta.getAndClearInventoryDirtyFlag is called
             * only when the time checks pass, and a time-based fetch skips calling it entirely.
             */
            override fun shouldFetch(data: List<ItemEntity>?): Boolean {
                return when {
                    // First and no data cached yet
                    data == null -> true

                    // Oldest entry is older than expiry time, or nothing is cached
                    data.minByOrNull { it.timestamp }?.isOlderThan(1L, TimeUnit.HOURS) ?: true -> true

                    // If user updated their local inventory, refresh it
                    Meta.getAndClearInventoryDirtyFlag() -> true

                    // Everything is up to date nothing to do
                    else -> false
                }
            }

            override fun loadFromDb(): LiveData<List<ItemEntity>> = metaDatabase.userDao().getInventory()
        }
    }

    /**
     * Loads a single item from the back-end
     */
    fun loadItem(id: String): LiveData<Resource<ItemEntity>> {
        // Built fresh per call, like the other resource classes.
        return ItemResource(this, id, scope)
    }

    /**
     * Handles an authenticated provider callback by merging the provider into the signed in account.
     * @param provider The provider that the user is attempting to link to their account
     * @param providerId The ID associated with this user
     * @param providerSecret a secret from the account provider
     */
    fun mergeProfiles(
            provider: MergeProfileRequest.Provider,
            providerId: String,
            providerSecret: String
    ): LiveData<Resource<Boolean>> {
        // Starts at LOADING and is filled by mergeProfilesTask on the UI scope; the Boolean in a
        // success is the server's canSetUsername flag.
        return mutableLiveDataOf(Resource<Boolean>(Status.LOADING)).apply {
            scope.UI.launch {
                mergeProfilesTask(provider, providerId, providerSecret, this@apply)
            }
        }
    }

    /**
     * Exchanges a code through mergeCleverProfile and, on success, replaces the cached account;
     * the result has the same shape as mergeProfiles.
     */
    fun loginWithClever(code: String): LiveData<Resource<Boolean>> {
        return mutableLiveDataOf(Resource<Boolean>(Status.LOADING)).apply {
            scope.UI.launch {
                loginWithCleverTask(code, this@apply)
            }
        }
    }

    /**
     * Checks whether a username is valid
     */
    fun checkUsername(username: String): LiveData<Resource<Boolean>> {
        return mutableLiveDataOf(Resource<Boolean>(Status.LOADING)).apply {
            scope.UI.launch {
                val result = try {
                    metaService.checkUsername(username).await()
                } catch (t: Throwable) {
                    null
                }

                val body = result?.body()

                // SUCCESS needs both a 2xx response and a body, and carries body.valid, so a
                // rejected username still arrives as SUCCESS with false.
                value = if (result?.isSuccessful == true && body != null) Resource(Status.SUCCESS, body.valid) else Resource<Boolean>(Status.ERROR)
            }
        }
    }

    /**
     * Registers a username for an account
     */
    fun registerUsername(username: String): LiveData<Resource<Void>> {
        return mutableLiveDataOf(Resource<Void>(Status.LOADING)).apply {
            scope.UI.launch {
                // registerUsernameTask reports ERROR or SUCCESS and, on success, then updates the
                // stored username off the main thread.
                registerUsernameTask(username, this@apply)
            }
        }
    }

    /**
     * Signs out the logged-in user.
     */
    fun signOut(): LiveData<Status> {
        val status = mutableLiveDataOf(Status.LOADING)

        // Cookie clearing starts here on the calling thread, and only its Deferred crosses into
        // the IO coroutine, handed to signOutSteps together with the status LiveData.
        val clearCookies = clearCookies()

        scope.IO.launch {
            signOutSteps(clearCookies, status)
        }

        return status
    }

    /**
     * Clears the user history.
     */
    fun clearHistory(): LiveData<Status> {
        val status = mutableLiveDataOf(Status.LOADING)

        scope.IO.launch {
            metaDatabase.storyboardDao().clearHistory()
            // postValue is needed because this runs on the IO dispatcher, where setValue is not
            // allowed.
            status.postValue(Status.SUCCESS)
        }

        return status
    }

    /**
     * Pins a meta storyboard link to this launcher.
     * @param deepLink A URI to pin to the launcher
     * @param launcherName The name to give the shortcut
     * @param iconUrl A URL to the shortcut's icon
     */
    fun pinToLauncher(deepLink: Uri, launcherName: String, iconUrl: ImgixUrl): LiveData<Status> {
        val status = mutableLiveDataOf(Status.LOADING)

        // The launcher icon size in pixels drives both the URL's width and height and Glide's
        // override, so the fetched image and decoded bitmap match the shortcut size.
        val iconSize = application.resources.getDimensionPixelSize(android.R.dimen.app_icon_size)
        val imgixUrl = iconUrl.build().width(iconSize).height(iconSize).build()

        // Glide delivers onResourceReady and onLoadFailed on the main thread, so status.value is
        // set directly in both.
        Glide.with(application)
                .asBitmap()
                .apply(RequestOptions().override(iconSize))
                .load(imgixUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val intent = Intent(Intent.ACTION_VIEW, deepLink)

                        // A random UUID is the shortcut id, so pinning the same link twice creates
                        // two separate shortcuts rather than updating one.
                        val shortcut = ShortcutInfoCompat.Builder(application, UUID.randomUUID().toString())
                                .setIntent(intent)
                                .setShortLabel(launcherName)
                                .setIcon(IconCompat.createWithBitmap(resource))
                                .build()

                        ShortcutManagerCompat.requestPinShortcut(application, shortcut, null)

                        // SUCCESS here means the pin request was handed to the launcher.
                        status.value = Status.SUCCESS
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        status.value = Status.ERROR
                    }
                })

        return status
    }

    /**
     * Edits account fields.
     * Pass null for a field to not update it.
     */
    fun editProfile(profileImageFile: Uri?, byline: String?): LiveData<Status> {
        // Without a signed-in account no request is made and an already-failed status is returned.
        return currentAccount?.id?.let { accountId ->
            val profileImagePart = if (profileImageFile == null) {
                null
            } else {
                UriRequestBody(profileImageFile, application).let {
                    // The multipart field name is profilePicture and the file name is the URI's
                    // path; the part body wraps the URI with the application context.
                    MultipartBody.Part.createFormData("profilePicture", profileImageFile.path, it)
                }
            }

            // An empty string is still sent as a plain-text part; only null omits it.
            val bylineBody = byline?.let {
                RequestBody.create(MEDIA_TYPE_TEXT_PLAIN, it)
            }

            // Only the status of EditProfileResource is exposed, and it is nullable because the
            // mapped resource may be null.
            Transformations.map(EditProfileResource(this, accountId, profileImagePart, bylineBody, scope)) { it?.status }
        } ?: mutableLiveDataOf(Status.ERROR)
    }

    /**
     * Saves user info loaded from network to persistent storage
     */
    internal fun saveLoadUserResponse(item: LoadUserResponse?) {
        // A null response is ignored entirely.
        item?.let {
            val user = it.user
            val storyboards = it.storyboards

            // If the loaded user is the signed-in one and the username differs, the cached account
            // is replaced by a copy with the new username, keeping metaCache in step with the
            // server. Matching ids imply an account exists when user.id is non-null, which the !!
            // relies on.
            currentAccount.let { currentAccount ->
                if (user.id == currentAccount?.id && user.username != currentAccount?.username) {
                    metaCache.setAccount(currentAccount!!.copy(username = user.username))
                }
            }

            // Storyboards, the user row and the user-to-storyboard links are written in one
            // transaction, so readers never see relations without their rows or a partly finished
            // save.
            metaDatabase.runInTransaction(Runnable {
                Timber.d("Saving user %s", user.id)

                metaDatabase.storyboardDao().insertStoryboardEntities(storyboards.map { StoryboardDetailEntity.build(it).also { Timber.d("Saving storyboard %s by %s", it.id, it.creatorId) } })
                metaDatabase.userDao().insertUsers(listOf(
                        UserEntity(
                                id = user.id,
                                username = user.username,
                                profileImageUrl = user.profilePictureUrl,
                                byLine = user.byLine,
                                numFollowers = user.numFollowers,
                                numFollowing = user.numFollowing,
                                isFollowing = user.isFollowing)))

                // One relation row per returned storyboard links it to this user.
                metaDatabase.userDao().insertUserStoryboardRelations(storyboards.map {
                    Timber.d("Saving relation user(%s) storyboard(%s)", user.id, it.id)
                    UserStoryboardRelationsEntity(user.id, it.id)
                })
            })
        }
    }

    /**
     * Loads the given group from the back-end
     */
    fun loadGroup(groupId: String): LiveData<Resource<StoryboardGroup>> = StoryboardGroupResource(this, groupId, scope)

    /**
     * Signs in through a Microsoft account.
     */
    fun launchMicrosoftLogin(
            activity: FragmentActivity,
            scopes: Array<out String>,
            callback: AuthenticationCallback
    ): Boolean {
        // Returns false while another interactive sign-in is pending, so only one provider waits
        // on onActivityResult at a time.
        if (authenticationInProgress != null) {
            return false
        }

        // An already known account is refreshed silently, and authenticationInProgress stays null
        // because no activity result is expected.
        val account = microsoftSignInClient.accounts?.firstOrNull()
        if (account != null) {
            microsoftSignInClient.acquireTokenSilentAsync(scopes, account, callback)
            return true
        }

        // Set before acquireToken so onActivityResult routes the redirect to the Microsoft client.
        authenticationInProgress = MergeProfileRequest.Provider.MICROSOFT
        microsoftSignInClient.acquireToken(activity, scopes, callback)

        return true
    }

    /**
     * Signs in through Facebook Login.
     */
    fun launchFacebookLogin(activity: FragmentActivity, permissions: List<String>): Boolean {
        if (authenticationInProgress != null) {
            return false
        }

        // Set before the login starts so onActivityResult forwards the result to
        // facebookSignInClient.
        authenticationInProgress = MergeProfileRequest.Provider.FACEBOOK
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
        return true
    }

    /**
     * Handles activity callbacks for authentication. Required to be called by the host activity for authentication to work.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving while no login is pending are dropped. After forwarding, the provider
        // is cleared so another login can be launched.
        authenticationInProgress?.let {
            when (it) {
                MergeProfileRequest.Provider.FACEBOOK -> {
                    facebookSignInClient.onActivityResult(requestCode, resultCode, data)
                    authenticationInProgress = null
                }
                MergeProfileRequest.Provider.MICROSOFT -> {
                    microsoftSignInClient.handleInteractiveRequestRedirect(requestCode, resultCode, data)
                    authenticationInProgress = null
                }
                else -> {
                }
            }
        }
    }

    /**
     * Converts data classes to entity types
     */
    fun StoryboardDetailEntity.Companion.build(storyboardSummary: StoryboardSummary): StoryboardDetailEntity {
        // Only the first thumbnail is kept; an empty list gives a null imageUrl.
        val thumbnailUrl = storyboardSummary.thumbnailUrls.firstOrNull()

        val requirements = storyboardSummary.requirements

        // The server color string goes through Color.parseColor; when it is null or throws, the
        // color SeededColorDrawable.getColor returns for the storyboard id is used. Example:
        // "#FF0000" parses, while "bogus" throws IllegalArgumentException and takes the fallback.
        val iconBgColor = storyboardSummary.iconColor?.let {
            try {
                Color.parseColor(it)
            } catch(t: IllegalArgumentException) {
                null
            }
        } ?: SeededColorDrawable.getColor(application, storyboardSummary.id)

        // isGroup is true only for Type.GROUP, the requirement fields are null when requirements
        // is absent, and iconUseGradient defaults to true when omitted.
        return StoryboardDetailEntity(
                id = storyboardSummary.id,
                name = storyboardSummary.name,
                creatorName = storyboardSummary.creatorName,
                creatorId = storyboardSummary.creatorId,
                dateCreated = storyboardSummary.dateCreated?.let { it.time },
                imageUrl = thumbnailUrl,
                caption = storyboardSummary.caption,
                shareUrl = storyboardSummary.shareUrl,
                isFavorite = storyboardSummary.isFavorite,
                isGroup = storyboardSummary.type == StoryboardSummary.Type.GROUP,
                groupId = storyboardSummary.groupId,
                locationRequirements = requirements?.locationRequirement,
                beaconRequirements = requirements?.beaconRequirement,
                hasCompleted = requirements?.hasCompleted,
                allowRepeatInteractions = requirements?.allowRepeatInteractions,
                disabledBehavior = requirements?.disableBehavior,
                iconColor = iconBgColor,
                iconUseGradient = storyboardSummary.iconUseGradient ?: true
        )
    }

    /**
     * Copies the network item field by field; no timestamp is passed, so the entity assigns its
     * own.
     */
    fun ItemEntity.Companion.build(item: Item): ItemEntity {
        return ItemEntity(
                id = item.id,
                count = item.count,
                name = item.name,
                description = item.description,
                imageUrl = item.imageUrl
        )
    }

    /**
     * Clears cookies and returns a deferred that completes when cookies are cleared
     */
    @Suppress("DEPRECATION")
    private fun clearCookies(): Deferred<Boolean> {
        // Returning a Deferred lets clearing start synchronously while completion is awaited
        // elsewhere.
        val completionDeferred = CompletableDeferred<Boolean>()

        // From API 22 removeAllCookies is asynchronous and reports through ClearCookiesCallback,
        // which is given the Deferred to complete; flush persists the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().apply {
                removeAllCookies(ClearCookiesCallback(completionDeferred))
                flush()
            }
        } else {
            // Older releases use the deprecated synchronous calls inside a CookieSyncManager sync,
            // so the Deferred completes right away with true.
            CookieSyncManager.createInstance(application).let {
                it.startSync()
                CookieManager.getInstance().apply {
                    removeAllCookie()
                    removeSessionCookie()
                }
                it.stopSync()
                it.sync()
                completionDeferred.complete(true)
            }
        }

        return completionDeferred
    }

    /**
     * Converts a Google Play Services task to a Coroutines deferred value.
     */
    fun <T> Task<T>.toDeferred(): Deferred<Task<T>> {
        // Returns at once; the Deferred is completed only through the TaskCompletionListener
        // registered on the task.
        return CompletableDeferred<Task<T>>().also { addOnCompleteListener(TaskCompletionListener(it)) }
    }

    private suspend fun loginWithCleverTask(code: String, result: MutableLiveData<Resource<Boolean>>) {
        val response = try {
            metaService.mergeCleverProfile(MergeCleverProfileRequest(code, "https://portal.example/landing/auth/login")).await()
        } catch (e: Throwable) {
            null
        }
        val body = response?.body()
        // ERROR covers thrown calls, non-2xx responses and missing bodies alike.
        if (response?.isSuccessful != true || body == null) {
            result.value = Resource(Status.ERROR)
        } else {
            // The account is stored first, so accountLiveData observers see the new id and token
            // before the user row is invalidated.
            metaCache.setAccount(Account(body.id, body.token, null, false))
            // invalidateUser runs on Dispatchers.IO and the coroutine then resumes on the UI
            // scope, so result.value is set on the main thread.
            withContext(Dispatchers.IO) {
                metaDatabase.userDao().invalidateUser(body.id)
            }
            result.value = Resource(Status.SUCCESS, body.canSetUsername)
        }
    }

    /**
     * Same flow as loginWithCleverTask but sends a provider, id and secret; both replace the
     * cached account with the one the server returns.
     */
    private suspend fun mergeProfilesTask(provider: MergeProfileRequest.Provider, providerId: String, providerSecret: String, result: MutableLiveData<Resource<Boolean>>) {
        val response = try {
            metaService.mergeProfile(MergeProfileRequest(provider, providerId, providerSecret)).await()
        } catch (e: Throwable) {
            null
        }
        val body = response?.body()
        if (response?.isSuccessful != true || body == null) {
            result.value = Resource(Status.ERROR)
        } else {
            metaCache.setAccount(Account(body.id, body.token, null, false))
            withContext(Dispatchers.IO) {
                metaDatabase.userDao().invalidateUser(body.id)
            }
            result.value = Resource(Status.SUCCESS, body.canSetUsername)
        }
    }

    private suspend fun registerUsernameTask(username: String, result: MutableLiveData<Resource<Void>>) {
        val response = try {
            metaService.registerUsername(RegisterUsernameRequest(username)).await()
        } catch (e: Throwable) {
            null
        }
        if (response?.isSuccessful != true) {
            result.value = Resource(Status.ERROR)
        } else {
            // SUCCESS is published before the local username update, so observers can briefly read
            // the old username from the database.
            result.value = Resource(Status.SUCCESS)
            // If no account is signed in, the server result is still reported as success but
            // nothing is written locally.
            metaCache.account.get()?.id?.let {
                withContext(Dispatchers.IO) {
                    metaDatabase.userDao().updateUsername(it, username)
                }
            }
        }
    }

    /**
     * Declared inner so it can use the enclosing repository's DAOs, service and
     * saveLoadUserResponse.
     */
    inner class ResolveUsername(private val username: String, scope: Scope) : NetworkBoundResource<String, LoadUserResponse>(scope) {
        override fun loadFromDb() = metaDatabase.userDao().resolveUsername(username)

        override fun createCall() = metaService.loadUser(username)

        /**
         * The whole profile response is saved, including storyboards and relations, not just the
         * resolved name.
         */
        override fun saveCallResult(item: LoadUserResponse?) = saveLoadUserResponse(item)

        /**
         * The server is called only when the database lookup yields null; a stored match is never
         * refetched.
         */
        override fun shouldFetch(data: String?) = data == null
    }

    object SetGroupIsFavorite : Function<Resource<StoryboardDetailEntity>, Resource<Void>> {
        override fun apply(resource: Resource<StoryboardDetailEntity>?) = Resource<Void>(resource!!.status)
    }

    private suspend fun onFetchFailed(data: StoryboardDetailEntity) {
        metaDatabase.storyboardDao().setIsFavorite(data.id, data.isFavorite)
    }

    companion object {
        /**
         * Plain-text media type for the byline part in editProfile, parsed once and shared by
         * every call.
         */
        private val MEDIA_TYPE_TEXT_PLAIN = MediaType.parse("text/plain")
    }
}
