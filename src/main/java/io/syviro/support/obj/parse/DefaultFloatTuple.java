/*
 * Stores a float tuple of any length in one float array, which is its only state; the dimension
 * count is the array length. getX to getW read indices 0 to 3 and throw
 * ArrayIndexOutOfBoundsException when the tuple is shorter. The package-private setters and
 * translate change the array in place, so every holder of the object sees the change. equals
 * accepts any FloatTuple of the same length and equal values.
 */
package io.syviro.support.obj.parse;

import java.util.Arrays;

final class DefaultFloatTuple implements FloatTuple {
    /**
     * 存储实现类
     */
    private final float[] values;

    /**
     * Keeps the given array without copying, so a caller that later writes to that array changes
     * this tuple.
     */
    DefaultFloatTuple(float[] values) {
        this.values = values;
    }

    DefaultFloatTuple(float x, float y, float z, float w) {
        this(new float[]{x, y, z, w});
    }

    DefaultFloatTuple(float x, float y, float z) {
        this(new float[]{x, y, z});
    }

    DefaultFloatTuple(float x, float y) {
        this(new float[]{x, y});
    }

    DefaultFloatTuple(float x) {
        this(new float[]{x});
    }

    //实际存储所有维度的值
    DefaultFloatTuple(FloatTuple values) {
        // Copies the source values, so the new tuple shares no storage with its source.
        this(getValues(values));
    }

    /**
     * 复制给定元组所有维度的值
     * @param tuple 注意其中包含的dimensions ,会对所有的 dimensions都放进去
     * @return new values :float[]
     */
    private static float[] getValues(FloatTuple tuple) {
        //直接复制
        if (tuple instanceof DefaultFloatTuple) {
            DefaultFloatTuple dt = (DefaultFloatTuple) tuple;
            return dt.values.clone();
        }

        // Other FloatTuple implementations are read one dimension at a time through get.
        float[] result = new float[tuple.getDimensions()];
        for (int i = 0; i < result.length; i++) {
            result[i] = tuple.get(i);
        }
        return result;
    }

    @Override
    public float get(int dimension) {
        return values[dimension];
    }

    @Override
    public float getX() {
        return values[0];
    }

    /**
     * The setters are package-private; DefaultMtl uses them to overwrite colours in place.
     */
    void setX(float x) {
        values[0] = x;
    }

    @Override
    public float getY() {
        return values[1];
    }

    void setY(float y) {
        values[1] = y;
    }

    @Override
    public float getZ() {
        return values[2];
    }

    void setZ(float z) {
        values[2] = z;
    }

    @Override
    public float getW() {
        return values[3];
    }

    void setW(float w) {
        values[3] = w;
    }

    @Override
    public int getDimensions() {
        return values.length;
    }

    //平移向量:只给一个值时所有维度都加上该值,否则按维度逐一相加
    @Override
    public void translate(float... translation) {
        // A single value shifts every dimension: translate(1) on (1,2,3) gives (2,3,4).
        if (translation.length == 1) {
            for (int i = 0; i < values.length; i++) {
                values[i] += translation[0];
            }
        } else {
            // Otherwise the lengths must match: translate(1,1) on a 3-tuple throws, and so does a
            // call with no arguments on a non-empty tuple.
            if (translation.length != values.length) {
                throw new IllegalArgumentException("Invalid translation");
            }

            for (int i = 0; i < values.length; i++) {
                values[i] += translation[i];
            }
        }

    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(");

        // Produces text such as (1.0,2.0,3.0), with no spaces and no trailing comma.
        for (int i = 0; i < getDimensions(); i++) {
            stringBuilder.append(get(i));
            if (i < getDimensions() - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        if (obj instanceof DefaultFloatTuple) {
            DefaultFloatTuple that = (DefaultFloatTuple) obj;
            // Arrays.equals compares floats by bit pattern, so NaN matches NaN, and 0.0 differs
            // from -0.0.
            return Arrays.equals(this.values, that.values);
        }
        if (obj instanceof FloatTuple) {
            FloatTuple that = (FloatTuple) obj;
            if (that.getDimensions() != this.getDimensions()) {
                return false;
            }
            for (int i = 0; i < this.getDimensions(); i++) {
                // Here != is used instead, so NaN never matches, and 0.0 equals -0.0.
                if (this.get(i) != that.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;

    }
}
