/*
 * Request bean that extends BaseReq with authorization, channel, client and URL fields. The
 * setters store every value, but the getters for auth type, channel package, channel sub, channel
 * sub spread and client type ignore those fields and return fixed constants. Only toString shows
 * what was set for those five. The URL, zuid and client-version fields round-trip normally.
 */
package pp.elvodex.credit.liveness.model.bean;

import com.elvodex.framework.network.bean.BaseReq;

public class GetSmileUserIdReq extends BaseReq
{

    private int         authType;
    private int         channelSub;
    private String      channelSubSpread;
    private String      clientType;
    private String      channelPackage;
    private String      failUrl;
    private String      successUrl;
    private String      backendUrl;
    private String      zuid;
    private String      clientVersion;

    public String getClientVersion()
    {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion)
    {
        this.clientVersion = clientVersion;
    }

    /**
     * These four overrides only delegate to BaseReq and change no behavior.
     */
    @Override
    public String getChannel()
    {
        return super.getChannel();
    }

    @Override
    public void setChannel(String channel)
    {
        super.setChannel(channel);
    }

    @Override
    public String getUserGid()
    {
        return super.getUserGid();
    }

    @Override
    public void setUserGid(String userGid)
    {
        super.setUserGid(userGid);
    }

    public void setAuthType(int authType)
    {
        this.authType = authType;
    }

    public void setChannelSub(int channelSub)
    {
        this.channelSub = channelSub;
    }

    public void setChannelSubSpread(String channelSubSpread)
    {
        this.channelSubSpread = channelSubSpread;
    }

    public void setClientType(String clientType)
    {
        this.clientType = clientType;
    }

    public void setChannelPackage(String channelPackage)
    {
        this.channelPackage = channelPackage;
    }

    public String getFailUrl()
    {
        return failUrl;
    }

    public void setFailUrl(String failUrl)
    {
        this.failUrl = failUrl;
    }

    public String getSuccessUrl()
    {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl)
    {
        this.successUrl = successUrl;
    }

    public String getBackendUrl()
    {
        return backendUrl;
    }

    public void setBackendUrl(String backendUrl)
    {
        this.backendUrl = backendUrl;
    }

    public String getZuid()
    {
        return zuid;
    }

    public void setZuid(String zuid)
    {
        this.zuid = zuid;
    }

    @Override
    public String toString()
    {
        // Prints the stored fields, so the output can differ from the constant getters: if
        // authType is set to 5, this prints 5 while getAuthType still returns 101.
        return "GetSmileUserIdReq{" +
                "authType=" + authType +
                ", channelSub=" + channelSub +
                ", channelSubSpread='" + channelSubSpread + '\'' +
                ", clientType='" + clientType + '\'' +
                ", channelPackage='" + channelPackage + '\'' +
                ", failUrl='" + failUrl + '\'' +
                ", successUrl='" + successUrl + '\'' +
                ", backendUrl='" + backendUrl + '\'' +
                ", zuid='" + zuid + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                '}';
    }

    /**
     * Returns 101 whatever setAuthType stored.
     */
    public int getAuthType()
    {
        return 101;
    }

    /**
     * Returns the literal duck, so setChannelPackage has no effect on it.
     */
    public String getChannelPackage()
    {
        return "duck";
    }

    /**
     * Returns 6 and ignores setChannelSub.
     */
    public int getChannelSub()
    {
        return 6;
    }

    /**
     * Returns the string 13, not a number, and ignores setChannelSubSpread.
     */
    public String getChannelSubSpread()
    {
        return "13";
    }

    /**
     * Always returns android.
     */
    public String getClientType()
    {
        return "android";
    }

}
