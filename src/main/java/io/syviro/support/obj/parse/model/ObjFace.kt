/*
 * Holds one face's per-corner indices into the vertex, texture-coordinate and normal lists, plus
 * the group names Obj.addFace stamps on it.
 */
package io.syviro.support.obj.parse.model

data class ObjFace(
    val vertexIndices: ArrayList<Int> = ArrayList(6),
    val texCoordIndices: ArrayList<Int> = ArrayList(6),
    val normalIndices: ArrayList<Int> = ArrayList(6),

    var activeGroupNames: Set<String>? = null,
    var activeMaterialGroupName: String? = null
) : io.syviro.support.obj.parse.ObjFace {
    val hasVertexIndices get() = vertexIndices.isNotEmpty()

    val hasTexCoordIndices get() = texCoordIndices.isNotEmpty()

    val hasNormalIndices get() = normalIndices.isNotEmpty()

    /**
     * The three index lists are copied, so editing them leaves the original alone; the group-name
     * set is shared.
     */
    fun copy() = ObjFace(
        ArrayList(vertexIndices),
        ArrayList(texCoordIndices),
        ArrayList(normalIndices),
        activeGroupNames,
        activeMaterialGroupName
    )
}
