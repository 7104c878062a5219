/*
 * Reports an OCR outcome: a success code with a result of type T, or a failure message.
 */
package com.sensetime.sample.core.wbocr;

/**
 * @描述 微众OCR回调
 */
public interface IWbOcrResultCallBack<T> {
  void onSucceed(String code, T t);

  void onFailed(String code, String message);
}
