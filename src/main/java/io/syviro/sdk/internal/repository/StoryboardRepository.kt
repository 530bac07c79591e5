/*
 * Talks to the storyboard backend for the SDK. The init block builds a Gson with custom adapters
 * and a Retrofit service that uses it, and wires in the HeaderInterceptor that holds the auth
 * token. It also reads the installation id, or creates one. Each public load or submit call wraps
 * a service call in enqueue, which runs it on the network executor and reports the outcome through
 * a LiveData of Result. processResponse builds multipart parts and shares its LiveData with the
 * upload listener, so Loading progress can come before the final Success or Error.
 */
package io.syviro.sdk.internal.repository

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.syviro.sdk.Result
import io.syviro.sdk.internal.cloud.api.StoryboardService
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.internal.cloud.model.CommitStoryboardRequest
import io.syviro.sdk.internal.cloud.model.IdentifyUserRequest
import io.syviro.sdk.internal.cloud.model.InventoryItem
import io.syviro.sdk.internal.cloud.model.LoadSceneRequest
import io.syviro.sdk.internal.cloud.model.LoadSceneResponse
import io.syviro.sdk.internal.cloud.model.LoadSelfResponse
import io.syviro.sdk.internal.cloud.model.LoadStoryboardResponse
import io.syviro.sdk.internal.cloud.model.ProcessResponseResponse
import io.syviro.sdk.internal.cloud.model.ReportStoryboardRequest
import io.syviro.sdk.internal.cloud.model.StatusResponse
import io.syviro.sdk.internal.cloud.model.Storyboard
import io.syviro.sdk.internal.cloud.model.User
import io.syviro.sdk.internal.network.HeaderInterceptor
import io.syviro.sdk.internal.network.ProgressRequestBody
import io.syviro.sdk.model.StoryboardSummary
import io.syviro.sdk.util.Provider

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * The SDK's access to the backend. Every call starts at once on the network executor, whether or
 * not its LiveData is observed, and ends in exactly one Success or Error.
 */
internal class StoryboardRepository(context: Context, token: String) {
    /**
     * One interceptor serves the client's whole life; setAuthToken changes its token for the calls
     * sent afterwards instead of rebuilding the client.
     */
    private val headerInterceptor = HeaderInterceptor().apply { authToken = token }
    private val executors = AppExecutors.instance

    /**
     * The adapters parse nested values through the Gson that holds them, so they get it from this
     * provider once it is built.
     */
    private lateinit var gson: Gson
    /**
     * get reads the lateinit field, so an adapter that called it before the assignment in init
     * would throw UninitializedPropertyAccessException; calls made while parsing happen after that
     * assignment.
     */
    private val gsonProvider = object : Provider<Gson> {
        override fun get(): Gson = gson
    }

    private val service: StoryboardService

    /**
     * The user id sent by identifyUser, kept for this installation.
     */
    private val installationId: String

    init {
        gson = GsonBuilder()
            .registerTypeAdapter(BaseScene::class.java, BaseScene.Adapter(gsonProvider))
            .registerTypeAdapter(StatusResponse::class.java, StatusResponse.Adapter(gsonProvider))
            .registerTypeAdapter(LoadSceneResponse::class.java, LoadSceneResponse.Adapter(gsonProvider))
            .registerTypeAdapter(LoadSelfResponse::class.java, LoadSelfResponse.Adapter(gsonProvider))
            .registerTypeAdapter(LoadStoryboardResponse::class.java, LoadStoryboardResponse.Adapter(gsonProvider))
            .create()

        // The same gson is used as the converter, so response bodies are parsed by the registered
        // adapters.
        service = Retrofit.Builder()
            .baseUrl(System.getProperty("meta.service.url", "https://api.service.example"))
            .client(OkHttpClient.Builder().addInterceptor(headerInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StoryboardService::class.java)

        val preferences = context.getSharedPreferences("io.syviro.metaverse.storyboard.PREFS", Context.MODE_PRIVATE)
        // On the first run no id is found, so a random UUID is created and stored with apply,
        // which writes in the background; later runs read the same value back.
        installationId = preferences.getString(INSTALLATION_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(INSTALLATION_ID, it).apply() }
    }

    fun setAuthToken(token: String?) {
        headerInterceptor.authToken = token
    }

    fun identifyUser() {
        forceIdentifyUser(installationId)
    }

    fun forceIdentifyUser(userId: String?) {
        // A null userId falls back to the installation id; identifyUser always passes that id.
        enqueue(service.identifyUser(IdentifyUserRequest(userId ?: installationId))) { it.token }
    }

    /**
     * An isSuccess of exactly false maps to null and so to Error; a null isSuccess still gives a
     * summary. Missing thumbnails become an empty first thumbnail.
     */
    fun loadStoryboardSummary(id: String): LiveData<Result<StoryboardSummary>> =
        enqueue(service.loadStoryboardSummary(id)) { summary ->
            if (summary.isSuccess == false) null
            else StoryboardSummary(summary.storyboardId, summary.thumbnails?.firstOrNull().orEmpty(), summary.name, summary.description)
        }

    fun loadSelf(): LiveData<Result<User>> = enqueue(service.loadSelf()) { it.user }

    fun loadStoryboard(id: String): LiveData<Result<Storyboard>> =
        enqueue(service.loadStoryboard(id)) { it.storyboard }

    fun reportStoryboard(id: String): LiveData<Result<Any>> =
        enqueue(service.reportStoryboard(ReportStoryboardRequest(id))) { it }

    fun commitStoryboard(journalId: String): LiveData<Result<Any>> =
        enqueue(service.commitStoryboard(CommitStoryboardRequest(journalId))) { it }

    fun loadScene(request: LoadSceneRequest): LiveData<Result<BaseScene>> =
        enqueue(service.loadScene(request)) { it.scene }

    fun loadInventory(): LiveData<Result<List<InventoryItem>>> = enqueue(service.loadInventory()) { it }

    /**
     * A call without a response id (a "next" or a timeout) is sent with an empty path segment,
     * since Retrofit refuses a null one. Values that are absent are sent as empty parts.
     */
    fun processResponse(
        storyboardId: String,
        sceneId: String,
        responseId: String?,
        mediaFile: File?,
        responseText: String?,
        itemId: String?,
        isTimerExpired: Boolean
    ): LiveData<Result<ProcessResponseResponse>> {
        // Created here rather than in enqueue so the upload listener and the final result post to
        // the same LiveData.
        val result = MutableLiveData<Result<ProcessResponseResponse>>()
        val mediaPart = if (mediaFile != null) {
            MultipartBody.Part.createFormData(
                "mediaFile",
                mediaFile.name,
                ProgressRequestBody(mediaFile, object : ProgressRequestBody.UploadProgressListener {
                    override fun onProgressChanged(progress: Float) {
                        result.value = Result.Loading(progress)
                    }

                    override fun onError() {
                    }

                    override fun onSuccess() {
                        result.value = Result.Loading(1F)
                    }
                })
            )
        } else {
            // Without a file, a mediaFile part is still sent, with an empty value.
            MultipartBody.Part.createFormData("mediaFile", "")
        }
        return enqueue(
            service.processResponse(
                storyboardId,
                sceneId,
                responseId.orEmpty(),
                mediaPart,
                textPart(responseText.orEmpty()),
                textPart(itemId.orEmpty()),
                textPart(isTimerExpired.toString())
            ),
            result
        ) { it }
    }

    private fun textPart(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)

    /**
     * Runs the call on the network executor and posts Success with the mapped body, or Error for a
     * failed call, a status with success false, or a null mapped value.
     */
    private fun <Body, T> enqueue(
        call: Call<Body>,
        result: MutableLiveData<Result<T>> = MutableLiveData(),
        map: (Body) -> T?
    ): MutableLiveData<Result<T>> {
        // The call runs synchronously inside the executor task, so enqueue returns the LiveData
        // before any response arrives.
        executors.networkIO.execute {
            val value = try {
                val response = call.execute()
                val body = response.body()
                // For example, an HTTP 200 whose StatusResponse body has success false is logged
                // with its error and ends as Error, the same as a 500 or an empty body.
                if (!response.isSuccessful || body == null || (body is StatusResponse && !body.success)) {
                    Timber.w("%s failed: %d %s", call.request().url(), response.code(), (body as? StatusResponse)?.error)
                    null
                } else {
                    map(body)
                }
            } catch (t: Throwable) {
                // Any throwable, whether from the network, parsing or map, is logged and turned
                // into Error instead of escaping the executor.
                Timber.e(t, "%s failed", call.request().url())
                null
            }
            // postValue is used because this runs off the main thread; Error carries no cause,
            // which only the log records.
            result.postValue(if (value != null) Result.Success(value) else Result.Error())
        }
        return result
    }

    private companion object {
        /**
         * Key of the installation id in the storyboard preferences file.
         */
        const val INSTALLATION_ID = "installation_id"
    }
}
