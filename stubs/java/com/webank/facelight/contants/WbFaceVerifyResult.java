package com.webank.facelight.contants;

/**
 * Stand-in for the WeBank face SDK (not served): a verification result. The app also fills one
 * itself from another vendor's result (no-argument constructor and setters).
 */
public class WbFaceVerifyResult {
    private boolean success;
    private WbFaceError error;
    private String userImageString;
    private String similarity;
    private String liveRate;

    public WbFaceVerifyResult() {
    }

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public void setUserImageString(String userImageString) {
        this.userImageString = userImageString;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }
}
