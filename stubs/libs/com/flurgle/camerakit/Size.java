// Stand-in for CameraKit (com.flurgle.camerakit), a camera device library: a width and a height.
package com.flurgle.camerakit;

public class Size {
    public Size(int width, int height) {
    }
}
