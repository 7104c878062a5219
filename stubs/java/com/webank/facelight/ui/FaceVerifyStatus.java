package com.webank.facelight.ui;

/**
 * Stand-in for the WeBank face SDK (not served): the liveness modes the app names.
 */
public class FaceVerifyStatus {
    public enum Mode {
        REFLECTION
    }
}
