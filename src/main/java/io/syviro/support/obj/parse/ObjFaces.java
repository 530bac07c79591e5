/*
 * Turns three int index arrays into a model ObjFace by copying each array into a new list, in
 * order. The last two constructor arguments are always null.
 */
package io.syviro.support.obj.parse;

import java.util.ArrayList;

/**
 * Creates {@link ObjFace}s. A null index array gives a face without those indices.
 */
public final class ObjFaces {
    private ObjFaces() {
    }

    public static ObjFace create(int[] vertexIndices, int[] texCoordIndices, int[] normalIndices) {
        return new io.syviro.support.obj.parse.model.ObjFace(
                toList(vertexIndices), toList(texCoordIndices), toList(normalIndices), null, null);
    }

    private static ArrayList<Integer> toList(int[] indices) {
        ArrayList<Integer> list = new ArrayList<>();
        // A null array gives an empty list rather than null, so the face always gets three lists.
        if (indices != null) {
            for (int index : indices) {
                list.add(index);
            }
        }
        return list;
    }
}
