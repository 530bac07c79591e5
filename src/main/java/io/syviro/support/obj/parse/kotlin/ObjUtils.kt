/*
 * Reshapes parsed OBJ models for rendering. groupToObj copies one group's faces into a fresh Obj
 * whose vertex, texture and normal lists hold only the entries those faces use.
 * convertToRenderable works on an Obj in place, in a fixed order: it fan-triangulates faces with
 * more than three corners, then splits vertices whose corners disagree on texture coordinate, then
 * on normal. Finally it rebuilds the texture and normal lists so that each is indexed by vertex
 * index. The split steps must run before makeVertexIndexed, which keeps only one texture index and
 * one normal index per vertex.
 */
package io.syviro.support.obj.parse.kotlin

import io.syviro.support.obj.Vec2
import io.syviro.support.obj.Vec3
import io.syviro.support.obj.parse.model.Obj
import io.syviro.support.obj.parse.model.ObjFace
import io.syviro.support.obj.parse.model.ObjGroup

object ObjUtils {

    fun groupToObj(input: Obj, inputGroup: ObjGroup): Obj {
        val obj = Obj()
        obj.mtlFileNames.addAll(input.mtlFileNames)
        // Each map holds, for each input index, its new index in obj, or -1 until its first use.
        // iv, it and iu count the entries added so far. Example: faces [7,3,9] then [3,9,12]
        // become [0,1,2] and [1,2,3].
        val vertexMap = IntArray(input.vertices.size) { -1 }
        val texMap = IntArray(input.texCoord.size) { -1 }
        val normalMap = IntArray(input.normals.size) { -1 }
        var iv = 0
        var it = 0
        var iu = 0
        for (face in inputGroup.faces) {
            val newFace = face.copy()
            // Passes the face's group names and material group, when they are set, to obj before
            // the copied face is added.
            activateGroups(face, obj)
            face.vertexIndices.forEachIndexed { index, i ->
                if (vertexMap[i] == -1) {
                    vertexMap[i] = iv++
                    obj.vertices.add(input.vertices[i])
                }
                newFace.vertexIndices[index] = vertexMap[i]
                // Texture and normal indices are optional per corner. getOrNull skips corners
                // whose list is too short, and newFace keeps the entry it was copied with.
                val ti = face.texCoordIndices.getOrNull(index)
                if (ti != null) {
                    if (texMap[ti] == -1) {
                        texMap[ti] = it++
                        obj.texCoord.add(input.texCoord[ti])
                    }
                    newFace.texCoordIndices[index] = texMap[ti]
                }
                val ni = face.normalIndices.getOrNull(index)
                if (ni != null) {
                    if (normalMap[ni] == -1) {
                        normalMap[ni] = iu++
                        obj.normals.add(input.normals[ni])
                    }
                    newFace.normalIndices[index] = normalMap[ni]
                }
            }
            obj.addFace(newFace)
        }
        return obj
    }

    fun convertToRenderable(obj: Obj): Obj {
        triangulate(obj)
        makeTexCoordsUnique(obj)
        makeNormalsUnique(obj)
        makeVertexIndexed(obj)
        return obj
    }

    /**
     * Fan-triangulates in place. An n-corner face keeps corners 0, 1 and 2 and gains n-3 new faces
     * of the form (0, f+1, f+2). Example with n=5: the face becomes [v0,v1,v2] and the new faces
     * are [v0,v2,v3] and [v0,v3,v4]. New faces are gathered in addTris and inserted only after the
     * loop, so input.faces is not changed while it is being iterated.
     */
    fun triangulate(input: Obj) {
        val addTris = HashMap<ObjFace, MutableList<ObjFace>>()
        var addSize = 0
        for (face in input.faces) {
            if (face.vertexIndices.size > 3) {
                // 足す数はn-3の三角形(n-2)-1
                val tris = ArrayList<ObjFace>(face.vertexIndices.size - 3)
                addTris[face] = tris
                addSize += face.vertexIndices.size - 3
                // ここで余計なprimitiveを作らないようにfaceのインデックスを編集する
                for (f in 1 until face.vertexIndices.size - 2) {
                    val vi = arrayListOf(face.vertexIndices[0], face.vertexIndices[f + 1], face.vertexIndices[f + 2])
                    // Texture or normal indices are copied only when the list reaches index f+2.
                    // Otherwise the new triangle gets an empty list.
                    val viT = if (face.texCoordIndices.size > f + 2) face.texCoordIndices else null
                    val tvi = if (viT != null) arrayListOf(viT[0], viT[f + 1], viT[f + 2]) else arrayListOf()
                    val viN = if (face.normalIndices.size > f + 2) face.normalIndices else null
                    val nvi = if (viN != null) arrayListOf(viN[0], viN[f + 1], viN[f + 2]) else arrayListOf()
                    tris.add(face.copy(vi, tvi, nvi))
                }
                // Truncation must come after the loop, because the loop still reads indices past
                // 2.
                keep(face.vertexIndices, 3)
                keep(face.texCoordIndices, 3)
                keep(face.normalIndices, 3)
            }
        }
        if (addSize > 0) {
            // Reserves room for all the added triangles in one step.
            input.ensureFaceCapacity(input.faces.size + addSize)
            for ((face, tris) in addTris) {
                input.addAll(face, tris)
            }
        }
    }

    fun makeTexCoordsUnique(input: Obj) {
        // テクスチャ座標をインデックスで一意に関連付けることはできない
        val vertexTexCoord = IntArray(input.vertices.size) { -1 }
        for (face in input.faces) {
            if (face.hasTexCoordIndices) {
                face.vertexIndices.forEachIndexed { index, i ->
                    val tvi = face.texCoordIndices[index]
                    // The first texture index seen for a vertex claims that vertex. A corner with
                    // a different index gets a fresh copy of the position appended to vertices.
                    // Copies are not shared, so each conflicting corner adds one vertex. Example:
                    // with 10 vertices, if vertex 4 is seen with tex 1 and then with tex 2, the
                    // second corner is repointed to index 10.
                    if (vertexTexCoord[i] == -1 || vertexTexCoord[i] == tvi) {
                        // 初登場または同一値を入れた場合
                        vertexTexCoord[i] = tvi
                    } else {
                        // 別の値を入れた場合
                        val v = input.vertices[i]
                        input.vertices.add(v)
                        // テクスチャ座標を入れ替えるためにインデックスを変える
                        face.vertexIndices[index] = input.vertices.size - 1
                    }
                }
            }
        }
    }

    /**
     * Works like makeTexCoordsUnique but keys on normal indices. Because it runs after that step,
     * its array is sized to include the vertices that step appended.
     */
    fun makeNormalsUnique(input: Obj) {
        // 法線をインデックスで一意に関連付けることはできない
        val vertexNormal = IntArray(input.vertices.size) { -1 }
        for (face in input.faces) {
            if (face.hasNormalIndices) {
                face.vertexIndices.forEachIndexed { index, i ->
                    val nvi = face.normalIndices[index]
                    if (vertexNormal[i] == -1 || vertexNormal[i] == nvi) {
                        // 初登場または同一値を入れた場合
                        vertexNormal[i] = nvi
                    } else {
                        // 別の値を入れた場合
                        val v = input.vertices[i]
                        input.vertices.add(v)
                        // 法線を入れ替えるためにインデックスを変える
                        face.vertexIndices[index] = input.vertices.size - 1
                    }
                }
            }
        }
    }

    fun makeVertexIndexed(input: Obj) {
        // For each vertex, these arrays store the texture and normal index of the last corner
        // seen. Vertices that no face sets keep 0.
        val texCoordIndicesForVertexIndices = IntArray(input.vertices.size)
        val normalIndicesForVertexIndices = IntArray(input.vertices.size)
        var hasTexCoord = false
        var hasNormal = false
        for (face in input.faces.filter { it.hasTexCoordIndices || it.hasNormalIndices }) {
            face.vertexIndices.forEachIndexed { index, i ->
                if (face.hasTexCoordIndices) {
                    texCoordIndicesForVertexIndices[i] = face.texCoordIndices[index]
                    hasTexCoord = true
                }
                if (face.hasNormalIndices) {
                    normalIndicesForVertexIndices[i] = face.normalIndices[index]
                    hasNormal = true
                }
            }
        }
        if (hasTexCoord) {
            // Builds the new list from the old one before clearing it, so texCoord[v] becomes the
            // coordinate for vertex v and the list ends up with vertices.size entries.
            val vecs: Array<Vec2> = Array(input.vertices.size) { input.texCoord[texCoordIndicesForVertexIndices[it]] }
            input.texCoord.clear()
            input.texCoord.addAll(vecs)
        }
        if (hasNormal) {
            val vecs: Array<Vec3> = Array(input.vertices.size) { input.normals[normalIndicesForVertexIndices[it]] }
            input.normals.clear()
            input.normals.addAll(vecs)
        }
        // After this loop each corner's texture and normal index equals its vertex index, so one
        // index serves all three lists.
        for (face in input.faces.filter { it.hasTexCoordIndices || it.hasNormalIndices }) {
            for (i in 0 until face.vertexIndices.size) {
                if (face.hasTexCoordIndices) {
                    face.texCoordIndices[i] = face.vertexIndices[i]
                }
                if (face.hasNormalIndices) {
                    face.normalIndices[i] = face.vertexIndices[i]
                }
            }
        }
    }

    private fun activateGroups(face: ObjFace, output: Obj) {
        // Only non-null settings are forwarded. A null leaves output untouched by this call.
        if (face.activeGroupNames != null) {
            output.setActiveGroups(face.activeGroupNames!!)
        }
        if (face.activeMaterialGroupName != null) {
            output.setActiveMaterialGroup(face.activeMaterialGroupName!!)
        }
    }

    /**
     * Removes the entries from position size onward. Lists of length size or shorter are left
     * unchanged.
     */
    private fun <T> keep(list: MutableList<T>, size: Int) {
        if (list.size < size) return
        val i = list.listIterator(size)
        while (i.hasNext()) {
            i.next()
            i.remove()
        }
    }

}
