/*
 * Wraps one android.hardware.Camera for the scan screens. open picks the first back-facing camera,
 * sets the supported preview size nearest the request and continuous focus where offered, sets the
 * display rotation and installs a frame relay. startPreview attaches a SurfaceHolder, stop pauses
 * the preview, and release frees the camera and clears the frame callback. These methods are
 * synchronized on the instance and are driven by SenseCameraPreview.
 */
package com.sensetime.sample.core.idcard.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera (android.hardware.Camera) for the scan screens: opened with the preview size
 * nearest the requested one, shown on a SenseCameraPreview's surface, and every preview frame
 * handed to the frame callback.
 */
@SuppressWarnings("deprecation")
public class SenseCamera {

    private final Activity activity;
    private final int requestedWidth;
    private final int requestedHeight;

    private Camera camera;
    /**
     * -1 until open succeeds; while it is -1, displayOrientation falls back to camera 0.
     */
    private int cameraId = -1;
    private Camera.Size previewSize;
    /**
     * volatile, so a callback set or cleared on one thread is seen by the relay on whatever thread
     * frames arrive.
     */
    private volatile Camera.PreviewCallback frameCallback;

    private SenseCamera(Builder builder) {
        activity = builder.activity;
        requestedWidth = builder.requestedWidth;
        requestedHeight = builder.requestedHeight;
    }

    /**
     * Receives each preview frame (NV21) from the next frame on.
     */
    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        frameCallback = callback;
    }

    /**
     * Opens and configures the back camera (the first camera when there is no back one); a camera
     * that is missing or cannot be opened throws IOException.
     */
    synchronized void open() throws IOException {
        // A second open while the camera is held does nothing and keeps the existing parameters
        // and relay.
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            throw new IOException("No camera");
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        Camera opened;
        try {
            opened = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Camera " + id + " cannot be opened", e);
        }
        if (opened == null) {
            throw new IOException("Camera " + id + " cannot be opened");
        }
        // The camera is kept before it is configured, so a parameter error below still leaves an
        // open camera that release can free.
        camera = opened;
        cameraId = id;
        try {
            Camera.Parameters parameters = camera.getParameters();
            previewSize = nearestSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                // With no supported sizes reported, previewSize stays null, and SenseCameraPreview
                // then lays the surface out at full view size.
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation());
        } catch (RuntimeException e) {
            // Parameters the device rejects leave its defaults in place.
            e.printStackTrace();
        }
        // A single relay is installed once; changing frameCallback changes the receiver without
        // touching the camera.
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.PreviewCallback callback = frameCallback;
                if (callback != null) {
                    callback.onPreviewFrame(data, cam);
                }
            }
        });
    }

    synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Shows the preview on holder's surface.
     */
    synchronized void startPreview(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            return;
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    synchronized void release() {
        if (camera != null) {
            // The camera's callback is cleared before release so no further frame reaches the
            // relay; afterwards, open may run again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // The callback is cleared even when no camera was open, so a later open delivers nothing
        // until a new callback is set.
        frameCallback = null;
    }

    /**
     * The preview size in use, as the camera delivers it (landscape), or null before open.
     */
    Camera.Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Rotation the preview needs to stand upright on the activity's display.
     */
    int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId < 0 ? 0 : cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Front cameras are mirrored, so the sum is taken and inverted: orientation 270 with the
        // display at 90 gives (360 − 0) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera with sensor orientation 90, a display at 0 gives 90 and a display at
        // 90 gives (90 − 90 + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    private Camera.Size nearestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The distance is the sum of the width and height gaps. Asked for 1280×960, a 1280×720
            // size scores 240 and 1440×1080 scores 280, so 1280×720 wins; on a tie, the earlier
            // size is kept.
            long diff = Math.abs(size.width - requestedWidth) + (long) Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public static class Builder {
        private final Activity activity;
        private int requestedWidth = 1280;
        private int requestedHeight = 960;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            requestedWidth = width;
            requestedHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }
}
