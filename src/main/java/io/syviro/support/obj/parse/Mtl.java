/*
 * Declares a material's accessors. The colours Ka, Ks and Kd are set from three floats and read
 * back as FloatTuples, Ns and D are single floats, and each texture map and the illumination mode
 * has a getter and a setter.
 */
package io.syviro.support.obj.parse;

/**
 * A material of an MTL file.
 */
public interface Mtl {
    String getName();

    void setKa(float r, float g, float b);

    FloatTuple getKa();

    void setKs(float r, float g, float b);

    FloatTuple getKs();

    void setKd(float r, float g, float b);

    FloatTuple getKd();

    void setNs(float ns);

    float getNs();

    void setD(float d);

    float getD();

    void setMapKd(TextureOptions mapKd);

    TextureOptions getMapKd();

    TextureOptions getMapKa();

    void setMapKa(TextureOptions mapKa);

    TextureOptions getMapKs();

    void setMapKs(TextureOptions mapKs);

    TextureOptions getMapNs();

    void setMapNs(TextureOptions mapNs);

    TextureOptions getMapD();

    void setMapD(TextureOptions mapD);

    TextureOptions getBumpMap();

    void setBumpMap(TextureOptions mapBump);

    TextureOptions getDisplacementMap();

    void setDisplacementMap(TextureOptions mapDisp);

    TextureOptions getDecalMap();

    void setDecalMap(TextureOptions mapDecal);

    /**
     * IlluminationMode declares a single constant, COLOR_ON_AMBIENT_OFF, so a material holds that
     * mode or null.
     */
    IlluminationMode getIlluminationMode();

    void setIlluminationMode(IlluminationMode illuminationMode);
}
