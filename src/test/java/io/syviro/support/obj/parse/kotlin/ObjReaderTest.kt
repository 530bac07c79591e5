/*
 * Tests the OBJ parser and the renderable conversion on small inline models. ObjReader.read turns
 * the text into vertices, texture coordinates, faces, and group and material lists, with
 * zero-based indices. ObjUtils.convertToRenderable then splits faces into triangles and copies
 * vertices so that every vertex has one texture coordinate.
 */
package io.syviro.support.obj.parse.kotlin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.StringReader

class ObjReaderTest {
    /**
     * In the triangle, vertex 2 is used with texture coordinate 5, while the quad uses it with
     * coordinate 2.
     */
    private val quadAndTriangle = """
        # a quad and a triangle that meets it at the second vertex with another texture coordinate
        v 0 0 0
        v 1 0 0
        v 1 1 0
        v 0 1 0
        vt 0 0
        vt 1 0
        vt 1 1
        vt 0 1
        vt 0.5 0.5
        g front back
        f 1/1 2/2 3/3 4/4
        usemtl red
        f -3/5 -1/4 \
          -4/1
    """.trimIndent()

    @Test
    fun readsVerticesTexCoordsFacesAndGroups() {
        val obj = ObjReader.read(StringReader(quadAndTriangle))

        assertEquals(4, obj.vertices.size)
        // Index 2 is the third v line, (1, 1, 0).
        assertEquals(listOf(1f, 1f, 0f), obj.vertices[2].array.toList())
        assertEquals(5, obj.texCoord.size)
        assertEquals(0.5f, obj.texCoord[4].y)
        // One-based face indices are stored zero-based.
        assertEquals(listOf(0, 1, 2, 3), obj.faces[0].vertexIndices)
        // negative indices count back from the end; the continued line gives the third corner
        assertEquals(listOf(1, 3, 0), obj.faces[1].vertexIndices)
        // The texture indices 5, 4 and 1 are positive, so each just drops by one.
        assertEquals(listOf(4, 3, 0), obj.faces[1].texCoordIndices)
        assertEquals(setOf("default", "front", "back"), obj.groups.map { it.name }.toSet())
        // g front back puts both faces in both groups, so back holds every face.
        assertEquals(obj.faces, obj.groups.single { it.name == "back" }.faces)
        // usemtl red applies only to the faces after it, here just the triangle.
        assertEquals(listOf(obj.faces[1]), obj.materialGroups.single { it.name == "red" }.faces)

        // A coordinate that is not a number raises NumberFormatException, and a face mixing the
        // v/vt and bare v forms raises IllegalArgumentException.
        assertThrows(NumberFormatException::class.java) { ObjReader.read(StringReader("v 1 x 2")) }
        assertThrows(IllegalArgumentException::class.java) { ObjReader.read(StringReader("v 0 0 0\nvt 0 0\nf 1/1 1")) }
    }

    @Test
    fun readsFacesWithNormalsAndNoTexCoords() {
        val obj = ObjReader.read(StringReader("v 0 0 0\nv 1 0 0\nv 0 1 0\nvn 0 0 1\nvn 0 0 -1\nvn 1 0 0\nf 1//3 2//1 3//2"))

        assertEquals(listOf(0, 1, 2), obj.faces[0].vertexIndices)
        // In the v//vn form the texture slot is empty, so only the normals are recorded, in the
        // order given.
        assertEquals(listOf(2, 0, 1), obj.faces[0].normalIndices)
        assertEquals(emptyList<Int>(), obj.faces[0].texCoordIndices)
    }

    @Test
    fun convertToRenderableGivesTrianglesWithOneTexCoordPerVertex() {
        val obj = ObjUtils.convertToRenderable(ObjReader.read(StringReader(quadAndTriangle)))

        // The quad becomes two triangles, plus the original triangle, for 3 faces.
        assertEquals(3, obj.faces.size)
        // The quad's second triangle, (0, 2, 3), fans out from its first corner.
        assertEquals(listOf(0, 2, 3), obj.faces[1].vertexIndices)
        // Vertex 1 is used with two different texture coordinates, so one copy is added: 4 + 1 =
        // 5.
        assertEquals(5, obj.vertices.size)
        assertEquals(obj.vertices.size, obj.texCoord.size)
        val corners = obj.faces.flatMap { face -> face.vertexIndices.indices.map { face to it } }
        // At every corner the vertex index equals the texture index, so one index serves both.
        corners.forEach { (face, i) -> assertEquals(face.vertexIndices[i], face.texCoordIndices[i]) }
        // the triangle's first corner is the split-off copy of the second vertex, with (0.5, 0.5)
        assertEquals(
            listOf(0f to 0f, 1f to 0f, 1f to 1f, 0f to 0f, 1f to 1f, 0f to 1f, 0.5f to 0.5f, 0f to 1f, 0f to 0f),
            corners.map { (face, i) -> obj.texCoord[face.texCoordIndices[i]].let { it.x to it.y } }
        )
        // 3 triangles × 3 corners gives 9 entries in the index buffer.
        assertEquals(9, ObjData.getFaceVertexIndices(obj).limit())
    }
}
