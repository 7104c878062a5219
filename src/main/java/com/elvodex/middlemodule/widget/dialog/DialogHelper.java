/*
 * Singleton that builds BaseDialog prompts. showLoginOverdueDialog clears the access and SSL
 * tokens, then shows a non-cancelable notice whose only button opens the login page. A weak
 * reference makes a repeat call while that notice is showing do nothing. showMessageAlertDialog
 * builds on the Activity that StackManager reports as current and picks its buttons from whichever
 * texts are non-empty.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvodex.framework.network.security.HttpContext;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.account.AccountHelper;
import com.elvodex.middlemodule.router.RouterUtils;
import com.elvodex.middlemodule.utils.StackManager;

import java.lang.ref.WeakReference;

public class DialogHelper {

    private static DialogHelper instance;

    private DialogHelper() {
    }

    public static synchronized DialogHelper getInstance(){
        if (instance==null){
            instance=new DialogHelper();
        }
        return instance;
    }

    /**
     * Weak, so this long-lived singleton does not keep a closed dialog or its Context from being
     * collected.
     */
    private WeakReference<BaseDialog> mLoginOverdueDialog = new WeakReference<>(null);

    /**
     * 展示登录失效
     *
     * @param context ctx
     * @param msg     提示
     */
    public void showLoginOverdueDialog(final Context context, String msg) {
        if (context == null) {
            return;
        }
        // A dismissed or collected dialog lets a new notice appear; one still showing blocks
        // duplicates.
        if (mLoginOverdueDialog.get() != null && mLoginOverdueDialog.get().isShowing()) {
            return;
        }
        BaseDialog dialog = new BaseDialog(context).builder();
        dialog.setTitle(ResourceUtil.getString(R.string.common_dialog_title));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMsg(StringUtil.isEmpty(msg) ? ResourceUtil.getString(R.string.common_error_timeout) : msg);
        dialog.setCancelable(false);
        dialog.setSingleButton(ResourceUtil.getString(R.string.yes), (baseDialog, view) -> {
            // Navigates from whichever Activity is current at tap time, with CLEAR_TOP closing
            // activities above an existing login page.
            RouterUtils.INSTANCE.navigate(StackManager.getInstance().getCurrentActivity(), "/app/page_login_with_code", null, Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return false;
        });
        // Tokens are cleared as soon as the notice is built, whether or not the user taps.
        AccountHelper.clearAccessToken();
        HttpContext.clearSSLTokenID();
        dialog.show();
        mLoginOverdueDialog = new WeakReference<>(dialog);
    }

    /**
     * 展示消息提示弹框
     */
    public void showMessageAlertDialog(String title, String msg, String positiveBtnText, IBaseDialogOnClickListener positiveListener,
                                        String negativeBtnText, IBaseDialogOnClickListener negativeListener) {
        BaseDialog dialog = null;
        BaseDialog dialog1 = new BaseDialog(StackManager.getInstance().getCurrentActivity()).builder();
        if (dialog1 == null) return;
        dialog = dialog1;
        // Null or empty messages skip the newline-to-<br/> replacement.
        if (!TextUtils.isEmpty(msg) && msg.contains("\n")) msg = msg.replaceAll("\n", "<br/>");
        dialog.setTitle(title).setMsg(msg);
        // For example, positive "OK" with an empty negative gives one OK button, and both texts
        // set gives two buttons.
        if (TextUtils.isEmpty(negativeBtnText) && !TextUtils.isEmpty(positiveBtnText)) {
            dialog.setSingleButton(positiveBtnText, positiveListener).show();
        } else if (!TextUtils.isEmpty(negativeBtnText) && TextUtils.isEmpty(positiveBtnText)) {
            dialog.setSingleButton(negativeBtnText, negativeListener).show();
        } else if (!TextUtils.isEmpty(negativeBtnText) && !TextUtils.isEmpty(positiveBtnText)) {
            dialog.setPositiveButton(positiveBtnText, positiveListener)
                    .setNegativeButton(negativeBtnText, negativeListener)
                    .show();
        } else {
            // With neither text set, a single button with empty text and no listener is still
            // shown.
            dialog.setSingleButton("", null).show();
        }
    }
}
