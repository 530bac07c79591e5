package io.syviro.support.obj;

/**
 * A three-component float vector. The no-argument constructor does not touch {@link #getArray()},
 * so a subclass may override it with an array of its own.
 */
public class Vec3 extends Vec2 {
    private final float[] array = new float[3];

    public Vec3() {
    }

    public Vec3(float x, float y, float z) {
        set(x, y, z);
    }

    @Override
    public float[] getArray() {
        return array;
    }

    public float getZ() {
        return getArray()[2];
    }

    public void setZ(float z) {
        getArray()[2] = z;
    }

    public void set(float x, float y, float z) {
        setX(x);
        setY(y);
        setZ(z);
    }

    public void invert() {
        set(-getX(), -getY(), -getZ());
    }

    public void plusAssign(Vec3 other) {
        set(getX() + other.getX(), getY() + other.getY(), getZ() + other.getZ());
    }

    public void divAssign(int divisor) {
        set(getX() / divisor, getY() / divisor, getZ() / divisor);
    }
}
