/*
 * Shows an app-update panel that downloads a new package and hands it to the installer. updateInfo
 * stores the version data; a click on either update button checks storage permission and starts a
 * BreakPointDownloader, with this view as its DownloadListener. The download callbacks do not
 * touch views directly: they post message codes to a main-looper Handler, which switches between
 * the buttons and the progress bar, updates the percentage text and shows a toast on errors. The
 * type field decides whether the forced-update button or the tips button row is the one shown.
 */
package com.elvodex.middlemodule.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.UpdateBean;
import com.elvodex.middlemodule.update.BreakPointDownloader;
import com.elvodex.middlemodule.update.DownloadDBHelper;
import com.elvodex.middlemodule.update.DownloadListener;
import com.elvodex.middlemodule.update.DownloadRequest;
import com.elvodex.middlemodule.utils.SystemUpdateUtil;
import com.elvodex.middlemodule.widget.dialog.CMSCommonDialog;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Must be inflated from XML: only the two-argument constructor exists, and the child views are
 * looked up in onFinishInflate.
 */
public class UpdateView extends RelativeLayout implements DownloadListener {


    /**
     * Message codes for mHandler; each names one UI change that the handler applies on the main
     * thread.
     */
    private final static int REFRESH_UPDATE_BAR = 1;
    private final static int REFRESH_BUTTON_VISIBLE = 2;
    private final static int REFRESH_BUTTON_INVISIBLE = 3;
    private final static int REFRESH_BUTTON_GONE = 4;
    private final static int REFRESH_FINISH = 5;
    private final static int REFRESH_NO_NET = 6;

    private final static String UNIT = "%";


    private UpdateBean mForceupdate;
    private LinearLayout up_content_ll;
    private TextView up_version_tv;
    private TextView up_update_tv;
    private TextView up_content_tv;
    private ProgressBar up_update_bar;
    private TextView up_update_tips_tv;
    private LinearLayout up_tips_update_ll;
    private TextView up_tips_update_tv;
    /**
     * Starts as UPDATE_TIPS_TYPE, so until setType is called the tips row is treated as the
     * visible button set.
     */
    private int type = 3;
    private DownloadDBHelper mDBHelper;

    /**
     * 版本更新-强制或检测
     */
    public static final int UPDATE_CHECK_TYPE = 1;
    public static final int UPDATE_FORCE_TYPE = 2;
    public static final int UPDATE_TIPS_TYPE = 3;


    private int heightPixels;
    private int widthPixels;

    /**
     * Read once when the class loads, so SAVE_FILE_PATH does not follow later changes in storage
     * state; getSavePath chooses between this and the cache path.
     */
    private static String SDCARD = Environment.getExternalStorageDirectory()
            .toString();
    private final static String FILE_PATH = "/ppjidai/download";
    public static final String SAVE_FILE_PATH = SDCARD + FILE_PATH;

    private Context mContext;
    private BreakPointDownloader downloader;

    public UpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public void setType(int type) {
        this.type = type;

        // Swaps which button set is visible right away, so call this after inflation.
        initBtn();
    }

    private void init(Context context) {
        this.mContext = context;

        widthPixels = getResources().getDisplayMetrics().widthPixels;
        heightPixels = getResources().getDisplayMetrics().heightPixels;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initView();

    }

    /**
     * Both buttons share one listener type; onClick accepts either id.
     */
    private void initView() {

        up_content_ll = (LinearLayout) findViewById(R.id.up_content_ll);
        up_version_tv = (TextView) findViewById(R.id.up_version_tv);
        up_update_tv = (TextView) findViewById(R.id.up_update_tv);
        up_content_tv = (TextView) findViewById(R.id.up_content_tv);

        up_update_bar = (ProgressBar) findViewById(R.id.up_update_bar);
        up_update_tips_tv = (TextView) findViewById(R.id.up_update_tips_tv);
        up_update_tv.setOnClickListener(new UOnClickListener());

        up_tips_update_ll = (LinearLayout) findViewById(R.id.up_tips_update_ll);
        up_tips_update_tv = (TextView) findViewById(R.id.up_tips_update_tv);
        up_tips_update_tv.setOnClickListener(new UOnClickListener());


        initLayout();

    }

    /**
     * Looks the views up again instead of using the fields, so it does not depend on initView
     * having run first. The forced type shows only the single update button; every other type
     * shows only the tips row.
     */
    private void initBtn() {
        LinearLayout up_tips_update_ll = (LinearLayout) findViewById(R.id.up_tips_update_ll);
        TextView up_update_tv = (TextView) findViewById(R.id.up_update_tv);
        if (type == UPDATE_FORCE_TYPE) {
            up_tips_update_ll.setVisibility(GONE);
            up_update_tv.setVisibility(VISIBLE);
        } else {
            up_tips_update_ll.setVisibility(VISIBLE);
            up_update_tv.setVisibility(GONE);
        }
    }

    /**
     * 基本布局
     */
    private void initLayout() {
        int height;
        int width;

        height = this.heightPixels;
        // Both views get 72% of the screen width, e.g. 1080 px wide gives (int) 777.6 = 777. Only
        // the existing LayoutParams object is changed; because this runs during inflation, the new
        // width is used by the first layout pass.
        width = (int) (widthPixels * 0.720);

        initLayoutW(up_content_ll, width);
        initLayoutW(up_update_tv, width);
    }

    private void initLayoutH(View vi, int height) {

        ViewGroup.LayoutParams params = vi.getLayoutParams();
        params.height = height;
    }

    private void initLayoutW(View vi, int width) {
        ViewGroup.LayoutParams params = vi.getLayoutParams();
        params.width = width;
    }

    /**
     * The bean is always stored, so a later click can download even if the text views were not
     * ready yet. The version and content text are filled only when inflation has already set the
     * fields.
     */
    public void updateInfo(UpdateBean up) {
        this.mForceupdate = up;
        if (up_content_tv != null && this.mForceupdate != null) {
            up_version_tv.setText("V" + mForceupdate.version);
            up_content_tv.setText(mForceupdate.content);
        }
    }

    /**
     * Creates the DB helper lazily, on the first download; later downloads reuse it.
     */
    private DownloadDBHelper getDbHelper() {
        if (mDBHelper == null) {
            mDBHelper = new DownloadDBHelper(mContext);
        }
        return mDBHelper;
    }

    class UOnClickListener implements OnClickListener {


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Without write-storage permission nothing is downloaded. Instead a dialog offers to
            // open the app settings, which casts mContext to Activity, so this path requires an
            // Activity context.
            if (id == R.id.up_update_tv || id == R.id.up_tips_update_tv) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    // Have permissions, do the thing!
                    mHandler.sendEmptyMessage(REFRESH_BUTTON_INVISIBLE);
                    if (mForceupdate != null) {
                        final String url = mForceupdate.url;

                        if (url != null) {
                            // Each click creates a new downloader and keeps it in the field, so
                            // cancelDownload pauses only the most recent one.
                            downloader = new BreakPointDownloader(getDbHelper());
                            downloader.download(url, getSavePath(), UpdateView.this);
                        }
                    }
                } else {
                    // No permission: guide the user to the app settings
                    new CMSCommonDialog(mContext, "权限申请", "请在设置-应用-权限管理中开启获取手机存储权限，否则无法下载", "取消", "去设置") {
                        @Override
                        public void onClickRight() {
                            super.onClickRight();
                            SystemUpdateUtil.openAppSettings((Activity) mContext);
                        }
                    }.show();

                }
            }
        }
    }

    /**
     * Bound to the main looper, so posted changes are applied on the UI thread whichever thread
     * the download callback runs on. Messages are handled in the order they were sent.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REFRESH_UPDATE_BAR:
                    // arg1 holds the percentage from onProgress and drives both the label and the
                    // bar.
                    int progress = msg.arg1;
                    up_update_tips_tv.setText("升级中（" + progress + UNIT
                            + "）...");
                    up_update_bar.setProgress(progress);
                    break;

                case REFRESH_BUTTON_VISIBLE:
                    // Reverses REFRESH_BUTTON_INVISIBLE: it restores whichever button set the
                    // current type uses and hides the progress bar.
                    if (type == UPDATE_FORCE_TYPE) {
                        up_update_tv.setVisibility(View.VISIBLE);

                    } else {
                        up_tips_update_ll.setVisibility(View.VISIBLE);
                    }

                    up_update_bar.setVisibility(View.GONE);
                    break;

                case REFRESH_BUTTON_INVISIBLE:
                    if (type == UPDATE_FORCE_TYPE) {
                        up_update_tv.setVisibility(View.GONE);
                    } else {
                        up_tips_update_ll.setVisibility(View.GONE);
                    }

                    up_update_bar.setVisibility(View.VISIBLE);
                    break;
                case REFRESH_BUTTON_GONE:
                    up_update_tv.setVisibility(View.GONE);
                    up_tips_update_ll.setVisibility(View.GONE);
                    break;

                case REFRESH_FINISH:
                    up_update_tips_tv.setText("wifi环境下更新不到30秒哦");
                    up_update_bar.setProgress(0);
                    break;
                case REFRESH_NO_NET:
                    Toast.makeText(mContext, "亲！你的网络不给力", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStart(DownloadRequest downloadRequest) {
        mHandler.sendEmptyMessage(REFRESH_BUTTON_INVISIBLE);
    }

    @Override
    public void onStop(DownloadRequest downloadRequest) {

    }

    @Override
    public void onFinish(DownloadRequest downloadRequest) {
        // The install reads the same path that was handed to the downloader, so both must come
        // from getSavePath. The buttons come back after that, and the tip text and bar are reset.
        SystemUpdateUtil.installApk(mContext, getSavePath());
        mHandler.sendEmptyMessage(REFRESH_BUTTON_VISIBLE);
        mHandler.sendEmptyMessage(REFRESH_FINISH);
    }

    /**
     * A pause, for example after cancelDownload, brings the buttons back so the user can tap to
     * resume.
     */
    @Override
    public void onPause(DownloadRequest downloadRequest, long l) {
        mHandler.sendEmptyMessage(REFRESH_BUTTON_VISIBLE);
    }

    @Override
    public void onException(DownloadRequest downloadRequest, int i) {
        // Every download error is reported to the user as a network problem.
        mHandler.sendEmptyMessage(REFRESH_BUTTON_VISIBLE);
        mHandler.sendEmptyMessage(REFRESH_NO_NET);
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, float v) {
        Message message = mHandler.obtainMessage(REFRESH_UPDATE_BAR);
        // Converts the 0–1 fraction to a whole percent by truncation, e.g. 0.456f becomes 45.
        message.arg1 = (int) (v * 100);
        mHandler.sendMessage(message);
    }

    /**
     * Uses the external-storage path when media is mounted and otherwise the same subpath under
     * the app cache directory.
     */
    public String getSavePath() {
        String saveFilePath = SAVE_FILE_PATH;
        if (!hasSDCard()) {
            saveFilePath = mContext.getCacheDir().getAbsolutePath() + FILE_PATH;
        }
        return saveFilePath;
    }


    public boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    public void cancelDownload() {
        if(downloader != null) {
            downloader.pause();
        }
    }
}
