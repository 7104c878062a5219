/*
 * Checks the camera lifecycle of AbstractIdCardActivity through ScanScreen, a small subclass that
 * builds in code the views the base looks up and records every preview frame it gets. The preview
 * test registers a back camera, grants permissions, fires the surface callbacks by hand because
 * Robolectric makes no surface itself, then checks the camera previews into that holder, passes
 * frames on, and that pausing releases it and cancels the screen. The other test checks the two
 * failure results, missing permission and no camera, each of which finishes the screen.
 */
package com.sensetime.sample.core.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sensetime.sample.common.R;
import com.sensetime.sample.core.idcard.camera.SenseCameraPreview;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AbstractIdCardActivityTest {

    /** A scan screen with the views the base looks up, as the app's portrait and landscape screens lay them out. */
    public static class ScanScreen extends AbstractIdCardActivity {
        /**
         * Frames in arrival order; the test checks the first is the very array the camera handed
         * over.
         */
        final List<byte[]> frames = new ArrayList<>();

        @Override
        protected int getContentView() {
            return R.id.ocr_root_view; // any id but 0: the layout is built in setContentView below
        }

        @Override
        public void setContentView(int layoutResID) {
            RelativeLayout root = new RelativeLayout(this);
            root.setId(R.id.ocr_root_view);
            // Each view fills the root and they stack in this order; ids below must line up with
            // these views by index.
            View[] views = {new SenseCameraPreview(this), new OverlayView(this, null), new ProgressBar(this), new ImageView(this)};
            int[] ids = {R.id.camera_preview, R.id.overlay, R.id.pb_loading, R.id.img_back};
            for (int i = 0; i < views.length; i++) {
                views[i].setId(ids[i]);
                root.addView(views[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            setContentView(root);
        }

        @Override
        protected void onBackImageClick() {
            // finish() here sets no result of its own, so the result code is whatever the base
            // set.
            finish();
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            frames.add(data);
        }
    }

    private static void grantCamera() {
        // Grants camera and write-storage together; the no-permission case grants neither.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void previewRunsOnTheSurfaceAndFramesReachTheScreen() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as facing back, so the base has a back camera to open.
        ShadowCamera.addCameraInfo(0, back);
        grantCamera();
        ActivityController<ScanScreen> controller = Robolectric.buildActivity(ScanScreen.class).setup();
        ScanScreen screen = controller.get();
        // The preview's first child is the SurfaceView it adds; its fake holder never creates a
        // surface on its own.
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.camera_preview)).getChildAt(0);
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback does what the system would when the
        // surface appears, which is when the preview gets started.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        // The opened Camera is held in a field named camera of mCamera and is read by reflection.
        Camera camera = ReflectionHelpers.getField(screen.mCamera, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        byte[] frame = new byte[16];
        shadowOf(camera).invokePreviewCallback(frame);
        assertSame(frame, screen.frames.get(0));

        // leaving the screen ends the scan and frees the camera
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        // Pausing sets RESULT_CANCELED and finishes the screen as well as releasing the camera.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resultCodesTellMissingPermissionAndCameraFailureApart() {
        // finished in onCreate: the system takes it no further (Robolectric's setup() would resume it)
        ScanScreen denied = Robolectric.buildActivity(ScanScreen.class).create().get();
        // With no grant the base finishes in onCreate with the no-permission code.
        assertEquals(OcrResultCodeUtils.RESULT_CODE_NO_PERMISSIONS, shadowOf(denied).getResultCode());
        assertTrue(denied.isFinishing());

        // Clearing camera info leaves the device with no camera to open.
        ShadowCamera.clearCameraInfo();
        grantCamera(); // but this device has no camera
        ScanScreen failed = Robolectric.buildActivity(ScanScreen.class).setup().get();
        // With permissions but no camera, the same setup ends with the camera-error code instead.
        assertEquals(OcrResultCodeUtils.RESULT_CODE_CAMERA_ERROR, shadowOf(failed).getResultCode());
        assertTrue(failed.isFinishing());
    }
}
