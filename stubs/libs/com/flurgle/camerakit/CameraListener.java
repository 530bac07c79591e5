// Stand-in for CameraKit (com.flurgle.camerakit), a camera device library: the callbacks that the
// camera view hands its results to.
package com.flurgle.camerakit;

import java.io.File;

public abstract class CameraListener {
    public void onCameraOpened(CameraProperties cameraProperties) {
    }

    public void onPictureTaken(byte[] picture, int cameraFacing) {
    }

    public void onVideoTaken(File video) {
    }
}
