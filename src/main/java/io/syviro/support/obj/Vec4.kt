/*
 * Four-component float vector backed by its own four-element array; w reads and writes index 3.
 */
package io.syviro.support.obj

open class Vec4 : Vec3 {
    private val array = FloatArray(4)

    constructor() : super()

    constructor(x: Float, y : Float, z : Float, w : Float) : this() {
        this.x = x
        this.y = y
        this.z = z
        this.w = w
    }

    var w
        get() = getArray()[3]
        set(value) { getArray()[3] = value }

    /**
     * Returns the backing array itself, so writes through it change this vector.
     */
    override fun getArray() = array

    override fun toString(): String {
        return getArray().joinToString(prefix = "Vec4(", postfix = ")")
    }
}
