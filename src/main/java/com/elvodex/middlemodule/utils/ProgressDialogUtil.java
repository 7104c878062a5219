/*
 * Keeps one shared ProgressDialog in a static field and shows, updates and dismisses it for
 * whichever context asks. Show and dismiss requests are posted through ThreadManager with argument
 * 2 and run later, while the progress setters act on the field at once. A show request from a
 * context other than the one the dialog was built with dismisses the old dialog and builds a new
 * one. createProgressDialog instead returns a separate, unshown dialog that this class does not
 * track.
 */
package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.elvodex.framework.ThreadManager;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.widget.ProgressDialog;

public class ProgressDialogUtil {

    /**
     * Null means no dialog is tracked; it is written by the posted runnables and read directly by
     * the progress setters.
     */
    private static ProgressDialog dialog;

    /**
     * 设置自定义文字、窗口是否可取消
     */
    public static void showProgressDialog(final Context context, final String textRsId, final Boolean cancelable) {

        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                // A null context is ignored, and any existing dialog stays as it is.
                if (context == null) {
                    return;
                }

                // A dialog built for another context is dismissed here; one level of
                // ContextWrapper is unwrapped before comparing.
                if (null != dialog) {
                    Context dialogContext = dialog.getContext();
                    if (dialogContext instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) dialogContext).getBaseContext();
                        if (baseContext != context) {
                            dismissDialogNow();
                        }
                    } else {
                        if (dialogContext != context) {
                            dismissDialogNow();
                        }
                    }
                }

                // Reached both when nothing was tracked and after a context mismatch cleared the
                // field; text is applied only on creation, so a reused dialog keeps its earlier
                // text.
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(cancelable);
                    if (StringUtil.isNotEmpty(textRsId)) {
                        dialog.setProgressText(textRsId);
                    }
                } else {
                    dialog.setCancelable(cancelable);
                }

                // A dialog is created for any non-null context but shown only for a live Activity;
                // for other contexts it stays in the field unshown until dismissed.
                if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 显示进度框(可以取消)
     */
    public static void showProgressDialogWithText(final Context context, final String textRsId) {
        // Same flow as the three-argument showProgressDialog, except the dialog is always
        // cancelable by back and never by an outside touch.
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                if (null != dialog) {
                    Context dialogContext = dialog.getContext();

                    if (dialogContext instanceof ContextWrapper) {
                        Context baseContext = ((ContextWrapper) dialogContext).getBaseContext();
                        if (baseContext != context) {
                            dismissDialogNow();
                        }
                    } else {
                        if (dialogContext != context) {
                            dismissDialogNow();
                        }
                    }
                }

                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(true);
                    if (StringUtil.isNotEmpty(textRsId)) {
                        dialog.setProgressText(textRsId);
                    }
                } else {
                    dialog.setCancelable(true);
                }

                if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * 显示进度框(可以取消)
     */
    public static void showProgressDialog(Context context) {
        // Delegates with null text, so a reused dialog keeps whatever text it already had.
        showProgressDialogWithText(context, null);
    }


    /**
     * The setters run on the caller's thread at once, so a call made right after a show request
     * may find the field still null and be dropped.
     */
    public static void setMaxProgress(int maxProgress) {
        if (dialog == null) {
            return;
        }
        dialog.setMaxProgress(maxProgress);
    }


    public static void setProgress(int progress) {
        if (dialog == null) {
            return;
        }
        dialog.setProgress(progress);
    }


    public static void setProgressWithMax(int progress, int maxProgress) {
        if (dialog == null) {
            return;
        }
        dialog.setProgress(progress, maxProgress);
    }

    /**
     * 关闭进度框
     */
    public static void dismissProgressDialog() {
        // Posted like the show requests, and does nothing if no dialog is tracked when it runs.
        ThreadManager.postRunnable(2, new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    return;
                }
                dismissDialogNow();
            }
        });
    }

    /**
     * Callers check that the field is non-null first; the field is cleared even when dismiss
     * throws, so the next show always builds a fresh dialog.
     */
    private static void dismissDialogNow() {
        try {
            dialog.dismiss();
        } catch (Throwable t) {
            Log.e("ProgressDialogUtil", t.toString());
        }
        dialog = null;
    }

    public static ProgressDialog createDefaultProgressDialog(Context context) {
        // The default dialog cannot be cancelled by an outside touch but can be cancelled by back.
        return createProgressDialog(context, false, true);
    }

    /**
     * 创建未显示的进度框
     */
    public static ProgressDialog createProgressDialog(Context context, boolean cancelOutside, boolean cancelable) {
        // Independent of the shared field, so the caller owns this dialog and must show and
        // dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(cancelOutside);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }
}
