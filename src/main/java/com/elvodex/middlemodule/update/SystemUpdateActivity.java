/*
 * Shows an update dialog built from an UpdateBean passed in the intent and hands it to UpdateView.
 * The bean's type picks the buttons and the back-key rule. Type 2 offers one confirm button and
 * closes the whole app on back, while the other types add a refuse button and simply cancel the
 * download and close. On Android 8.0.0 the fixed screen orientation is cleared before
 * super.onCreate runs.
 */
package com.elvodex.middlemodule.update;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.UpdateBean;
import com.elvodex.middlemodule.eventbus.EventBusManager;
import com.elvodex.middlemodule.widget.UpdateView;

import java.lang.reflect.Field;

public class SystemUpdateActivity extends Activity {
    private UpdateView updateView;
    private UpdateBean updateBean;
    public static final String KEY_SYSTEM_UPGRADE = "key_system_upgrade";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //android 8.0.0 上通过反射清除固定的屏幕方向
        if ("8.0.0".equalsIgnoreCase(Build.VERSION.RELEASE)) {
            // This runs before super.onCreate so the orientation is already unspecified when the
            // activity is set up. Any reflection failure is only printed and the dialog still
            // opens.
            try {
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                Field field2 = ActivityInfo.class.getDeclaredField("screenOrientation");
                field.setAccessible(true);
                field2.setAccessible(true);
                field2.setInt(field.get(this), ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_dialog_update);
        updateBean = (UpdateBean) this.getIntent().getSerializableExtra(KEY_SYSTEM_UPGRADE);
        updateView = (UpdateView) findViewById(R.id.update_view);
        updateView.setType(updateBean.type);
        updateView.updateInfo(updateBean);
        TextView tvRefuseUpdate = (TextView) findViewById(R.id.up_tips_update_refuse_tv);
        TextView tvCommitUpdate = (TextView) findViewById(R.id.up_tips_update_tv);
        TextView tvUpdate = (TextView) findViewById(R.id.up_update_tv);
        // Type 2 fills only the single update button; other types fill the confirm and refuse
        // pair.
        if (updateBean.type == 2) {
            tvUpdate.setText(updateBean.confirmButtonTitle);
        } else {
            tvCommitUpdate.setText(updateBean.confirmButtonTitle);
            tvRefuseUpdate.setText(updateBean.cancelButtonTitle);
        }
        // Only the refuse button is wired here.
        tvRefuseUpdate.setOnClickListener(new CloseOnClickListener());
    }

    /**
     * Cancels the download in UpdateView before finishing so the transfer does not outlive the
     * dialog.
     */
    private class CloseOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            updateView.cancelDownload();
            SystemUpdateActivity.this.finish();
        }
    }


    @Override
    public void onBackPressed() {
        // For type 2, when isClickAllowed(2500) returns false the download is cancelled,
        // "close_app" is posted on the event bus and the activity finishes. Otherwise a toast asks
        // for another press.
        if (updateBean.type == 2) {
            if (!DoubleClickUtil.getInstance().isClickAllowed(2500)) {
                updateView.cancelDownload();
                EventBusManager.sendEvent("close_app");
                SystemUpdateActivity.this.finish();
            } else {
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Since lastBackPressTime starts at 0, the first press always closes the dialog. A
            // press within 1000 ms of a recorded one instead resets the time to 0.
            long time = System.currentTimeMillis();
            if (time - lastBackPressTime > 1000) {
                lastBackPressTime = time;
                updateView.cancelDownload();
                finish();
            } else {
                lastBackPressTime = 0;
            }
        }

    }

    /**
     * Time of the last back press that closed the dialog, or 0 after a quick repeat.
     */
    long lastBackPressTime = 0;

}
