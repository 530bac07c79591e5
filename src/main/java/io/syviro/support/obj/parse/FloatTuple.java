package io.syviro.support.obj.parse;

/**
 * A tuple of floats: a vertex, a texture coordinate, a normal or a colour.
 */
public interface FloatTuple {
    float get(int dimension);

    float getX();

    float getY();

    float getZ();

    float getW();

    int getDimensions();

    void translate(float... translation);
}
