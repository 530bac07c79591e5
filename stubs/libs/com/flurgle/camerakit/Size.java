// Stand-in for CameraKit (com.flurgle.camerakit), a camera device library: a width and a height.
package com.flurgle.camerakit;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
