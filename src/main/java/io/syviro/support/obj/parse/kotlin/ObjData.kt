/*
 * Turns a parsed mesh into flat direct buffers in native byte order, ready to hand to native
 * graphics code. Face vertex counts size the index buffer, which can then be narrowed to shorts.
 * The returned buffers are rewound, so reading starts at position zero.
 */
package io.syviro.support.obj.parse.kotlin

import io.syviro.support.obj.parse.ReadableObj
import io.syviro.support.obj.parse.model.Obj
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer

object ObjData {

    fun getNumFaceVertices(obj: Obj): IntArray {
        val numEdgesInFace = IntArray(obj.faces.size)
        // Entry i is the vertex count of face i, so a triangle followed by a quad gives [3, 4].
        for (i in numEdgesInFace.indices) numEdgesInFace[i] = obj.faces[i].vertexIndices.size
        return numEdgesInFace
    }

    fun getTotalNumFaceVertices(obj: ReadableObj): Int {
        var total = 0
        for (face in obj.faces) {
            total += face.vertexIndices.size
        }
        return total
    }

    fun getFaceVertexIndices(obj: ReadableObj): IntBuffer {
        // Four bytes per int; faces of 3 and 4 vertices give 7 indices in 28 bytes.
        val buffer: IntBuffer = ByteBuffer.allocateDirect(getTotalNumFaceVertices(obj) * 4).order(ByteOrder.nativeOrder()).asIntBuffer()
        for (face in obj.faces) {
            for (number in face.vertexIndices) {
                buffer.put(number)
            }
        }
        buffer.rewind()
        return buffer
    }

    fun convertToShortBuffer(intBuffer: IntBuffer): ShortBuffer {
        val buffer: ShortBuffer = ByteBuffer.allocateDirect(intBuffer.capacity() * 2).order(ByteOrder.nativeOrder()).asShortBuffer()
        for (i in 0 until intBuffer.capacity()) {
            // Absolute get and put ignore both buffers' positions; values above 32767 wrap through
            // the low 16 bits.
            buffer.put(i, intBuffer[i].toShort())
        }
        buffer.rewind()
        return buffer
    }

    fun getVertices(obj: Obj): FloatBuffer {
        // Each vertex takes three floats of four bytes each.
        val buffer = ByteBuffer.allocateDirect(obj.vertices.size * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        for (vec in obj.vertices) {
            buffer.put(vec.array)
        }
        buffer.rewind()
        return buffer
    }

    /**
     * @param flipY
     * when true, each Y texture coordinate is written as 1 - y.
     */
    fun getTexCoords(obj: Obj, flipY: Boolean = false): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(obj.texCoord.size * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        for (vec in obj.texCoord) {
            buffer.put(vec.x)
            // With flipY, y = 0.25 is written as 0.75.
            buffer.put(if (flipY) 1 - vec.y else vec.y)
        }
        buffer.rewind()
        return buffer
    }

    fun getNormals(obj: Obj): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(obj.normals.size * 3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

        return buffer
    }
}
