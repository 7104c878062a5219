/*
 * Request bean that adds four fields to BaseReq, each with a plain get/set pair and no checks.
 */
package pp.elvodex.credit.credit.model.bean.req;

import com.elvodex.framework.network.bean.BaseReq;

public class GetCreditResultReq extends BaseReq {

    /**
     * The int fields read 0 and channelSubSpread reads null when their setters are never called.
     */
    private int channelSub;

    private String channelSubSpread;
    private int productType;

    private int transSys;

    public int getChannelSub() {
        return channelSub;
    }

    public void setChannelSub(int channelSub) {
        this.channelSub = channelSub;
    }

    public String getChannelSubSpread() {
        return channelSubSpread;
    }

    public void setChannelSubSpread(String channelSubSpread) {
        this.channelSubSpread = channelSubSpread;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * These overrides only pass the call on to BaseReq, so channel and user GID behave exactly as
     * in the base class.
     */
    @Override
    public String getChannel() {
        return super.getChannel();
    }

    @Override
    public void setChannel(String channel) {
        super.setChannel(channel);
    }

    @Override
    public String getUserGid() {
        return super.getUserGid();
    }

    @Override
    public void setUserGid(String userGid) {
        super.setUserGid(userGid);
    }

    public int getTransSys() {
        return transSys;
    }

    public void setTransSys(int transSys) {
        this.transSys = transSys;
    }
}
