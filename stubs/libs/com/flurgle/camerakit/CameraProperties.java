// Stand-in for CameraKit (com.flurgle.camerakit), a camera device library: the viewing angles of
// an opened camera.
package com.flurgle.camerakit;

public class CameraProperties {
    private final float horizontalViewingAngle;
    private final float verticalViewingAngle;

    public CameraProperties(float horizontalViewingAngle, float verticalViewingAngle) {
        this.horizontalViewingAngle = horizontalViewingAngle;
        this.verticalViewingAngle = verticalViewingAngle;
    }

    public float getHorizontalViewingAngle() {
        return horizontalViewingAngle;
    }

    public float getVerticalViewingAngle() {
        return verticalViewingAngle;
    }
}
