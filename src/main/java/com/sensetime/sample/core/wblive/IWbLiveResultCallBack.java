/*
 * Callbacks for face verification: the login outcome first, then verification success with its
 * result, or failure.
 */
package com.sensetime.sample.core.wblive;

import com.webank.facelight.contants.WbFaceVerifyResult;

/**
 * @描述 微众人脸回调
 */
public interface IWbLiveResultCallBack {
  void onLoginSuccess();

  void onLoginFailde(String message);

  void onSucceed(String code, WbFaceVerifyResult result);

  void onFailed(String code, String message);
}
