/*
 * Shows a full-screen system upgrade notice from SystemUpgradeData passed in the intent. It has an
 * optional picture loaded with Glide plus optional title and message texts. bindData fills the
 * views once from onCreate. The Glide target shows a bundled image while loading or on failure,
 * then replaces it with a rounded copy of the bitmap. The back key can post "close_app" on the
 * event bus, and onDestroy releases the image view and resources through ImageUtils.
 */
package com.elvodex.middlemodule.update;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.SystemUpgradeData;
import com.elvodex.middlemodule.eventbus.EventBusManager;
import com.elvodex.middlemodule.utils.ImageUtils;

public class SystemUpgradeActivity extends Activity {
    public static final String KEY_SYSTEM_UPGRADE = "key_system_upgrade";
    private SystemUpgradeData upgradeData;
    ImageView picImageView;
    TextView titleTextView;
    TextView msgTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_upgrade);
        picImageView = (ImageView) findViewById(R.id.system_upgrade_pic_iv);
        titleTextView = (TextView) findViewById(R.id.system_upgrade_title_tv);
        msgTextView = (TextView) findViewById(R.id.system_upgrade_text_tv);
        bindData();
    }

    private void bindData() {
        // With no data in the intent, every view keeps its layout defaults.
        upgradeData = (SystemUpgradeData) getIntent().getSerializableExtra(KEY_SYSTEM_UPGRADE);
        if (upgradeData != null) {
            if (!TextUtils.isEmpty(upgradeData.picUrl)) {
                // The picture skips Glide's memory cache. The raw SimpleTarget hands over an
                // Object, which is cast to Bitmap because of asBitmap().
                Glide.with(this).load(upgradeData.picUrl).asBitmap().skipMemoryCache(true).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showBlurredBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBlurredBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is rounded with a second argument of 15 when neither title
                        // nor message is present, and 3 when either text is shown.
                        if (TextUtils.isEmpty(upgradeData.msg) && TextUtils.isEmpty(upgradeData.title)) {
                            picImageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(bitmap, 20, 15));
                        } else {
                            picImageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(bitmap, 20, 3));
                        }
                    }

                    // The bundled drawable stands in until the bitmap arrives.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        showDefaultImage();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        showDefaultImage();
                    }
                });
            }
            // An empty message hides its view so it takes no space.
            if (!TextUtils.isEmpty(upgradeData.msg)) {
                msgTextView.setText(upgradeData.msg);
            } else {
                msgTextView.setVisibility(View.GONE);
            }
            // A non-empty title also makes the message view visible again, even after it was
            // hidden above.
            if (!TextUtils.isEmpty(upgradeData.title)) {
                titleTextView.setText(upgradeData.title);
                msgTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
            }

        }
    }

    private void showDefaultImage() {
        if (TextUtils.isEmpty(upgradeData.msg) && TextUtils.isEmpty(upgradeData.title)) {
            picImageView.setImageResource(R.drawable.system_update);
        } else {
            picImageView.setImageResource(R.drawable.system_update);
        }
    }

    @Override
    public void onBackPressed() {
        // When isClickAllowed(2500) returns false, the app is asked to close and the activity
        // finishes. Otherwise a toast asks for another press.
        if (!DoubleClickUtil.getInstance().isClickAllowed(2500)) {
            EventBusManager.sendEvent("close_app");
            SystemUpgradeActivity.this.finish();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing happens before super.onDestroy, while the view and activity are still intact.
        if (picImageView != null) {
            ImageUtils.releaseImageView(picImageView);
        }
        ImageUtils.releaseResources(this);
        super.onDestroy();
    }
}
