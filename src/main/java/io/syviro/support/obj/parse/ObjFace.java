package io.syviro.support.obj.parse;

/**
 * One face of an OBJ file; {@link io.syviro.support.obj.parse.model.ObjFace} holds its indices.
 */
public interface ObjFace {
}
