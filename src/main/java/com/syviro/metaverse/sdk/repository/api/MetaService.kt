package com.syviro.metaverse.sdk.repository.api

import com.syviro.metaverse.sdk.repository.api.model.CheckUsernameResponse
import com.syviro.metaverse.sdk.repository.api.model.FollowingUser
import com.syviro.metaverse.sdk.repository.api.model.Item
import com.syviro.metaverse.sdk.repository.api.model.LoadGroupResponse
import com.syviro.metaverse.sdk.repository.api.model.LoadUserResponse
import com.syviro.metaverse.sdk.repository.api.model.MergeCleverProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileRequest
import com.syviro.metaverse.sdk.repository.api.model.MergeProfileResponse
import com.syviro.metaverse.sdk.repository.api.model.RegisterUsernameRequest
import com.syviro.metaverse.sdk.repository.api.model.ResolveShortUrlResponse
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.sdk.repository.api.model.StoryboardSummary
import io.syviro.sdk.internal.cloud.model.ReportStoryboardRequest
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * API methods for interacting with the "meta" server
 */
interface MetaService {

    /**
     * Fetches a user's information
     * @param userId The id of the user to fetch
     * @return The user's information
     */
    @GET("/graph/{id}")
    fun loadUser(@Path("id") userId: String): Deferred<Response<LoadUserResponse>>

    /**
     * Edits the current user's profile info
     * @return The new user's information
     */
    @Multipart
    @POST("/v2/profile/edit")
    fun editProfile(
        @Part profilePicture: MultipartBody.Part?,
        @Part("profileByline") byline: RequestBody?
    ): Deferred<Response<LoadUserResponse>>

    /**
     * Loads the current user's favorite storyboards
     * @return A list of favorite [StoryboardSummary] objects
     */
    @GET("/favorites/v2/list")
    fun loadFavorites(): Deferred<Response<List<StoryboardSummary>>>

    /**
     * Loads the current user's inventory
     * @return A list of [Item] objects
     */
    @GET("/v2/inventory")
    fun loadInventory(): Deferred<Response<List<Item>>>

    /**
     * Loads a specific item from the current user's inventory
     * @return A specific [Item] object
     */
    @GET("/v2/inventory/{id}")
    fun loadInventoryItem(@Path("id") itemId: String): Deferred<Response<Item>>

    /**
     * Adds a storyboard to a user's favorites
     */
    @POST("/favorites/{storyboardId}/add")
    fun addStoryboardToFavorites(@Path("storyboardId") stodyboardId: String): Deferred<Response<Void>>

    /**
     * Removes a storyboard from a user's favorites
     */
    @POST("/favorites/{storyboardId}/remove")
    fun removeStoryboardToFavorites(@Path("storyboardId") stodyboardId: String): Deferred<Response<Void>>

    /**
     * Fetches a user's followers
     * @param userId The id of the user to fetch followers of
     * @return A list of following user objects
     */
    @GET("/graph/{id}/followers")
    fun loadUserFollowers(@Path("id") userId: String): Deferred<Response<List<FollowingUser>>>

    /**
     * Fetches who a user is following
     * @param userId The id of the user to fetch following of
     * @return A list of following user objects
     */
    @GET("/graph/{id}/following")
    fun loadUserFollowing(@Path("id") userId: String): Deferred<Response<List<FollowingUser>>>

    /**
     * Merges a profile with the current user's account
     */
    @POST("/auth/profiles/add")
    fun mergeProfile(@Body request: MergeProfileRequest): Deferred<Response<MergeProfileResponse>>

    /**
     * Merges a Clever profile with the current user's account
     */
    @POST("/auth/profiles/add/clever")
    fun mergeCleverProfile(@Body request: MergeCleverProfileRequest): Deferred<Response<MergeProfileResponse>>

    /**
     * Follows a user
     * @param userId The id of the user to follow
     */
    @POST("/graph/{id}/follow")
    fun followUser(@Path("id") userId: String): Deferred<Response<Void>>

    /**
     * Unfollows a user
     * @param userId The id of the user to unfollow
     */
    @POST("/graph/{id}/unfollow")
    fun unfollowUser(@Path("id") userId: String): Deferred<Response<Void>>

    /**
     * Checks if a username is available
     * @param username The username to check
     * @return A [CheckUsernameResponse] detailing whether or not the username is available
     */
    @GET("/user/checkUsername/{username}")
    fun checkUsername(@Path("username") username: String): Deferred<Response<CheckUsernameResponse>>

    /**
     * Registers a username to the current user
     */
    @POST("/user/registerUsername")
    fun registerUsername(@Body request: RegisterUsernameRequest): Deferred<Response<Void>>

    /**
     * Searches the Meta servers
     * @param query The query to search
     * @return A list of search results matching the search query
     */
    @GET("/search/{query}")
    fun search(@Path("query") query: String): Deferred<Response<List<SearchResultItem>>>

    /**
     * Resolves a shortcode
     * @param id The shortcode
     * @return A [ResolveShortUrlResponse] detailing the shortcode content
     */
    @GET("/share/{id}/resolve")
    fun resolveShortUrl(@Path("id") id: String): Deferred<Response<ResolveShortUrlResponse>>

    /**
     * Loads a storyboard's preview
     * @param id The storyboard's id
     * @return A summary of the storyboard
     */
    @GET("/catch/preview/{id}")
    fun loadStoryboardPreview(@Path("id") id: String): Deferred<Response<StoryboardSummary>>

    /**
     * Reports a storyboard
     */
    @POST("/report")
    fun reportStoryboard(@Body request: ReportStoryboardRequest): Deferred<Response<Void>>

    /**
     * Loads a group
     */
    @GET("/groups/{id}")
    fun loadGroup(@Path("id") id: String): Deferred<Response<LoadGroupResponse>>
}
