/*
 * Declares the sink that a reader feeds while reading an OBJ. Vertices, texture coordinates and
 * normals come either as separate floats or as a FloatTuple. Faces come as index arrays or as a
 * ready ObjFace, along with group, material-group and MTL file names.
 */
package io.syviro.support.obj.parse;

import java.util.Collection;

/**
 * Receives the elements of an OBJ file as they are read.
 */
public interface WritableObj {
    void addVertex(float x, float y, float z);

    void addVertex(FloatTuple vertex);

    /**
     * A texture coordinate may have one, two or three components, hence the three overloads.
     */
    void addTexCoord(float u);

    void addTexCoord(float u, float v);

    void addTexCoord(float u, float v, float w);

    void addTexCoord(FloatTuple texCoord);

    void addNormal(float x, float y, float z);

    void addNormal(FloatTuple normal);

    void addFace(int... vertexIndices);

    void addFaceWithTexCoords(int... texCoordIndices);

    void addFaceWithNormals(int... normalIndices);

    void addFaceWithAll(int... indices);

    void addFace(int[] vertexIndices, int[] texCoordIndices, int[] normalIndices);

    void addFace(ObjFace face);

    void setActiveMaterialGroupName(String name);

    void setActiveGroupNames(Collection<? extends String> groupNames);

    void setMtlFileNames(Collection<? extends String> mtlFileNames);
}
