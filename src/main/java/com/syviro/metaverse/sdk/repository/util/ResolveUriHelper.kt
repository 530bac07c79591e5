/*
 * Turns a deep-link URI into a navigation destination wrapped in a Resource and exposed as
 * LiveData. resolveUri creates the helper in LOADING, launches run in the given scope and returns
 * at once. run dispatches first by scheme and then by host, and each branch finishes by setting
 * either ERROR or SUCCESS. Short links need a backend call to learn their target, and the type it
 * returns is then mapped onto the same destination codes as the other links.
 */
package com.syviro.metaverse.sdk.repository.util

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.MetaService
import com.syviro.metaverse.sdk.repository.api.model.ResolveShortUrlResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ResolveUriHelper private constructor(
    private val uri: Uri,
    private val metaService: MetaService
) : MutableLiveData<Resource<out NavDirections>>() {
    /**
     * LOADING is set up front so observers have a state before run finishes.
     */
    init {
        value = Resource(Status.LOADING)
    }

    companion object {
        fun resolveUri(
            uiContext: CoroutineScope,
            uri: Uri,
            metaService: MetaService
        ): LiveData<Resource<out NavDirections>> {
            val helper = ResolveUriHelper(uri, metaService)
            // run assigns value directly, which LiveData allows only on the main thread, so the
            // scope passed in must run there.
            uiContext.launch { helper.run() }

            return helper
        }
    }

    suspend fun run() {
        Timber.d("Resolving uri: $uri")

        // Any other scheme, including a null one, gives ERROR.
        when (uri.scheme) {
            "meta" -> {
                handleMetaDeepLink()
            }
            "http", "https" -> {
                handleHttpDeepLink()
            }
            else -> {
                value = Resource(Status.ERROR)
            }
        }
    }

    private fun handleMetaDeepLink() {
        if (uri.pathSegments.isEmpty()) {
            value = Resource(Status.ERROR)
            return
        }

        // A first segment of "setPrimaryCategory" is rejected rather than treated as an id.
        if (uri.pathSegments[0] == "setPrimaryCategory") {
            value = Resource(Status.ERROR)
            return
        }

        startActivity(uri.host, uri.pathSegments[0])
    }

    private suspend fun handleHttpDeepLink() {
        when (uri.host) {
            "studio.app.example" -> {
                // The id is the third path segment; for example, /a/b/123 opens storyboard "123".
                if (uri.pathSegments.size < 3) {
                    value = Resource(Status.ERROR)
                    return
                }

                startActivity("e", uri.pathSegments[2])
            }
            "share.app.example" -> {
                // The first segment is the kind code and the second is the id; for example,
                // /user/7 opens profile "7".
                if (uri.pathSegments.size < 2) {
                    value = Resource(Status.ERROR)
                    return
                }

                startActivity(uri.pathSegments[0], uri.pathSegments[1])
            }
            "link.app.example" -> {
                if (uri.pathSegments.isEmpty()) {
                    value = Resource(Status.ERROR)
                    return
                }

                // Short links are resolved by the backend into a typed target
                val response = try {
                    // Any thrown error, including cancellation since Throwable is caught, becomes
                    // null and so ends in ERROR.
                    metaService.resolveShortUrl(uri.pathSegments[0]).await()
                } catch (e: Throwable) {
                    null
                }

                val body = response?.body()
                // A failed HTTP status or an empty body also gives ERROR.
                if (response == null || !response.isSuccessful || body == null) {
                    value = Resource(Status.ERROR)
                    return
                }

                startActivity(body)
            }
            else -> {
                value = Resource(Status.ERROR)
            }
        }
    }

    /**
     * Only "e" (storyboard), "g" (group) and "user" (profile) map to a destination. Any other
     * value, including null, gives ERROR.
     */
    private fun startActivity(scheme: String?, id: String) {
        val dest = when (scheme) {
            "e" -> MainDirections.globalToStoryboardDetailFragment(id)
            "g" -> MainDirections.globalToGroupDetailFragment(id)
            "user" -> MainDirections.globalToUserProfileFragment(id, null).setHasToolbar(true)
            else -> {
                value = Resource(Status.ERROR)
                return
            }
        }

        // The chosen direction travels as the Resource's data for the observer to navigate with.
        value = Resource(Status.SUCCESS, dest)
    }

    private fun startActivity(response: ResolveShortUrlResponse) {
        // Backend types are turned into the path codes so that every route shares one mapping; any
        // unlisted type gives ERROR.
        when (response.type) {
            ResolveShortUrlResponse.Type.STORYBOARD -> {
                startActivity("e", response.id)
            }
            ResolveShortUrlResponse.Type.PROFILE -> {
                startActivity("user", response.id)
            }
            ResolveShortUrlResponse.Type.GROUP -> {
                startActivity("g", response.id)
            }
            else -> {
                value = Resource(Status.ERROR)
            }
        }
    }
}
