package io.syviro.support.obj.parse

import kotlin.math.sqrt

/**
 * points is null when built with no argument.
 * Otherwise it holds xMin, xMax, yMin, yMax, zMin, zMax in that order.
 */
class Rect3D(private val points: FloatArray? = null) {
    constructor(xMin: Float, xMax: Float, yMin: Float, yMax: Float, zMin: Float, zMax: Float) :
        this(floatArrayOf(xMin, xMax, yMin, yMax, zMin, zMax))

    private fun point(i: Int) = points?.get(i) ?: 0f

    val zMin get() = point(4)
    val zMax get() = point(5)
    val widthX get() = point(1) - point(0)
    val widthY get() = point(3) - point(2)
    val widthZ get() = point(5) - point(4)
    val diagonalLength get() = sqrt(widthX * widthX + widthY * widthY + widthZ * widthZ)
}
