package io.syviro.support.obj.parse;

/**
 * The options of a texture map; {@link io.syviro.support.obj.parse.model.TextureOptions} holds them.
 */
public interface TextureOptions {
}
