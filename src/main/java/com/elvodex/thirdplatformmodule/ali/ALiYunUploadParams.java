/*
 * Carries one upload for ALiYunUploadUtil, which reads only testObject and uploadFilePath to build
 * each PutObjectRequest. The score and type fields are never read there; they travel with the item
 * for whoever handles the results.
 */
package com.elvodex.thirdplatformmodule.ali;

import java.io.Serializable;

/**
 * One file to upload to OSS: the local file, the object name it gets, its file type, and the
 * liveness figures that go with it.
 */
public class ALiYunUploadParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public int fileType;
    /** Object name in the bucket. */
    public String testObject;
    /** Local path of the file. */
    public String uploadFilePath;
    public String livenessScore;
    public String sdkType;
    public String similarity;
    public String confidence;
    public String le3;
    public String le4;
    public String le5;
    public String le6;
}
