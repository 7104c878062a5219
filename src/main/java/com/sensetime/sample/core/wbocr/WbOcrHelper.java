/*
 * Runs a bank card or ID card OCR scan through WbCloudOcrSDK and decodes its eight-character
 * warning strings. startOcr builds the SDK input and display settings and initialises the SDK.
 * Only after login succeeds does it start the scan activity. The result is read back from the SDK
 * singleton according to the mode the SDK reports, and each outcome reaches the callback only when
 * the callback is not null. isOcrWarn and getOcrWarnMsg are standalone helpers that read a warning
 * string character by character.
 */
package com.sensetime.sample.core.wbocr;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXBankCardResult;
import com.webank.mbank.ocr.net.EXIDCardResult;

/**
 * @描述 微众OCR的帮助类
 */
public class WbOcrHelper {

  /**
   * 启动微众OCR
   */
  public static void startOcr(Activity activity,
                              WbCloudOcrSDK.WBOCRTYPEMODE type,
                              String orderNo,
                              String userId,
                              String nonce,
                              String sign,
                              String timestamp,
                              IWbOcrResultCallBack callBack) {
    // The settings travel in a Bundle passed to init. The title text follows the requested type,
    // and scan_time is 60 * 1000 = 60000.
    Bundle params = new Bundle();
    WbCloudOcrSDK.InputData input = new WbCloudOcrSDK.InputData(orderNo,
        userId,
        "1.0.0",
        nonce,
        sign,
        timestamp,
        "ip=xxx.xxx.xxx.xxx",
        "lgt=xxx,xxx;lat=xxx.xxx");
    params.putSerializable("inputData", input);
    params.putString("title_bar_color", "#ffffff");
    params.putString("title_bar_content", type.equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide) ? "银行卡识别" :
        "身份证识别");
    params.putString("water_mask_text", "仅供本次业务使用");
    params.putLong("scan_time", 60 * 1000);
    // The scan can only start from onLoginSuccess, so init must succeed before startActivityForOcr
    // runs. A login failure goes straight to onFailed.
    WbCloudOcrSDK.getInstance().init(activity, params, new WbCloudOcrSDK.OcrLoginListener() {
      @Override
      public void onLoginSuccess() {
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity, new WbCloudOcrSDK.IDCardScanResultListener() {
          @Override
          public void onFinish(String code, String msg) {
            if (callBack != null) {
              // Any code other than "0" is passed on as a failure, together with the SDK's
              // message.
              if (!"0".equals(code)) {
                callBack.onFailed(code, msg);
              } else {
                //OCR SDK调用成功
                if (WbCloudOcrSDK.getInstance().getModeType().equals(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide)) {
                  //银行卡识别
                  EXBankCardResult bankCardResult = WbCloudOcrSDK.getInstance().getBankCardResult();
                  callBack.onSucceed(code, bankCardResult);
                } else {
                  //身份证识别
                  EXIDCardResult result = WbCloudOcrSDK.getInstance().getResultReturn();
                  // If the front image is empty, this check is skipped and the result is passed on
                  // as a success.
                  if (!TextUtils.isEmpty(result.frontFullImageSrc) && (TextUtils.isEmpty(result.address) || TextUtils.isEmpty(result.nation))) {
                    // 有正面图片但缺少地址或民族字段时视为识别失败
                    callBack.onFailed("999999", "身份证识别失败");
                    return;
                  }
                  callBack.onSucceed(code, result);
                }
              }
            }
          }
        }, type);
      }

      @Override
      public void onLoginFailed(String code, String msg) {
        if (callBack != null) {
          callBack.onFailed(code, msg);
        }
      }
    });

  }

  /**
   * 判断是否出现预警：长度为8且不全为0时视为预警
   */
  public static boolean isOcrWarn(String warn) {
    // Example: "00100000" counts as a warning and "00000000" does not, while null, an empty string
    // or any other length gives false.
    if (!TextUtils.isEmpty(warn) && warn.length() == 8) {
      return !warn.equalsIgnoreCase("00000000");
    }
    return false;
  }

  /**
   * 各类预警的含义说明，参考此方法
   */
  public static String getOcrWarnMsg(String qualityError) {
    if (TextUtils.isEmpty(qualityError)) {
      return "";
    }
    // A string whose length is not eight comes back unchanged. Positions are checked left to right
    // and the first "1" wins, so "01100000" yields the message for position 1. Position 7 is never
    // checked, so a string with no "1" in positions 0 to 6 gives an empty string.
    if (qualityError.length() != 8) {
      return qualityError;
    }
    // 长度为8的字符串，每一位表示一种预警结果，下标从左到右依次为：0/1/2/3/4/5/6/7
    //重拍警告：边框不完整 0
    if (qualityError.substring(0, 1).equalsIgnoreCase("1")) {
      return "身份证边框不完整";
    }
    //重拍警告：失败 1
    if (qualityError.substring(1, 2).equalsIgnoreCase("1")) {
      return "身份证识别失败";
    }
    //重拍警告：日期不合法 2
    if (qualityError.substring(2, 3).equalsIgnoreCase("1")) {
      return "身份证日期不合法";
    }

    //重拍警告：失败 3
    if (qualityError.substring(3, 4).equalsIgnoreCase("1")) {
      return "身份证识别失败";
    }
    //重拍警告：暂不支持临时身份证 4
    if (qualityError.substring(4, 5).equalsIgnoreCase("1")) {
      return "暂不支持临时身份证";
    }

    //质量问题：边框内有遮挡 5
    if (qualityError.substring(5, 6).equalsIgnoreCase("1")) {
      return "身份证框内有遮挡";
    }

    //质量问题：失败 6
    if (qualityError.substring(6, 7).equalsIgnoreCase("1")) {
      return "身份证识别失败";
    }

    return "";

  }
}
