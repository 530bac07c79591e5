/*
 * Models one scene of an experience and parses it from JSON. The nested Adapter reads the whole
 * JSON object with Gson, then pulls each field out through lenient extension helpers that turn
 * absent, null or unparseable values into null. Only the id and the type must be present and
 * valid. The source object is kept as rawJson next to the typed fields. requiresCamera is derived
 * once, at construction, from the type, the background and the allowed modes.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader

import io.syviro.sdk.R
import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

import timber.log.Timber

/**
 * overlayUrl and allowedModes are var, but requiresCamera is computed in the initializer, so
 * reassigning allowedModes later does not change it. Being a data class, equality also compares
 * rawJson.
 */
data class BaseScene(
    val id: String,
    val type: Type?,
    val url: String?,
    val dialogue: Dialogue?,
    val character: SceneCharacter?,
    val responses: List<Response>?,
    val transition: Transition?,
    val responseType: ResponseType?,
    val responseStyle: ResponseStyle?,
    val requiresTemplating: Boolean?,
    val itemId: String?,
    val item: InventoryEntry?,
    val videoId: String?,
    val defaultDirection: Direction?,
    val captureType: CaptureType?,
    var overlayUrl: String?,
    var allowedModes: AllowedModes?,
    val timer: SceneTimer?,
    val backgroundUrl: String?,
    val characterOptions: CharacterOptions?,
    val webViewOptions: WebViewOptions?,
    val audioOptions: AudioOptions?,
    val backgroundOptions: BackgroundOptions?,
    val rawJson: JsonObject
) {
    /**
     * nameResId is the string resource for the type's display label, and each SerializedName gives
     * the wire value Gson maps to the constant.
     */
    enum class Type(val nameResId: Int) {
        @SerializedName("character")
        CHARACTER(R.string.experience_scene_type_character),
        @SerializedName("item")
        ITEM(R.string.experience_scene_type_item),
        @SerializedName("webview")
        WEBVIEW(R.string.experience_scene_type_web),
        @SerializedName("camera")
        CAMERA(R.string.experience_scene_type_camera),
        @SerializedName("youtube")
        YOUTUBE(R.string.experience_scene_type_youtube),
        @SerializedName("video360")
        VIDEO_360(R.string.experience_scene_type_360_video),
        @SerializedName("photo360")
        PHOTO_360(R.string.experience_scene_type_360_photo);

        companion object {
            /**
             * Upper-cases the serial name and puts an underscore before 360, so "video360" becomes
             * "VIDEO360" and then VIDEO_360. A name with no matching constant makes valueOf throw.
             */
            fun valueOfSerial(name: String) = valueOf(name.toUpperCase().replace("360", "_360"))
        }
    }

    enum class ResponseType {
        @SerializedName("buttons")
        BUTTONS,
        @SerializedName("item")
        ITEM,
        @SerializedName("auto")
        AUTO,
        @SerializedName("input")
        INPUT
    }

    enum class Direction {
        @SerializedName("back")
        BACK,
        @SerializedName("front")
        FRONT
    }

    enum class CaptureType {
        @SerializedName("photo")
        PHOTO,
        @SerializedName("video")
        VIDEO,
        @SerializedName("both")
        BOTH
    }

    enum class AllowedModes {
        @SerializedName("both")
        BOTH,
        @SerializedName("fullscreen")
        FULLSCREEN,
        @SerializedName("vr")
        VR,
        @SerializedName("portal")
        PORTAL
    }

    class Adapter(
        gsonProvider: Provider<Gson>
    ) : ReadTypeAdapter<BaseScene>(gsonProvider) {

        override fun read(reader: JsonReader): BaseScene {
            return try {
                // Any parse failure is logged and then rethrown unchanged, so the caller still
                // sees it.
                readInternal(reader = reader)
            } catch (t: Throwable) {
                Timber.e(t, "Error parsing scene")
                throw t
            }
        }

        private fun readInternal(reader: JsonReader): BaseScene {
            // The object is buffered whole so that fields can be read in any order and the same
            // object can be stored as rawJson.
            val json = gson.fromJson<JsonObject>(reader, JsonObject::class.java)

            // id is mandatory: when the key is absent, get returns null and the call throws.
            val id = json.get("id").asString
            // Gson gives null for an enum string it does not know, and getType gives null for
            // absent or broken values. The !! turns all of these into an exception.
            val type = json.getType<Type>(gson, "type")!!
            val url = json.getString("url")
            val dialogue = json.getType<Dialogue>(gson, "dialogue")
            val character = json.getType<SceneCharacter>(gson, "character")
            // A non-array "responses" yields null, while an array yields a list, possibly empty.
            val responses = json.getList(gson, "responses", Array<Response>::class.java)
            val transition = json.getType<Transition>(gson, "transition")
            val responseType = json.getType<ResponseType>(gson, "responseType")
            val responseStyle = json.getType<ResponseStyle>(gson, "responseStyle")
            val requiresTemplating = json.getBoolean("requiresTemplating")
            // "item" is either a plain item id or a full inventory entry
            val (itemId, item) = when {
                // When "item" is absent, getType also returns null, so both itemId and item end up
                // null.
                !json.has("item") -> null to json.getType<InventoryEntry>(gson, "item")
                // A primitive such as "abc" fills itemId only. An object is parsed into item, and
                // parse errors leave both null.
                json.get("item").isJsonPrimitive -> json.get("item").asString to null
                else -> null to json.getType<InventoryEntry>(gson, "item")
            }
            val videoId = json.getString("videoId")
            // The JSON keys here do not always match the property names: default_direction,
            // capture_type, overlay, background and webviewOptions.
            val defaultDirection = json.getType<Direction>(gson, "default_direction")
            val captureType = json.getType<CaptureType>(gson, "capture_type")
            val overlay = json.getString("overlay")
            val allowedModes = json.getType<AllowedModes>(gson, "allowedModes")
            val timer = json.getType<SceneTimer>(gson, "timer")
            val background = json.getString("background")
            val characterOptions = json.getType<CharacterOptions>(gson, "characterOptions")
            val webViewOptions = json.getType<WebViewOptions>(gson, "webviewOptions")
            val audioOptions = json.getType<AudioOptions>(gson, "audioOptions")
            val backgroundOptions = json.getType<BackgroundOptions>(gson, "backgroundOptions")

            return BaseScene(
                id = id,
                type = type,
                url = url,
                dialogue = dialogue,
                character = character,
                responses = responses,
                transition = transition,
                responseType = responseType,
                responseStyle = responseStyle,
                requiresTemplating = requiresTemplating,
                itemId = itemId,
                item = item,
                videoId = videoId,
                defaultDirection = defaultDirection,
                captureType = captureType,
                overlayUrl = overlay,
                allowedModes = allowedModes,
                timer = timer,
                backgroundUrl = background,
                characterOptions = characterOptions,
                webViewOptions = webViewOptions,
                audioOptions = audioOptions,
                backgroundOptions = backgroundOptions,
                rawJson = json
            )
        }

        /**
         * Only primitives count, so 5 gives "5". Objects, arrays and JSON null fall back to
         * defaultValue.
         */
        fun JsonObject.getString(key: String, defaultValue: String? = null): String? {
            return when {
                has(key) && get(key).isJsonPrimitive -> get(key).asString
                else -> defaultValue
            }
        }

        /**
         * Each primitive goes through Gson's asBoolean. An exception there, an absent key or a
         * non-primitive value all give defaultValue.
         */
        fun JsonObject.getBoolean(key: String, defaultValue: Boolean? = null): Boolean? {
            return when {
                has(key) && get(key).isJsonPrimitive -> try {
                    get(key).asBoolean
                } catch (t: Throwable) {
                    defaultValue
                }
                else -> defaultValue
            }
        }

        /**
         * Marked inline reified so that T::class.java is available at run time. Explicit JSON null
         * and any Gson exception both give null rather than failing the scene.
         */
        inline fun <reified T> JsonObject.getType(gson: Gson, key: String): T? {
            return try {
                when {
                    has(key) && !get(key).isJsonNull -> gson.fromJson(get(key), T::class.java)
                    else -> null
                }
            } catch (t: Throwable) {
                null
            }
        }

        /**
         * Tells the cases apart: a non-array or a parse error gives null, while an array that Gson
         * maps to null gives an empty list.
         */
        fun <T> JsonObject.getList(gson: Gson, key: String, clazz: Class<Array<T>>): List<T>? {
            return try {
                when {
                    has(key) && get(key).isJsonArray -> gson.fromJson(get(key), clazz)?.toList() ?: emptyList()
                    else -> null
                }
            } catch (t: Throwable) {
                null
            }
        }
    }

    // Whether showing this scene needs the device camera
    val requiresCamera: Boolean = when (type) {
        // Camera scenes always need the camera.
        Type.CAMERA -> true
        // Character and item scenes use the camera feed unless a background URL is set. For
        // example, backgroundUrl "x" with isFrame false gives false, while isFrame true gives
        // true.
        Type.CHARACTER, Type.ITEM -> backgroundUrl == null || backgroundOptions?.isFrame == true
        // 360 media needs the camera only in portal mode. Every other type, including a null type,
        // falls through to false.
        Type.VIDEO_360, Type.PHOTO_360 -> allowedModes == AllowedModes.PORTAL
        else -> false
    }
}
