package io.syviro.sdk.util

import android.hardware.SensorManager
import io.syviro.sdk.internal.util.toString
import kotlin.math.sqrt

/**
 * Layout is (w, x, y, z), and the default is the identity. The passed array is stored as is, so
 * the setters write into it.
 */
class Quaternion(val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f)) {
    /**
     * Scratch space shared by getRotationMatrix and preMult.
     */
    private val buffer = FloatArray(4)

    var w: Float
        get() = values[0]
        set(newW) {
            values[0] = newW
        }

    var x: Float
        get() = values[1]
        set(newX) {
            values[1] = newX
        }

    var y: Float
        get() = values[2]
        set(newY) {
            values[2] = newY
        }

    var z: Float
        get() = values[3]
        set(newZ) {
            values[3] = newZ
        }

    /**
     * A quaternion in the form of: (w, x, y, z) ("w" is not the rotation, unlike (x, y, z) in rotation vector)
     *
     * @param rv a Vector
     */
    fun setFromRotationVector(rv: FloatArray) {
        // Writes all four components, w first.
        SensorManager.getQuaternionFromVector(values, rv)
    }

    /**
     * Negates the vector part; for a unit quaternion this is its inverse.
     */
    fun conjugate() {
        return with(this) {
            x = -x
            y = -y
            z = -z
            Unit
        }
    }

    /**
     * Allocates a 4x4 (16) matrix when none is passed.
     */
    fun getRotationMatrix(rotationMatrix: FloatArray? = null): FloatArray {
        val out = rotationMatrix ?: FloatArray(16)
        (0..3).forEach { buffer[it] = values[(it + 1) % 4] }
        SensorManager.getRotationMatrixFromVector(out, buffer)
        return out
    }

    fun magnitude(): Float {
        val sums = (0..3).fold(0f) { sum, index -> sum + values[index] * values[index] }
        return sqrt(sums)
    }

    fun normalize() {
        // A zero magnitude turns every component into NaN.
        val magnitude = magnitude()
        x /= magnitude
        y /= magnitude
        z /= magnitude
        w /= magnitude
    }

    /**
     * Computes left * this in place. Every output reads all four old components, so results go to
     * buffer before being copied back.
     */
    fun preMult(left: Quaternion) {
        // local copy for in-place
        buffer[0] = left.w * w - left.x * x - left.y * y - left.z * z
        buffer[1] = left.w * x + left.x * w + left.y * z - left.z * y
        buffer[2] = left.w * y + left.y * w + left.z * x - left.x * z
        buffer[3] = left.w * z + left.z * w + left.x * y - left.y * x

        (0..3).forEach { values[it] = buffer[it] }
    }

    /**
     * Multiple this quaternion with another and return the result as a new quaternion.
     *
     * @param q quaternion
     * @return A new quaternion with the result
     */
    operator fun times(q: Quaternion): Quaternion {
        // Hamilton product this * q; the order matters, since q * this differs.
        return Quaternion().apply {
            w = (this@Quaternion.w * q.w) - (this@Quaternion.x * q.x) - (this@Quaternion.y * q.y) - (this@Quaternion.z * q.z)
            x = (this@Quaternion.w * q.x) + (this@Quaternion.x * q.w) + (this@Quaternion.y * q.z) - (this@Quaternion.z * q.y)
            y = (this@Quaternion.w * q.y) + (this@Quaternion.y * q.w) + (this@Quaternion.z * q.x) - (this@Quaternion.x * q.z)
            z = (this@Quaternion.w * q.z) + (this@Quaternion.z * q.w) + (this@Quaternion.x * q.y) - (this@Quaternion.y * q.x)
        }
    }

    /**
     * Multiply this quaternion with a vector given as (0, x, y, z) and return a result of vector, which (w, x, y, z) = (0, x', y', z')
     *
     * @param v vector as (0, x, y, z)
     * @return A new vector (0, x', y', z')
     */
    operator fun times(v: FloatArray): FloatArray {
        // Computes q * v * conjugate(q), which is a rotation of v only when q has unit length.
        return Quaternion(values.clone()).apply { conjugate() }.let {
            multiplyQV(multiplyQV(values, v), it.values)
        }
    }

    override fun toString(): String {
        return "(${w.toString(5)}(w), ${x.toString(5)}, ${y.toString(5)}, ${z.toString(5)}) |${magnitude().toString(5)}|"
    }

    private fun multiplyQV(q: FloatArray, r: FloatArray) = floatArrayOf(
            r[0] * q[0] - r[1] * q[1] - r[2] * q[2] - r[3] * q[3],
            r[0] * q[1] + r[1] * q[0] - r[2] * q[3] + r[3] * q[2],
            r[0] * q[2] + r[1] * q[3] + r[2] * q[0] - r[3] * q[1],
            r[0] * q[3] - r[1] * q[2] + r[2] * q[1] + r[3] * q[0]
    )

    companion object {
        fun fromRotationVector(rv: FloatArray): Quaternion {
            // Starts from zeros because setFromRotationVector overwrites all four values.
            return Quaternion(FloatArray(4)).apply { setFromRotationVector(rv) }
        }
    }

}
