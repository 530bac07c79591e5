/*
 * Holds the options of one texture reference: a required file name plus optional flags, numbers
 * and Vec3 values, each left null when not given. The companion lists the accepted strings for
 * imfChannel and type, and its verify functions return a value unchanged or throw
 * IllegalArgumentException. Setting the properties does not run those checks.
 */
package io.syviro.support.obj.parse.model

import io.syviro.support.obj.Vec3
import kotlin.annotation.AnnotationRetention

data class TextureOptions(
        var fileName: String,
        var isBlenduEnabled: Boolean? = null,
        var isBlendvEnabled: Boolean? = null,
        var boost: Float? = null,
        var mmBrightness: Float? = null,
        var mmContrast: Float? = null,
        var originOffset: Vec3? = null,
        var scale: Vec3? = null,
        var turbulence: Vec3? = null,
        var textureResolution: Float? = null,
        var isClampEnabled: Boolean? = null,
        var bumpMultiplier: Float? = null,
        @ImfChannel var imfChannel: String? = null,
        @Type var type: String? = null
) : io.syviro.support.obj.parse.TextureOptions {
    /**
     * SOURCE retention keeps these markers out of compiled classes, so they only tag which strings
     * should hold the constants below; nothing enforces them at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImfChannel

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    companion object {


        const val IMF_RED = "r"
        const val IMF_GREEN = "g"
        const val IMF_BLUE = "b"
        const val IMF_MATTE = "m"
        const val IMF_LUMINANCE = "l"
        const val IMF_Z_DEPTH = "z"

        /**
         * Matching uses contains, which compares with equals, so it is case sensitive: "R" is
         * rejected.
         */
        private val ImfChannels = arrayOf(IMF_RED, IMF_GREEN, IMF_BLUE, IMF_MATTE,
                IMF_LUMINANCE, IMF_Z_DEPTH)


        const val TYPE_SPHERE = "sphere"
        const val TYPE_CUBE_TOP = "cube_top"
        const val TYPE_CUBE_BOTTOM = "cube_bottom"
        const val TYPE_CUBE_FRONT = "cube_front"
        const val TYPE_CUBE_BACK = "cube_back"
        const val TYPE_CUBE_LEFT = "cube_left"
        const val TYPE_CUBE_RIGHT = "cube_right"

        private val Types = arrayOf(TYPE_SPHERE, TYPE_CUBE_TOP,
                TYPE_CUBE_BOTTOM, TYPE_CUBE_FRONT, TYPE_CUBE_BACK,
                TYPE_CUBE_LEFT, TYPE_CUBE_RIGHT)


        /**
         * Returns the backing array itself, not a copy.
         */
        @get:ImfChannel
        val imfChannels: Array<String>
            get() = ImfChannels

        /**
         * Returns its argument unchanged when it is one of the six channel letters, so a call can
         * wrap an assignment; "z" comes back as "z", while "x" throws with the value quoted in the
         * message.
         */
        @Throws(IllegalArgumentException::class)
        fun verifyImfChannel(@ImfChannel imfChannel: String): String {
            if (imfChannels.contains(imfChannel)) {
                return imfChannel
            } else {
                throw IllegalArgumentException("Invalid imf channel: '" + imfChannel + "'")
            }
        }


        @get:Type
        val types: Array<String>
            get() = Types


        /**
         * Works like verifyImfChannel against the seven type names: "cube_top" passes, "cube"
         * throws.
         */
        @Throws(IllegalArgumentException::class)
        fun verifyType(@Type type: String): String {
            if (types.contains(type)) {
                return type
            } else {
                throw IllegalArgumentException("Invalid type: '" + type + "'")
            }
        }
    }
}
