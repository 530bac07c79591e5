package io.syviro.support.particles.modifiers

/**
 * Scales a particle from initialValue to finalValue between startMillis and endMillis of its life;
 * before the start it keeps initialValue, after the end finalValue.
 */
class ScaleModifier(
    private val initialValue: Float,
    private val finalValue: Float,
    private val startMillis: Long,
    private val endMillis: Long
) {
    fun scaleAt(millis: Long): Float = when {
        millis <= startMillis -> initialValue
        millis >= endMillis -> finalValue
        else -> initialValue + (finalValue - initialValue) * (millis - startMillis) / (endMillis - startMillis)
    }
}
