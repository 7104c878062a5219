/*
 * Shared Activity base for the motion liveness screens, holding one static storage folder path.
 */
package com.sensetime.sample.core.living;

import android.app.Activity;
import android.os.Environment;

/**
 * Base of the motion liveness screens. FILES_PATH is the folder where the liveness images are
 * kept until they are uploaded; the app clears it afterwards.
 */
public abstract class AbstractCommonMotionLivingNewActivity extends Activity {

    /**
     * Built when the class is first loaded; the trailing slash lets a file name be appended
     * directly.
     */
    public static String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/living/";
}
