package com.elvodex.framework.utils.system;

import com.elvodex.framework.utils.StringUtil;

public class VersionUtil {
    /**
     * Compares dotted versions segment by numeric segment; only the sign matters. "1.10" vs "1.9"
     * gives 1. "1.2" vs "1.2.0" gives -1, because the longer one wins a tie. Null or empty sorts
     * below any non-empty version.
     */
    public static int compareVersions(String version1, String version2){
        if ((version1==null&&version2==null)||StringUtil.isEmpty(version1)&&StringUtil.isEmpty(version2)){
            return 0;
        }
        if (version2==null||StringUtil.isEmpty(version2)){
            return 1;
        }
        if (version1==null||StringUtil.isEmpty(version1)){
            return -1;
        }

        String[]arr1=StringUtil.split(version1,".");
        String[]arr2=StringUtil.split(version2,".");
        int length=Math.min(arr1.length,arr2.length);
        for (int i=0;i<length;i++){
            int value1=StringUtil.toInt(arr1[i]);
            int value2=StringUtil.toInt(arr2[i]);
            if (value1!=value2){
                return value1-value2;
            }
        }
        return arr1.length-arr2.length;
    }

    public static String getAppVersion(){
        return SystemUtil.getAppInfo().versionName;
    }
}
