/*
 * Serializable holder of public fields passed between web callbacks and app code; any reference
 * field may be null, and open starts at 0.
 */
package pp.elvodex.credit.h5.model;

import com.elvodex.thirdplatformmodule.pay.PayResult;

import java.io.Serializable;

public class WebCallBackParams implements Serializable {

    /**
     * The fixed serialVersionUID keeps already serialized instances readable after compatible
     * edits to this class; changing it breaks that.
     */
    private static final long serialVersionUID = 8924885886059473820L;

    public String handleType;

    public int open = 0;

    //身份信息
    public String name;
    public String id;

    public String permissionType;
    //活体结果
    public String liveRate;
    //人脸相似度
    public String similarity;
    //人物图像
    public String userImageString;

    public String key;
    public String phone;
    //SDK 类型
    public String sdkType;
    /**
     * PayResult must also be serializable, or serializing an instance whose payMessage is set
     * throws NotSerializableException.
     */
    public PayResult payMessage;
    public String url;
    //城市名称
    public String city;
    //省份信息
    public String province;
    //区县信息
    public String district;

}
