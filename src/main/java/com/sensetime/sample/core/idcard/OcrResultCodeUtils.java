/*
 * Integer result codes that an OCR screen can return, from 2 to 22, plus a helper that turns a
 * code into a short Chinese message for display. Because Android reserves RESULT_OK as -1 and
 * RESULT_CANCELED as 0, these positive codes can sit beside them in setResult without clashing.
 */
package com.sensetime.sample.core.idcard;

/**
 * OCR识别相关码定义
 */

public class OcrResultCodeUtils {
    //无相机权限 ，检测前需提前获取相机权限
    public static final int RESULT_CODE_NO_PERMISSIONS = 2;
    //相机错误
    public static final int RESULT_CODE_CAMERA_ERROR = 3;
    //授权文件没有找到，无法识别
    public static final int RESULT_CODE_LICENSE_FILE_NOT_FOUND = 4;
    //调用 API 状态错误，请确认 SenseIDOcrSnapshot/SenseLicenseHelper 对象不为空
    public static final int RESULT_CODE_WRONG_STATE = 5;
    //授权过期
    public static final int RESULT_CODE_LICENSE_EXPIRE = 6;
    //包名不匹配，请确认授权文件正确
    public static final int RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH = 7;
    //检测授权文件出错，请确认授权文件合理
    public static final int RESULT_CODE_CHECK_LICENSE_FAIL = 8;
    //SDK 检测超时，网络错误/性能差
    public static final int RESULT_CODE_TIMEOUT = 9;
    //检测模型文件出错，请确认模型文件合理
    public static final int RESULT_CODE_CHECK_MODEL_FAIL = 10;
    //模型文件没有找到，无法识别
    public static final int RESULT_CODE_MODEL_FILE_NOT_FOUND = 11;
    //错误的 key 或者 key 没有授权相应的功能
    public static final int RESULT_CODE_ERROR_API_KEY_SECRET = 12;
    //模型在服务器端过期
    public static final int RESULT_CODE_MODEL_EXPIRE = 13;
    //识别接口服务内部发生错误
    public static final int RESULT_CODE_SERVER = 14;
    //SDK 检测失败，网络错误/性能差
    public static final int RESULT_CODE_DETECT_FAIL = 15;
    //短时间检测不到人脸
    public static final int RESULT_CODE_FACE_STATE = 16;
    //SDK 版本号不匹配
    public static final int RESULT_CODE_SDK_VERSION_MISMATCH = 17;
    //不支持的系统
    public static final int RESULT_CODE_PLATFORM_NOTSUPPORTED = 18;
    //检测到脸部有遮挡
    public static final int RESULT_CODE_FACE_COVERED = 19;
    //请求超时
    public static final int RESULT_CODE_NETWORK_TIMEOUT = 20;
    //无效参数
    public static final int RESULT_CODE_INVALID_ARGUMENTS = 21;
    //授权文件不支持当前平台
    public static final int RESULT_CODE_CAPABILITY_NOT_SUPPORTED = 22;

    /**
     * Looks up the message with one switch over the code constants and returns it; the input is
     * never validated.
     */
    public static String convertOcrResultString(final int resultCode){
            // Starts as the scan-success message, which is returned for any code that has no case
            // below.
            String result = "扫描成功";
            // The NO_PERMISSIONS (2) and CAMERA_ERROR (3) codes, RESULT_OK and any unknown number
            // all have no case, so they fall through with the initial value.
            switch (resultCode){
                // Each case only replaces result and breaks, so no case falls into the next.
                case RESULT_CODE_LICENSE_FILE_NOT_FOUND:{
                    result = "证书无法识别";
                    break;
                }
                case RESULT_CODE_WRONG_STATE:{
                    result = "调用API状态错误";
                    break;
                }
                case RESULT_CODE_LICENSE_EXPIRE:{
                    result = "证书过期";
                    break;
                }
                case RESULT_CODE_LICENSE_PACKAGE_NAME_MISMATCH:{
                    result = "包名不匹配";
                    break;
                }
                case RESULT_CODE_CHECK_LICENSE_FAIL:{
                    result = "检查证书失败";
                    break;
                }
                case RESULT_CODE_TIMEOUT:{
                    result = "扫描超时";
                    break;
                }
                case RESULT_CODE_CHECK_MODEL_FAIL:{
                    result = "检查样例失败";
                    break;
                }
                case RESULT_CODE_MODEL_FILE_NOT_FOUND:{
                    result = "样例文件无法识别";
                    break;
                }
                case RESULT_CODE_ERROR_API_KEY_SECRET:{
                    result = "错误的key";
                    break;
                }
                case RESULT_CODE_MODEL_EXPIRE:{
                    result = "样例过期";
                    break;
                }
                case RESULT_CODE_SERVER:{
                    result = "服务器访问出错";
                    break;
                }
                case RESULT_CODE_DETECT_FAIL:{
                    result = "扫描失败";
                    break;
                }
                case RESULT_CODE_FACE_STATE:{
                    result = "识别失败";
                    break;
                }
                case RESULT_CODE_SDK_VERSION_MISMATCH:{
                    result = "版本号不匹配";
                    break;
                }
                case RESULT_CODE_PLATFORM_NOTSUPPORTED:{
                    result = "不支持的系统";
                    break;
                }
                case RESULT_CODE_FACE_COVERED:{
                    result = "脸部有遮挡";
                    break;
                }
                case RESULT_CODE_NETWORK_TIMEOUT:{
                    result = "请求超时";
                    break;
                }
                case RESULT_CODE_INVALID_ARGUMENTS:{
                    result = "无效参数";
                    break;
                }
                // Code 22, the last constant defined above.
                case RESULT_CODE_CAPABILITY_NOT_SUPPORTED:{
                    result = "授权文件不支持当前平台";
                    break;
                }
            }
            // Never returns null: every path leaves either the initial string or one case's
            // message.
            return result;
    }
}
