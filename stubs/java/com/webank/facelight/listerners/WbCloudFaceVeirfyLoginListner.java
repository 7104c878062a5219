package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

/**
 * Stand-in for the WeBank face SDK (not served): outcome of the SDK's login (licence check).
 */
public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
