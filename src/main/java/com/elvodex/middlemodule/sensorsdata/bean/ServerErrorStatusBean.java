/*
 * Carries details of a server call for error reporting: codes, interface info, messages, extras, a
 * result flag and a status code.
 */
package com.elvodex.middlemodule.sensorsdata.bean;

public class ServerErrorStatusBean extends BaseStatsBean {

    /**
     * These are the text values for Result_v33: "0" means failure and "1" means success.
     */
    public static final String RESULT_FAILED = "0"; // 失败
    public static final String RESULT_SUCCEED = "1"; // 成功

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3034520086464216778L;
    /**
     * 未知异常code
     */
    private String Serverexceptioncode_v33;
    /**
     * 接口信息
     */
    private String Serverinterfaceexception_v33;
    /**
     * 接口异常描述
     */
    private String Serverexception_v33;
    /**
     * 请求体serialNo
     */
    private String Server_serialNo_v33;

    // 错误信息描述
    private String Message_v33;
    // errorInfo
    private String Extras_v33;
    // 是否成功
    private String Result_v33;
    // 异常返回信息
    private String Extras;
    // 业务或网络连接得结果
    private String Business_or_net_status_v33;
    // 接口返回码
    private String StatusCode_v33;
    // 接口URL
    private String URL;

    /**
     * The parameter order differs from the field order: the message comes fourth and the serial
     * number fifth. Extras_v33 and Extras are separate values, passed sixth and eighth. Every
     * parameter is a String, so swapped arguments still compile.
     */
    public ServerErrorStatusBean(String Serverexceptioncode_v33, String Serverinterfaceexception_v33, String Serverexception_v33
            , String Message_v33, String Server_serialNo_v33, String Extras_v33
            , String Result_v33, String Extras, String Business_or_net_status_v33, String StatusCode_v33) {
        this.Serverexceptioncode_v33 = Serverexceptioncode_v33;
        this.Serverinterfaceexception_v33 = Serverinterfaceexception_v33;
        this.Serverexception_v33 = Serverexception_v33;
        this.Server_serialNo_v33 = Server_serialNo_v33;
        this.Message_v33 = Message_v33;
        this.Extras_v33 = Extras_v33;
        this.Result_v33 = Result_v33;
        this.Extras = Extras;
        this.Business_or_net_status_v33 = Business_or_net_status_v33;
        this.StatusCode_v33 = StatusCode_v33;
    }


}
