/*
 * Reports which provider an OCR step was dispatched to and what it returned.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class OcrDispatchBean extends BaseStatsBean {

    /**
     * The fields are public, so callers can read or overwrite them directly after construction.
     */
    public String Legalize_provider; // 类型 实名认证baseinfo；肖像认证bankinfo；……
    public String dispatch_info_v33; // 分流的服务商
    public String ocr_result_v33; // OCR识别出来的结果
    public String ocr_extra_v33; // 可能的校验失败的原因


    public OcrDispatchBean(String legalize_provider, String dispatch_info_v33, String ocr_result_v33, String ocr_extra_v33) {
        Legalize_provider = legalize_provider;
        this.dispatch_info_v33 = dispatch_info_v33;
        this.ocr_result_v33 = ocr_result_v33;
        this.ocr_extra_v33 = ocr_extra_v33;
    }
}
