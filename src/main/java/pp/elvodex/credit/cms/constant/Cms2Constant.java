/*
 * Holds the constants for a second CMS module: its app key, RSA public keys in debug and release
 * forms plus a standby pair, setting names, HY page keys, and the keys that describe what a click
 * does. Only static strings are defined.
 */
package pp.elvodex.credit.cms.constant;

public class Cms2Constant {
    // CMS模块二的appKey
    public static final String CMS2_APP_KEY = "YOUR_CMS2_APP_KEY";

    // CMS2 RSA公钥
    public static final String CMS2_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC31MBwjrNXVYfxKlFGmiH7D5lDIG9W7L0WdRRDtRt9K3dAHKdJBAwRkr1MKPitREVdz5ciZfSnWGQ44lG9XeyKuxIIExP6BRJ/irgbkrbg62TmFR7bkdv+ScRB12ZLPxfEAi8nBsfG9Wc48Fv5yJCYJXa9N8szG545iaP3DJ+o9QIDAQAB";
    // CMS2 RSA公钥 release
    public static final String CMS2_RSA_PUBLIC_RELEASE_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+WJ8NOh9oFimKagaaGNbIcI+8uj6kBsH90Gp119zZhW37c70b6yDZ2CUf/TnIXk+PiJG8tuht+Mc6WbVMh3lEXzLa7YKQd7JcFsR/ZbRKSj/KMGBD+wmY25N+K/jY4vj65sLFivJfyS+JzbvCl98hKNqua3V1hr6UEoqgWJbIpQIDAQAB";
    // CMS2 备用RSA公钥
    public static final String CMS2_STANDBY_RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjVwmdJWjHu8lyZWcvjBOumMslW97KLv/tHvBVoYLrmfZKWzAf0/CMDPWRbkA36FbqZkCX286dszt1IpxxLq5ycFfPjXiHVGFcCqbVmnwRvPBO+NPKtg+dy4waZzvD8v7CIlmB0BLdWTxPOUVKWZgmiXaskMY0+fLRBD13377EuQIDAQAB";
    // CMS2 备用RSA公钥 Release
    public static final String CMS2_STANDBY_RSA_PUBLIC_RELEASE_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDRA1fBT0SRAbmN5FXf2HP7PM3PHUQsUP6pyyCU4M4OGWyG3/k8s8TXOWL6LQlMd29aqJg5cXlD3GKavVLgpzExz6FLN2f3pTCSsM6ZFYefL8L1aP72m2rvY5wIIjed0NKjNMKu43kWRldbRcwAAMntL1992WJmtx8cSbIcYmN/6wIDAQAB";
    // DynamicUrlConfig 动态域名配置
    public static final String CMS2_SETTING_DYNAMIC_URL_CONFIG = "setting.DynamicUrlConfig";

    // CMS HY 主页
    public static final String CMS_HY_HOME = "hyHome";
    // CMS HY host地址
    public static final String CMS_HY_HOST = "hyHost";

    /**
     * Equal to CmsSdkConstantDatas.KEY_PREFIX and to the start of CMS2_SETTING_DYNAMIC_URL_CONFIG.
     */
    public static final String CMS2_PREFIX = "setting.";

    /**
     * The key for a click action; the two constants below are its values, page skip and dragonCat.
     */
    public static final String CMS2_ONCLICK_ACTION = "cmsOnClickAction";
    public static final String CMS2_ONCLICK_ACTION_PAGE_SKIP = "pageSkip";
    public static final String CMS2_ONCLICK_ACTION_DRAGON_CAT_SKIP = "dragonCat";

    /**
     * Same value as CmsSdkConstantDatas.LINK_URL, so either class resolves the same field.
     */
    public static final String CMS2_LINKURL = "linkUrl";
    /**
     * A separate key from CMS2_LINKURL that holds a route address rather than a plain link.
     */
    public static final String CMS2_AROUTERSKIPURL = "arouterSkipUrl";


    //可以携带bundle 额外配置信息
    public static final String CMS2_ONCLICK_ACTION_BUNDLE = "bundle";
}
