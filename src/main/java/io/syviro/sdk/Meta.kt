/*
 * Meta is the process-wide entry point, and initialize must run first. It builds one
 * StoryboardRepository from an explicit API key or a manifest meta-data entry; later calls only
 * swap its auth token. The load, report, commit and process calls forward to that repository and
 * return its LiveData of Result. Anything that touches the repository throws IllegalStateException
 * while none exists. A separate atomic flag records that the inventory changed: internal code sets
 * it, and hosts read or consume it.
 */
package io.syviro.sdk

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.google.ar.core.ArCoreApk

import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.InventoryItem
import io.syviro.sdk.internal.cloud.model.LoadSceneRequest
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.internal.cloud.model.Storyboard
import io.syviro.sdk.internal.cloud.model.User
import io.syviro.sdk.internal.repository.StoryboardRepository
import io.syviro.sdk.model.StoryboardSummary
import io.syviro.sdk.ui.StoryboardActivity

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

object Meta {

    object CloseReason {
        const val COMPLETION = 0
        const val SUSPEND = 1
        const val CANCELED_USER_ACTION = 2
        const val CANCELED_REPORT = 3
        const val CANCELED_INVALID_SCENE = 4
        const val CANCELED_CAMERA_IN_USE = 5
    }

    object StoryboardResult {
        const val STORYBOARD_ID = "io.syviro.metaverse.storyboard.STORYBOARD_ID"
        const val CLOSE_REASON = "io.syviro.metaverse.storyboard.CLOSE_REASON"
    }

    private var _repository: StoryboardRepository? = null
    /**
     * error() throws IllegalStateException, so any call made before a successful initialize fails
     * here instead of returning null, including when no key was found.
     */
    private val repository: StoryboardRepository
        get() = _repository ?: error("Can't make any calls until Meta has been initialized")

    /**
     * Atomic, so a set from one thread and a read-and-clear from another never lose an update.
     */
    private val isInventoryDirty = AtomicBoolean(false)



    @Suppress("unused")
    fun getAndClearInventoryDirtyFlag() = isInventoryDirty.getAndSet(false)



    @Suppress("unused")
    @JvmStatic
    fun identify(userId: String? = null) {
        repository.forceIdentifyUser(userId)
    }

    @Suppress("unused")
    @JvmStatic
    fun getStoryboardIntent(context: Context, storyboardId: String): Intent {
        return StoryboardActivity.getStoryboardIntent(context, storyboardId)
    }

    @Suppress("unused")
    @JvmStatic
    fun loadStoryboardSummary(storyboardId: String): LiveData<Result<StoryboardSummary>>  {
        return repository.loadStoryboardSummary(storyboardId)
    }

    val inventoryDirtyFlag: Boolean
        get() = isInventoryDirty.get()

    internal fun setInventoryDirty() {
        isInventoryDirty.set(true)
    }

    internal fun loadSelf(): LiveData<Result<User>> {
        return repository.loadSelf()
    }

    internal fun loadStoryboard(storyboardId: String): LiveData<Result<Storyboard>> {
        return repository.loadStoryboard(storyboardId)
    }

    internal fun reportStoryboard(storyboardId: String): LiveData<Result<Any>> {
        return repository.reportStoryboard(storyboardId)
    }

    internal fun commitStoryboard(journalId: String): LiveData<Result<Any>> {
        return repository.commitStoryboard(journalId)
    }

    internal fun processResponse(
        storyboardId: String,
        sceneId: String,
        responseId: String?,
        mediaFile: File?,
        responseText: String?,
        itemId: String?,
        isTimerExpired: Boolean
    ): LiveData<Result<ProcessResponseResponse>> {
        return repository.processResponse(
            storyboardId = storyboardId,
            sceneId = sceneId,
            responseId = responseId,
            mediaFile = mediaFile,
            responseText = responseText,
            itemId = itemId,
            isTimerExpired = isTimerExpired
        )
    }

    internal fun loadScene(
        storyboardId: String,
        sceneId: String,
    ): LiveData<Result<BaseScene>> {
        return repository.loadScene(
            LoadSceneRequest(
                storyboardId = storyboardId,
                sceneId = sceneId
            )
        )
    }

    internal fun loadInventory(): LiveData<Result<List<InventoryItem>>> {
        return repository.loadInventory()
    }

    @JvmStatic
    fun initialize(context: Context, apiKey: String?) {
        // check for ARCore presence
        ArCoreApk.getInstance().checkAvailability(context.applicationContext)

        // Only the first call that resolves a key builds the repository; every later call takes
        // the else branch and just updates the token.
        if (_repository == null) {
            Timber.d("initialize(apiKey supplied=%s)", apiKey != null)

            // An explicit apiKey takes precedence; the manifest is only read when it is null.
            val resolvedToken = apiKey ?: run {
                // apiKey not supplied? Load from manifest
                val packageManager: PackageManager = context.packageManager
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                val metaData: Bundle? = applicationInfo.metaData

                // Yields null when the manifest has no meta-data or no such entry; toString() also
                // accepts non-string values such as numbers.
                metaData?.get("io.syviro.metaverse.sdk.API_KEY")?.toString()
            }

            // With no key from either source the function returns here, leaving the repository
            // unset and skipping identifyUser.
            resolvedToken?.let {
                _repository = StoryboardRepository(context, it)
            } ?: return
        } else {
            Timber.d("initialize/setToken(apiKey supplied=%s)", apiKey != null)
            repository.setAuthToken(apiKey)
        }

        // Reached after both a first creation and a token update, so the user is identified on
        // every initialize that has a repository.
        repository.identifyUser()
    }
}
