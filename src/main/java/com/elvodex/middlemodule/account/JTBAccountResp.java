/*
 * Serializable holder for one login response's account data. AccountHelper.setAccount copies its
 * phone, tokens, user ids, grant type, real name and sub-channel code into session state, and it
 * does not read the request channel, scene, card status or forced-password fields. Every field is
 * a plain getter/setter pair with no checks, so nulls pass through unchanged.
 */
package com.elvodex.middlemodule.account;

import java.io.Serializable;

/**
 * 账户类，存储基础帐号登录信息
 */

public class JTBAccountResp implements Serializable {

    private String phone;
    /**
     * setAccount writes this to the storage key accessToken only when it is non-empty.
     */
    private String lmAccessToken;
    private String realName;
    private String userGid;
    private String requestChannel;
    private String requestSubChannel;
    /**
     * Stored under userToken only when non-empty; getLoginStatus treats a stored token as signed
     * in.
     */
    private String userToken;
    private String grantType;
    private String scene;
    private String userId;
    private String cardStatus;
    /**
     * A primitive, so an unset code reads as 0, and setAccount stores that 0.
     */
    private int subChannelCode;
    private long forceUpdatePwd = 0;  //是否强制修改密码


    public int getSubChannelCode() {
        return subChannelCode;
    }

    public void setSubChannelCode(int subChannelCode) {
        this.subChannelCode = subChannelCode;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }
    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getUserGid() {
        return userGid;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    /**
     * setAccount sends this value unhashed as the analytics login id and hashes it for the push
     * alias.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    public String getRequestChannel() {
        return requestChannel;
    }

    public void setRequestChannel(String requestChannel) {
        this.requestChannel = requestChannel;
    }

    public String getRequestSubChannel() {
        return requestSubChannel;
    }

    public void setRequestSubChannel(String requestSubChannel) {
        this.requestSubChannel = requestSubChannel;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getForceUpdatePwd() {
        return forceUpdatePwd;
    }

    public void setForceUpdatePwd(long forceUpdatePwd) {
        this.forceUpdatePwd = forceUpdatePwd;
    }

    public String getLmAccessToken() {
        return lmAccessToken;
    }

    public void setLmAccessToken(String lmAccessToken) {
        this.lmAccessToken = lmAccessToken;
    }
}
