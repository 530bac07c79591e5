/*
 * Declares the Retrofit endpoints the SDK calls; each method returns an unexecuted Call. Paths are
 * resolved against the base URL of the Retrofit instance that creates the implementation, and JSON
 * bodies and responses go through that instance's converter.
 */
package io.syviro.sdk.internal.cloud.api

import io.syviro.sdk.internal.cloud.model.CommitStoryboardRequest
import io.syviro.sdk.internal.cloud.model.IdentifyUserRequest
import io.syviro.sdk.internal.cloud.model.IdentifyUserResponse
import io.syviro.sdk.internal.cloud.model.InventoryItem
import io.syviro.sdk.internal.cloud.model.LoadSceneRequest
import io.syviro.sdk.internal.cloud.model.LoadSceneResponse
import io.syviro.sdk.internal.cloud.model.LoadSelfResponse
import io.syviro.sdk.internal.cloud.model.LoadStoryboardResponse
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.internal.cloud.model.ReportStoryboardRequest
import io.syviro.sdk.internal.cloud.model.StatusResponse
import io.syviro.sdk.internal.cloud.model.StoryboardSummary

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

@Suppress("AddVarianceModifier")
interface StoryboardService {
    @GET("user/load")
    fun loadSelf(): Call<LoadSelfResponse>

    /**
     * The explicit JSON Content-Type header is repeated on each POST with a body object, which the
     * converter serializes.
     */
    @Headers("Content-Type: application/json")
    @POST("catch/loadScene")
    fun loadScene(
        @Body loadSceneRequest: LoadSceneRequest
    ): Call<LoadSceneResponse>

    /**
     * Retrofit substitutes storyboardId into {id} and URL-encodes it.
     */
    @GET("catch/preview/{id}")
    fun loadStoryboardSummary(
        @Path("id") storyboardId: String
    ): Call<StoryboardSummary>

    @GET("catch/loadStoryboard/{id}")
    fun loadStoryboard(
        @Path("id") storyboardId: String
    ): Call<LoadStoryboardResponse>

    @Headers("Content-Type: application/json")
    @POST("catch/commit")
    fun commitStoryboard(
        @Body commitStoryboardRequest: CommitStoryboardRequest
    ): Call<StatusResponse>

    @Headers("Content-Type: application/json")
    @POST("report")
    fun reportStoryboard(
        @Body reportStoryboardRequest: ReportStoryboardRequest
    ): Call<StatusResponse>

    @Headers("Content-Type: application/json")
    @POST("sdk/identify")
    fun identifyUser(
        @Body identifyUserRequest: IdentifyUserRequest
    ): Call<IdentifyUserResponse>

    /**
     * Sent as multipart form data: the three ids fill path segments and so must be non-null, the
     * media part carries its own name and headers in MultipartBody.Part, and the text fields are
     * named parts whose RequestBody sets their content type.
     */
    @Multipart
    @POST("storyboards/{storyboardId}/scene/{sceneId}/response/{responseId}")
    fun processResponse(
        @Path("storyboardId") storyboardId: String,
        @Path("sceneId") sceneId: String,
        @Path("responseId") responseId: String,
        @Part mediaFile: MultipartBody.Part,
        @Part("responseText") responseText: RequestBody,
        @Part("itemId") itemId: RequestBody,
        @Part("isTimerExpired") isTimerExpired: RequestBody,
    ): Call<ProcessResponseResponse>

    /**
     * The response is a bare JSON array converted straight into a list, with no wrapper object.
     */
    @GET("v2/inventory")
    fun loadInventory(): Call<List<InventoryItem>>
}
