package io.syviro.support.obj;

/**
 * The light that virtual objects are drawn with: an intensity and a direction (w = 0).
 */
public class LightingParameters {
    private final float lightIntensity;
    private final Vec4 lightDirection;

    public LightingParameters(float lightIntensity, Vec4 lightDirection) {
        this.lightIntensity = lightIntensity;
        this.lightDirection = lightDirection;
    }

    public float getLightIntensity() {
        return lightIntensity;
    }

    public Vec4 getLightDirection() {
        return lightDirection;
    }
}
