package io.syviro.support.obj.parse.model

/**
 * points is null when built with no argument.
 */
class Rect3D(private val points: FloatArray? = null) {
}
