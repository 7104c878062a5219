/*
 * Drives the bank card scan screen's lifecycle around a SenseCamera and a SenseCameraPreview.
 * onCreate checks the camera permission, builds the view tree in code and creates the camera
 * asking for 1280×960. onResume opens the camera and starts the preview; onPause stops and
 * releases it and finishes the activity. Camera failures reach onFail through the preview's
 * StartListener. The frame callback receives every frame and ignores it.
 */
package com.sensetime.sample.core.bankcard;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sensetime.sample.core.idcard.OcrResultCodeUtils;
import com.sensetime.sample.core.idcard.OverlayView;
import com.sensetime.sample.core.idcard.camera.SenseCamera;
import com.sensetime.sample.core.idcard.camera.SenseCameraPreview;

import java.io.IOException;

/**
 * Bank card scan screen: the back camera's preview under a card frame, with a back button. Like
 * the ID card screen it finishes with OcrResultCodeUtils.RESULT_CODE_NO_PERMISSIONS without the
 * camera permission, RESULT_CODE_CAMERA_ERROR when the camera fails, and RESULT_CANCELED on back
 * or when it leaves the foreground. The card recognition engine is not part of the app, so the
 * preview frames are not read here.
 */
@SuppressWarnings("deprecation")
public class BankCardActivity extends Activity implements SenseCameraPreview.StartListener, Camera.PreviewCallback {

    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 960;

    protected SenseCamera mCamera;
    protected SenseCameraPreview mCameraPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The permission is checked before any view is built, so a missing permission finishes
        // without touching the camera. Activity.checkSelfPermission needs API 23 or higher.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(OcrResultCodeUtils.RESULT_CODE_NO_PERMISSIONS);
            finish();
            return;
        }
        setContentView(createContentView());
        // The listener must be set before onResume starts the camera, or an open failure would go
        // unreported.
        mCameraPreview.setStartListener(this);
        mCamera = new SenseCamera.Builder(this)
                .setRequestedPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT)
                .build();
    }

    private View createContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mCameraPreview = new SenseCameraPreview(this);
        root.addView(mCameraPreview, match);
        // The overlay is added after the preview, so its frame draws over the picture; the back
        // button and hint come later still and draw on top.
        root.addView(new OverlayView(this, null), match);

        TextView back = new TextView(this);
        back.setText("‹ 返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(12);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        root.addView(back, backParams);

        TextView hint = new TextView(this);
        hint.setText("请将银行卡正面置于框内");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        hint.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        hintParams.bottomMargin = dp(80);
        root.addView(hint, hintParams);
        return root;
    }

    private int dp(float value) {
        // Converts dp to pixels with the screen density and truncates; at density 3.0, dp(12)
        // gives 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When the camera cannot be opened, start reports onFail itself and returns normally,
            // so this catch sees only errors from attaching the preview.
            mCameraPreview.start(mCamera);
            // The frame callback is set after start; SenseCamera reads it on each frame, so any
            // frames before this point are dropped.
            mCamera.setOnPreviewFrameCallback(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping and then releasing frees the device camera whenever the screen leaves the
        // foreground.
        mCameraPreview.stop();
        mCameraPreview.release();
        // Leaving the screen ends the scan.
        setResult(RESULT_CANCELED);
        // Finishing here means the screen never comes back from the background; a finish already
        // under way, such as from the back button, is not repeated.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onFail() {
        // Reached from the preview when the camera cannot be opened or its preview cannot attach
        // to a newly created surface.
        setResult(OcrResultCodeUtils.RESULT_CODE_CAMERA_ERROR);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }
}
