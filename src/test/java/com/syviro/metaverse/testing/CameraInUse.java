package com.syviro.metaverse.testing;

import android.hardware.Camera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** A camera that another app holds until {@link #inUse} is cleared. */
@Implements(Camera.class)
public class CameraInUse extends ShadowCamera {
    public static boolean inUse;

    @Implementation
    protected static Camera open(int cameraId) {
        if (inUse) throw new RuntimeException("Fail to connect to camera service");
        return ShadowCamera.open(cameraId);
    }
}
