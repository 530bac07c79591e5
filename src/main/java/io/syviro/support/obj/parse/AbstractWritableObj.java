/*
 * Gives WritableObj a base class whose convenience overloads turn raw floats and index arrays into
 * FloatTuple and ObjFace values. Each overload hands its value to one overridable method per kind.
 * Those methods, and the group, material and mtl-file setters, do nothing here, so a subclass
 * overrides only what it wants to collect. Because the overloads are final, every add call ends at
 * addVertex(FloatTuple), addTexCoord(FloatTuple), addNormal(FloatTuple) or addFace(ObjFace).
 */
package io.syviro.support.obj.parse;

import java.util.Collection;

/**
 * 抽象可写obj类 - 提供了一些默认方法,添加点,法向量,纹理坐标向量均可
 * adapter方式传参
 */
public class AbstractWritableObj implements WritableObj {

    /**
     * Protected, so instances come only from subclasses.
     */
    protected AbstractWritableObj(){

    }

    @Override
    public final  void addVertex(float x,float y,float z){
        addVertex(FloatTuples.create(x,y,z));
    }

    @Override
    public void addVertex(FloatTuple vertex) { }

    @Override
    public final void addTexCoord(float u){
        addTexCoord(FloatTuples.create(u));
    }

    @Override
    public final void addTexCoord(float u,float v){
        addTexCoord(FloatTuples.create(u,v));
    }

    @Override
    public final void addTexCoord(float u,float v,float w){
        addTexCoord(FloatTuples.create(u,v,w));
    }

    @Override
    public void addTexCoord(FloatTuple texCoord) { }

    @Override
    public final void addNormal(float x,float y,float z){
        addNormal(FloatTuples.create(x,y,z));
    }

    @Override
    public void addNormal(FloatTuple normal) {

    }

    @Override
    public final void addFace(int... vertexIndices){
        addFace(vertexIndices,null,null);
    }

    @Override
    public final void addFaceWithTexCoords(int... texCoordIndices){
        // One array serves as both vertex and texture indices, and normals stay null; for example,
        // addFaceWithTexCoords(1,2,3) passes {1,2,3} twice.
        addFace(texCoordIndices,texCoordIndices,null);
    }

    @Override
    public final void addFaceWithNormals(int... normalIndices){
        // Same array for vertices and normals; texture indices stay null.
        addFace(normalIndices,null,normalIndices);
    }

    @Override
    public final void addFaceWithAll(int... indices){
        addFace(indices,indices,indices);
    }

    @Override
    public final void addFace(int[] vertexIndices,int[] texCoordIndices,int[] normalIndices){
        // All face overloads route through here, so overriding addFace(ObjFace) sees every face.
        addFace(ObjFaces.create(vertexIndices,texCoordIndices,normalIndices));
    }

    @Override
    public void addFace(ObjFace face) {

    }

    @Override
    public void setActiveMaterialGroupName(String name) {

    }

    @Override
    public void setActiveGroupNames(Collection<? extends String> groupNames) {

    }

    @Override
    public void setMtlFileNames(Collection<? extends String> mtlFileNames) {

    }
}
