/*
 * Builds FloatTuples by passing the given float values to a DefaultFloatTuple; instances cannot be
 * made.
 */
package io.syviro.support.obj.parse;

/**
 * Creates {@link FloatTuple}s.
 */
public final class FloatTuples {
    private FloatTuples() {
    }

    public static FloatTuple create(float... values) {
        return new DefaultFloatTuple(values);
    }
}
