/*
 * Static helpers around the system InputMethodManager that report whether it is active, toggle the
 * soft keyboard and hide it for an activity. Hiding first uses the decor view's window token. If
 * that hides nothing, it retries with the token of the view the input manager is serving, read by
 * reflection from its mServedView field.
 */
package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvodex.framework.utils.ReflectionUtil;

/**
 * 键盘管理
 *
 */
public class KeyboardUtil {


  //软键盘是否处于激活状态。
  public static boolean isKeyboardActive(Activity activity) {
    return ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
      .isActive();
  }

  /**
   * 触发键盘。
   */
  public static void toggleKeyboard(Activity activity) {
    InputMethodManager inputMethodManager = (InputMethodManager) activity
      .getSystemService(Activity.INPUT_METHOD_SERVICE);
    // No show flags are passed, and HIDE_IMPLICIT_ONLY means a keyboard the user opened explicitly
    // is not hidden by this toggle.
    inputMethodManager.toggleSoftInput(0,
      InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  /**
   * 关闭键盘
   */
  public static void hideKeyboard(final Activity activity) {
    hideSoftInput(activity, activity.getWindow().getDecorView());

  }

  private static void hideSoftInput(final Activity activity, final View view) {

    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
    IBinder token = view.getWindowToken();

    boolean hideInputMethod = imm.hideSoftInputFromWindow(token, 0);
    if (!hideInputMethod) {
      // If the field cannot be read as a View, the retry reuses the decor view's token.
      Object servedView = ReflectionUtil.getFieldValue(imm, "mServedView");
      if (servedView instanceof View) {
        token = ((View) servedView).getWindowToken();
      }

      hideInputMethod = imm.hideSoftInputFromWindow(token, 0);
    }

    Log.i("ContentValues", "hideInputMethod success = " + hideInputMethod);

  }
}
