package io.syviro.support.obj.parse;

/**
 * The illumination model of a material (MTL "illum").
 */
public enum IlluminationMode {
    COLOR_ON_AMBIENT_OFF
}
