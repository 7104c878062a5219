/*
 * Base screen for ID card scanning. onCreate keeps the screen on and picks a storage path under
 * the package name. It finishes at once if camera or storage permission is missing, then inflates
 * the subclass layout, wires its views and builds a SenseCamera asking for a 1280x960 preview.
 * onResume starts the preview and makes this activity the frame callback. onPause stops and
 * releases it, then finishes with RESULT_CANCELED, and onFail finishes with the camera error code.
 * Subclasses supply the layout, the back button action, optional extra parsing and onPreviewFrame,
 * which this class does not define.
 */
package com.sensetime.sample.core.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.sensetime.sample.common.R;
import com.sensetime.sample.core.idcard.camera.SenseCamera;
import com.sensetime.sample.core.idcard.camera.SenseCameraPreview;

import java.io.File;
import java.io.IOException;

/**
 * 身份证页面
 */

public abstract class AbstractIdCardActivity extends Activity implements SenseCameraPreview.StartListener, Camera.PreviewCallback {

    protected RelativeLayout mRootView;
    protected SenseCamera mCamera;

    //相机预览尺寸
    protected static final int DEFAULT_PREVIEW_WIDTH = 1280;
    protected static final int DEFAULT_PREVIEW_HEIGHT = 960;


    //授权文件名，请根据实际情况修改
    protected static final String LICENSE_FILE_NAME = "Idcard_df7c429f-0999-4e68-9cc3-1eae82720b3f.lic";
    //模型文件名，请根据实际情况修改
    protected static final String MODEL_FILE_NAME = "SenseID_Ocr_Idcard_Mobile_6.5.2.model";

    /**
     * Default scan mode; a subclass may overwrite it, for example in initScanExtra.
     */
    protected String mExtraMode = IDCardConstants.MODE_FRONT_TO_BACK;

    /**
     * Placeholder only; each onCreate replaces this shared static with a path of the form
     * <external storage>/<package>/sensetime/.
     */
    protected static String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    protected SenseCameraPreview mCameraPreview;

    protected View mLoadingView = null;

    protected OverlayView mOverlayView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置屏幕常亮，防止检测过程中息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Static, so the value set by the most recently created activity is the one every instance
        // sees.
        FILES_PATH = Environment.getExternalStorageDirectory().getPath()
                + File.separator + getPackageName()
                + File.separator + "sensetime" + File.separator;

        //原生OCR需要相机权限，部分带OCR功能的权限也需要存储权限，根据情况，各种权限都尽量申请，提早获取
        if (!checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Permissions are only checked here, never requested, so the caller must obtain them
            // before starting this screen; it then gets result code 2.
            setResult(OcrResultCodeUtils.RESULT_CODE_NO_PERMISSIONS);
            finish();
            return;
        }

        //获取布局界面
        int contentId = getContentView();
        // A subclass returning 0 means no layout; the activity finishes with no explicit result,
        // so the caller sees the default RESULT_CANCELED.
        if(contentId == 0){
            finish();
            return;
        }
        setContentView(contentId);

        // The layout must contain img_back, ocr_root_view, overlay, pb_loading and camera_preview,
        // or the lookups below return null and the following calls throw.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackImageClick();
            }
        });

        // Runs after setContentView but before the remaining views are looked up and the camera is
        // built.
        initScanExtra();

        mRootView = (RelativeLayout) findViewById(R.id.ocr_root_view);

        //画取景框
        mOverlayView = (OverlayView) findViewById(R.id.overlay);

        mLoadingView = findViewById(R.id.pb_loading);

        mCameraPreview = (SenseCameraPreview) findViewById(R.id.camera_preview);
        // onFail below is this activity's StartListener callback.
        mCameraPreview.setStartListener(this);

        mCamera = new SenseCamera.Builder(this)
                .setRequestedPreviewSize(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT)
                .build();

        // 建立存储目录
        File file = new File(FILES_PATH);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }

    protected abstract int getContentView();

    protected abstract void onBackImageClick();

    protected void initScanExtra(){}

    //动态获取权限
    protected boolean checkPermission(String... permission) {
        // A null or empty argument list counts as granted.
        if (permission == null || permission.length < 1) {
            return true;
        }
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so there is nothing to check
            // at runtime.
            return true;
        }
        for (String str : permission) {
            // Returns false at the first permission not granted, so every listed permission must
            // be held.
            if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCameraPreview.start(mCamera);
            // The frame callback is registered only after start succeeds; an IOException skips it
            // and is only logged, leaving the activity open.
            mCamera.setOnPreviewFrameCallback(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            mCameraPreview.stop();
            mCameraPreview.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoadingView.setVisibility(View.GONE);
        // Leaving the foreground ends the scan as cancelled; the isFinishing check avoids a second
        // finish call when the activity is already closing.
        setResult(Activity.RESULT_CANCELED);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onFail() {
        setResult(OcrResultCodeUtils.RESULT_CODE_CAMERA_ERROR);
        if (!isFinishing()) {
            finish();
        }
    }
}
