/*
 * String keys for the intent extras passed into and out of the ID card scan screens, plus the
 * allowed style and mode values, upload source ids, the request code and the success result.
 * MODE_FRONT_TO_BACK is the default mode in AbstractIdCardActivity.
 */
package com.sensetime.sample.core.idcard;

import android.app.Activity;

/**
 * 身份证常量
 */

public class IDCardConstants {
    // 这里静态字符串请不要在有业务的地方直接引用，而是定义其他常量变量来做映射
    public static final String EXTRA_STYLE = "style";
    /**
     * Value is one of the MODE_ constants below.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_FRONT_IMAGE_SOURCE = "extra_front_image_source";
    public static final String EXTRA_BACK_IMAGE_SOURCE = "extra_back_image_source";
    public static final String EXTRA_TIMELIMIT = "extra_timelimit";
    public static final String EXTRA_AUTHROITY = "extra_authority";

    /**
     * Result extras returned by the scan: images, recognised text fields and the photo, name and
     * number regions.
     */
    public static final String EXTRA_FRONT_RESULT_IMAGE = "extra_front_result_image";
    public static final String EXTRA_BACK_RESULT_IMAGE = "extra_back_result_image";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_SEX = "extra_sex";
    public static final String EXTRA_NATION = "extra_nation";
    public static final String EXTRA_BIRTHDAY = "extra_birthday";
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_PHOTO_RECT = "extra_photo_rect";
    public static final String EXTRA_NAME_RECT = "extra_name_rect";
    public static final String EXTRA_NUMBER_RECT = "extra_number_rect";
    public static final String EXTRA_NUMBER = "extra_number";

    /**
     * Numeric upload source identifiers.
     */
    public static final int UPLOAD_FILE_SOURCE_IDCARD = 1;
    public static final int UPLOAD_FILE_SOURCE_CONTACTS = 2;

    /**
     * Accepted values for EXTRA_STYLE.
     */
    public static final String STYLE_LANDSCAPE = "landscape";
    public static final String STYLE_PORTRAIT = "portrait";

    /**
     * Accepted values for EXTRA_MODE, naming which card side or sides are scanned and in what
     * order.
     */
    public static final String MODE_FRONT_TO_BACK = "frontToBack";
    public static final String MODE_BACK_ONLY = "backOnly";
    public static final String MODE_FRONT_ONLY = "frontOnly";
    public static final String MODE_BACK_TO_FRONT = "backToFront";

    public static final String EXTRA_CARD_SIDE = "extra_card_side";

    /**
     * Request code used to identify the scan's result when it comes back to the caller.
     */
    public static final int IDCARD_REQUEST_ID = 1111;
    // A scan's success is RESULT_OK, apart from the OcrResultCodeUtils failure codes.
    public static final int IDCARD_RESULT_SUCCESS = Activity.RESULT_OK;
}
