/*
 * Hosts a SurfaceView and starts a SenseCamera's preview once two things hold: start has opened
 * the camera, and the surface has been created. Either can happen first, so each calls
 * startIfReady, and startRequested makes the preview start only once per start call. onLayout
 * sizes the surface to cover the whole view at the preview's aspect ratio and centres it, so the
 * overflow is cropped equally on both sides.
 */
package com.sensetime.sample.core.idcard.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows a SenseCamera's preview. start opens the camera at once (a camera that cannot be opened
 * is reported to the StartListener); the picture starts as soon as the surface exists. The
 * surface fills the view, cropped to the preview's aspect ratio.
 */
@SuppressWarnings("deprecation")
public class SenseCameraPreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private SenseCamera camera;
    private StartListener startListener;
    /**
     * Set by a successful start; cleared once the preview runs, or by stop.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;

    public SenseCameraPreview(Context context) {
        this(context, null);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A surface created again later does nothing unless start was called again,
                // because startRequested was already cleared.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    e.printStackTrace();
                    // At this point the camera is already open; it is attaching the preview that
                    // failed.
                    if (startListener != null) {
                        startListener.onFail();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void setStartListener(StartListener listener) {
        startListener = listener;
    }

    /**
     * Opens the camera; an IOException from showing the preview is passed on.
     */
    public void start(SenseCamera senseCamera) throws IOException {
        if (senseCamera == null) {
            // A null camera only stops the current preview; it does not release it.
            stop();
            return;
        }
        camera = senseCamera;
        try {
            camera.open();
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping the reference makes later release and layout calls ignore the camera that
            // failed to open.
            camera = null;
            if (startListener != null) {
                startListener.onFail();
            }
            return;
        }
        startRequested = true;
        // The relayout lets onLayout pick up the preview size that open just chose.
        requestLayout();
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && camera != null) {
            camera.startPreview(surfaceView.getHolder());
            startRequested = false;
        }
    }

    public void stop() {
        startRequested = false;
        if (camera != null) {
            camera.stop();
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        Camera.Size size = camera == null ? null : camera.getPreviewSize();
        if (size == null || width == 0 || height == 0) {
            layoutSurface(0, 0, width, height);
            return;
        }
        // The camera delivers landscape frames; upright in a portrait view they swap sides.
        boolean portrait = height > width;
        int previewWidth = portrait ? size.height : size.width;
        int previewHeight = portrait ? size.width : size.height;
        // The larger scale makes the surface cover the view. A 1080×1920 portrait view with a
        // 1280×960 preview uses 960×1280, scales by max(1.125, 1.5) = 1.5 to 1440×1920, and sits
        // at x = −180.
        float scale = Math.max(width / (float) previewWidth, height / (float) previewHeight);
        int childWidth = Math.round(previewWidth * scale);
        int childHeight = Math.round(previewHeight * scale);
        int x = (width - childWidth) / 2;
        int y = (height - childHeight) / 2;
        layoutSurface(x, y, childWidth, childHeight);
    }

    private void layoutSurface(int x, int y, int width, int height) {
        // The surface is measured with exact specs before layout, because its size is fixed here
        // rather than by its own measuring.
        surfaceView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        surfaceView.layout(x, y, x + width, y + height);
    }

    public interface StartListener {
        void onFail();
    }
}
