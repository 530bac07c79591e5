package io.syviro.support.obj.parse.model

import io.syviro.support.obj.Vec3

/**
 * Only name is required; a null field means the material did not set it, while d defaults to 1.0
 * (opaque). Equality and hashCode cover every constructor property, so changing a field changes
 * the hash of a material already held in a hash-based collection.
 */
data class Mtl(
        var name : String,

        var ka : Vec3? = null,

        var ks : Vec3? = null,

        var kd : Vec3? = null,

        var mapKa: TextureOptions? = null,

        var mapKs: TextureOptions? = null,

        var mapKd: TextureOptions? = null,

        var ns: Float? = null,

        /**
         * 0.0 (transparent) <= d <= 1.0 (opaque)
         */
        var d: Float = 1.0f, // alpha

        var mapNs: TextureOptions? = null,

        var mapD: TextureOptions? = null,

        var mapBump: TextureOptions? = null,

        var mapDisplacement: TextureOptions? = null,

        var mapDecal: TextureOptions? = null,

        /**
         * see ILLUM_* constants
         */
        @IlluminationMode
        var illuminationMode : Int? = null
) {

    /**
     * This marker does not restrict values, so illuminationMode can hold any Int, not just the
     * ILLUM_* constants.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IlluminationMode

    /**
     * Modes run contiguously from 0 to 10. A null illuminationMode means unset, which is different
     * from mode 0.
     */
    companion object {

        /**
         * Color on and Ambient off
         */
        const val ILLUM_COLOR_ON_AMBIENT_OFF = 0

        /**
         * Color on and Ambient on
         */
        const val ILLUM_COLOR_ON_AMBIENT_ON = 1

        /**
         * Highlight on
         */
        const val ILLUM_HIGHLIGHT_ON = 2

        /**
         * Reflection on and Ray trace on
         */
        const val ILLUM_REFLECTION_ON_RAY_TRACE_ON = 3

        /**
         * Transparency: Glass on, Reflection: Ray trace on
         */
        const val ILLUM_TRANSPARENCY_GLASS_ON_REFLECTION_RAY_TRACE_ON = 4

        /**
         * Reflection: Fresnel on and Ray trace on
         */
        const val ILLUM_REFLECTION_FRESNEL_ON_RAY_TRACE_ON = 5

        /**
         * Transparency: Refraction on, Reflection: Fresnel off and Ray trace on
         */
        const val ILLUM_TRANSPARENCY_REFRACTION_ON_REFLECTION_FRESNEL_OFF_RAY_TRACE_ON = 6

        /**
         * Transparency: Refraction on, Reflection: Fresnel on and Ray trace on
         */
        const val ILLUM_TRANSPARENCY_REFRACTION_ON_REFLECTION_FRESNEL_ON_RAY_TRACE_ON = 7

        /**
         * Reflection on and Ray trace off
         */
        const val ILLUM_REFLECTION_ON_RAY_TRACE_OFF = 8

        /**
         * Transparency: Glass on, Reflection: Ray trace off
         */
        const val ILLUM_TRANSPARENCY_GLASS_ON_REFLECTION_RAY_TRACE_OFF = 9

        /**
         * Casts shadows onto invisible surfaces
         */
        const val ILLUM_SHADOW_ON_INVISIBLE_SURFACES = 10
    }
}
