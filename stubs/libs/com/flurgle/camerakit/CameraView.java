// Stand-in for CameraKit (com.flurgle.camerakit), a camera device library. There is no camera
// device here: the view shows no preview, the camera opens only with the CAMERA permission (else
// the start error listener is told), reports fixed viewing angles, takes a plain grey picture and
// records no video. Facing: 0 back, 1 front. Flash: 0 off, 1 on, 2 auto.
package com.flurgle.camerakit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;

/**
 * Unlike CameraKit, which captures a frame from the opened camera, captureImage here encodes a
 * blank 640 x 480 frame at the set JPEG quality and posts it to the listener's handler; it does
 * nothing until start() succeeds with a listener set.
 */
public class CameraView extends FrameLayout {
    public interface OnCameraStartErrorListener {
        void onCameraStartError();
    }

    private static final int PICTURE_WIDTH = 640;
    private static final int PICTURE_HEIGHT = 480;

    private CameraListener cameraListener;
    private Handler listenerHandler = new Handler(Looper.getMainLooper());
    private OnCameraStartErrorListener startErrorListener;
    private int jpegQuality = 100;
    private boolean started;
    private int facing;
    private int flash;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraListener(CameraListener listener, Handler handler) {
        cameraListener = listener;
        listenerHandler = handler;
    }

    /** @deprecated the stand-in records no video. */
    @Deprecated
    public void setVideoQuality(int videoQuality) {
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public void setOnCameraStartErrorListener(OnCameraStartErrorListener listener) {
        startErrorListener = listener;
    }

    public void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (startErrorListener != null) {
                post(startErrorListener::onCameraStartError);
            }
            return;
        }
        started = true;
        if (cameraListener != null) {
            CameraListener listener = cameraListener;
            listenerHandler.post(() -> listener.onCameraOpened(new CameraProperties(60f, 45f)));
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Facing is only stored and passed with the next picture; no camera is switched.
     */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void toggleFacing() {
        facing = facing == 0 ? 1 : 0;
    }

    public int getFlash() {
        return flash;
    }

    public int toggleFlash() {
        flash = (flash + 1) % 3;
        return flash;
    }

    public void captureImage() {
        if (!started || cameraListener == null) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, jpegQuality, jpeg);
        CameraListener listener = cameraListener;
        int pictureFacing = facing;
        listenerHandler.post(() -> listener.onPictureTaken(jpeg.toByteArray(), pictureFacing));
    }

    public boolean startRecordingVideo() {
        return false;
    }

    public void stopRecordingVideo() {
    }
}
