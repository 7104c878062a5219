/*
 * A plain Dialog that can be docked to the bottom of the screen at full width. Calling
 * setFullScreen(true) before show makes show rewrite the window attributes after the window
 * exists. The flag then resets.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * 可设置为底部全宽显示的dialog
 *
 */
public class CMSFullScreenDialog extends Dialog {

    private boolean isFullScreen = false;

    public CMSFullScreenDialog(@NonNull Context context) {
        super(context);
    }

    public CMSFullScreenDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CMSFullScreenDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        super.show();
        if (isFullScreen) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            //设置content的宽
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //内容高度
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //去掉边框
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);

            // The attributes stay on this dialog's window, so clearing the flag only stops them
            // from being reapplied on later show calls.
            isFullScreen = false;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
