/*
 * Holds the settings of one named material: ambient, diffuse and specular colours as
 * three-component tuples, a specular exponent, a dissolve value, texture options for each map
 * slot, and an illumination mode. A colour stays null until its setter first runs. Later calls
 * overwrite that same tuple, so a tuple taken from a getter reflects later sets. ns starts at 100,
 * d at 1, every map at null, and the mode at COLOR_ON_AMBIENT_OFF.
 */
package io.syviro.support.obj.parse;

final class DefaultMtl implements Mtl {
    private final String name;
    //环境光,漫反射,镜面反射系数
    private DefaultFloatTuple ka = null;
    private DefaultFloatTuple kd = null;
    private DefaultFloatTuple ks = null;
    //镜高 透明度
    private float ns;
    private float d;

    //一些贴图选项
    private TextureOptions mapKa;
    /**
     * mapKa above has no initializer but, being a field, also starts null.
     */
    private TextureOptions mapKd = null;
    private TextureOptions mapKs = null;
    private TextureOptions mapNs = null;
    private TextureOptions mapD = null;
    private TextureOptions mapBump = null;
    private TextureOptions mapDisp = null;
    private TextureOptions mapDecal = null;

    private IlluminationMode mIlluminationMode = IlluminationMode.COLOR_ON_AMBIENT_OFF;

    /**
     * The name is stored as given, without any check.
     */
    DefaultMtl(String name){
        this.name = name;
        this.ns = 100;
        this.d  = 1 ;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setKa(float r, float g, float b) {
        // Created on first use, so getKa returns null until setKa has been called.
        if (ka == null){
            ka = new DefaultFloatTuple(r,g,b);
        }else {
            // Updates the existing tuple rather than replacing it, so an object returned earlier
            // by getKa sees the new values.
            ka.setX(r);
            ka.setY(g);
            ka.setZ(b);
        }
    }

    @Override
    public FloatTuple getKa() {
        // Returns the internal tuple, not a copy.
        return ka;
    }

    @Override
    public void setKs(float r, float g, float b) {
        if (ks == null){
            ks = new DefaultFloatTuple(r,g,b);
        }else {
            ks.setX(r);
            ks.setY(g);
            ks.setZ(b);
        }
    }

    @Override
    public FloatTuple getKs() {
        return ks;
    }

    @Override
    public void setKd(float r, float g, float b) {
        if (kd == null){
            kd = new DefaultFloatTuple(r,g,b);
        }else {
            kd.setX(r);
            kd.setY(g);
            kd.setZ(b);
        }
    }

    @Override
    public FloatTuple getKd() {
        return kd;
    }

    @Override
    public void setNs(float ns) {
        // No range check: any float, including a negative one, is kept.
        this.ns = ns;
    }

    @Override
    public float getNs() {
        return ns;
    }

    @Override
    public void setD(float d) {
        this.d = d;
    }

    @Override
    public float getD() {
        return d;
    }

    @Override
    public void setMapKd(TextureOptions mapKd) {
        this.mapKd = mapKd;
    }

    @Override
    public TextureOptions getMapKd() {
        return mapKd;
    }

    @Override
    public TextureOptions getMapKa() {
        return mapKa;
    }

    @Override
    public void setMapKa(TextureOptions mapKa) {
        this.mapKa = mapKa;
    }

    @Override
    public TextureOptions getMapKs() {
        return mapKs;
    }

    @Override
    public void setMapKs(TextureOptions mapKs) {
        this.mapKs = mapKs;
    }

    @Override
    public TextureOptions getMapNs() {
        return mapNs;
    }

    @Override
    public void setMapNs(TextureOptions mapNs) {
        this.mapNs = mapNs;
    }

    @Override
    public TextureOptions getMapD() {
        return mapD;
    }

    @Override
    public void setMapD(TextureOptions mapD) {
        this.mapD = mapD;
    }

    @Override
    public TextureOptions getBumpMap() {
        return mapBump;
    }

    @Override
    public void setBumpMap(TextureOptions mapBump) {
        this.mapBump = mapBump;
    }

    @Override
    public TextureOptions getDisplacementMap() {
        return mapDisp;
    }

    @Override
    public void setDisplacementMap(TextureOptions mapDisp) {
        this.mapDisp = mapDisp;
    }

    @Override
    public TextureOptions getDecalMap() {
        return mapDecal;
    }

    @Override
    public void setDecalMap(TextureOptions mapDecal) {
        this.mapDecal = mapDecal;
    }

    @Override
    public IlluminationMode getIlluminationMode() {
        return mIlluminationMode;
    }

    @Override
    public void setIlluminationMode(IlluminationMode illuminationMode) {
        // null is accepted and then returned by getIlluminationMode.
        this.mIlluminationMode = illuminationMode;
    }

    @Override
    public String toString() {
        // Unset colours and maps print as null; colours print through DefaultFloatTuple.toString,
        // for example Ka=(1.0,0.5,0.0).
        return "Mtl[name=" + name
                + ",Ka=" + ka
                + ",Kd=" + kd
                + ",Ks=" + ks
                + ",Ns=" + ns
                + ",d=" + d
                + ",map_Ka=" + mapKa
                + ",map_Kd=" + mapKd
                + ",map_Ks=" + mapKs
                + ",map_Ns=" + mapNs
                + ",map_d=" + mapD
                + ",bump=" + mapBump
                + ",disp=" + mapDisp
                + ",decal=" + mapDecal
                + ",illum=" + mIlluminationMode
                + "]";
    }
}
