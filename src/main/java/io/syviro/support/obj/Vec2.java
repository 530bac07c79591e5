package io.syviro.support.obj;

/**
 * A two-component float vector. Components live in the array returned by {@link #getArray()},
 * which subclasses override with a longer one.
 */
public class Vec2 {
    private final float[] array = new float[2];

    public float[] getArray() {
        return array;
    }

    public int getSize() {
        return getArray().length;
    }

    public float get(int i) {
        return getArray()[i];
    }

    public void set(int i, float value) {
        getArray()[i] = value;
    }

    public float getX() {
        return getArray()[0];
    }

    public void setX(float x) {
        getArray()[0] = x;
    }

    public float getY() {
        return getArray()[1];
    }

    public void setY(float y) {
        getArray()[1] = y;
    }
}
