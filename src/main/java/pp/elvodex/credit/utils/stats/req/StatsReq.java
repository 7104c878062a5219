/*
 * Request body for a statistics report. An outer envelope carries the event id, a merchant and
 * production pair, an entity type and a push time, and wraps a nested Data payload of user, SIM,
 * WiFi, device identifier and environment fields. Both levels extend BaseReq and are plain getter
 * and setter beans. Nothing here validates or fills in values: callers set each field, and only
 * entityType has a default.
 */
package pp.elvodex.credit.utils.stats.req;

import com.elvodex.framework.network.bean.BaseReq;

public class StatsReq extends BaseReq {
    /**
     * The four constants form two merchant-and-production pairs, told apart by their PROD_ and
     * TEST_ prefixes.
     */
    public static final String PROD_MERCHANT = "sampleco"; // 小贷
    public static final String PROD_PRODUCTION = "jfq";
    public static final String TEST_MERCHANT = "new"; // 测试
    public static final String TEST_PRODUCTION = "hyfq";

    private static final long serialVersionUID = -1996706653543259384L;
    private String eid;
    private String merchant;
    private String production;
    /**
     * Defaults to behavior, so a request reports that type unless setEntityType changes it.
     */
    private String entityType = "behavior";
    /**
     * A boxed Long, so an unset push time stays null rather than 0.
     */
    private Long pushTime;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public Long getPushTime() {
        return pushTime;
    }

    public void setPushTime(Long pushTime) {
        this.pushTime = pushTime;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Payload nested under data; it also extends BaseReq, so it carries whatever BaseReq adds.
     */
    public static class Data extends BaseReq {
        private String collectType;  // 数据类型
        private String userId;  // 用户id
        private String simId;  // 手机卡id
        private String phone;  // 手机号
        private String bssid;  // 当前WiFi接入点的BSSID
        private String ssid;  // 当前WiFi接入名称

        private String androidId;
        private String utmSource;
        private String sUdid;
        private String sOaid;
        private String sVaid;
        private String sAaid;
        private String devFingerprint;
        private String mWToken;
        private String distinctId;

        /**
         * 是否root
         **/
        private int root;
        /**
         * 设备型号
         **/
        private int model;

        /**
         * A single string, so several app names must be joined by the caller into one value.
         */
        private String appNames; //所有的app应用名称
        private String activateDate; //激活时间
        private String mobileCountryCode; //移动国家码
        private String mobileNetworkCode; //移动网络码
        private String locationAreaCode; //位置区域码

        /**
         * The accessors are getIsUsbDebug and setIsUsbDebug, so bean-based tools name the property
         * isUsbDebug; like isOnlyGetData, it is false until set.
         */
        private boolean isUsbDebug;  // 是否开启usb调试模式
        private boolean isOnlyGetData;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean getIsUsbDebug() {
            return isUsbDebug;
        }

        public void setIsUsbDebug(boolean isUsbDebug) {
            this.isUsbDebug = isUsbDebug;
        }

        public boolean getIsOnlyGetData() {
            return isOnlyGetData;
        }

        public void setIsOnlyGetData(boolean isOnlyGetData) {
            this.isOnlyGetData = isOnlyGetData;
        }

        public String getCollectType() {
            return collectType;
        }

        public void setCollectType(String collectType) {
            this.collectType = collectType;
        }

        public String getAppNames() {
            return appNames;
        }

        public void setAppNames(String appNames) {
            this.appNames = appNames;
        }

        public String getActivateDate() {
            return activateDate;
        }

        public void setActivateDate(String activateDate) {
            this.activateDate = activateDate;
        }

        public String getSimId() {
            return simId;
        }

        public void setSimId(String simId) {
            this.simId = simId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRoot() {
            return root;
        }

        public void setRoot(int root) {
            this.root = root;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getBssid() {
            return bssid;
        }

        public void setBssid(String bssid) {
            this.bssid = bssid;
        }

        public String getLocationAreaCode() {
            return locationAreaCode;
        }

        public void setLocationAreaCode(String locationAreaCode) {
            this.locationAreaCode = locationAreaCode;
        }

        public String getMobileCountryCode() {
            return mobileCountryCode;
        }

        public void setMobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
        }

        public String getMobileNetworkCode() {
            return mobileNetworkCode;
        }

        public void setMobileNetworkCode(String mobileNetworkCode) {
            this.mobileNetworkCode = mobileNetworkCode;
        }

        public String getUtmSource() {
            return utmSource;
        }

        public void setUtmSource(String utmSource) {
            this.utmSource = utmSource;
        }

        public String getDistinctId() {
            return distinctId;
        }

        public void setDistinctId(String distinctId) {
            this.distinctId = distinctId;
        }

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        /**
         * The accessors keep the lowercase s, so bean-based tools name the property sUdid; the
         * same holds for sOaid, sVaid and sAaid.
         */
        public String getsUdid() {
            return sUdid;
        }

        public void setsUdid(String sUdid) {
            this.sUdid = sUdid;
        }

        public String getsOaid() {
            return sOaid;
        }

        public void setsOaid(String sOaid) {
            this.sOaid = sOaid;
        }

        public String getsVaid() {
            return sVaid;
        }

        public void setsVaid(String sVaid) {
            this.sVaid = sVaid;
        }

        public String getsAaid() {
            return sAaid;
        }

        public void setsAaid(String sAaid) {
            this.sAaid = sAaid;
        }

        /**
         * The accessors drop the field's m prefix, so the bean property is named WToken while the
         * field is mWToken.
         */
        public String getWToken() {
            return mWToken;
        }

        public void setWToken(String mWToken) {
            this.mWToken = mWToken;
        }

        public String getDevFingerprint() {
            return devFingerprint;
        }

        public void setDevFingerprint(String devFingerprint) {
            this.devFingerprint = devFingerprint;
        }
    }
}
