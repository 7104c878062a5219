package com.talvinia.cms.common;

import com.alibaba.fastjson.JSONPath;

/**
 * cms 节点 key path获取
 */
public class CMSKeyPath {
    private static final String TAG = "CMSKeyPath";

    private Object jsonContent;

    public CMSKeyPath(Object content) {
        this.jsonContent = content;
    }

    /**
     * @param path 类似 $.rows
     * @return 给定path 下面的内容
     */
    public Object findValueByKey(String path) {
        return JSONPath.eval(this.jsonContent, path);
    }

    public int getSizeByKey(String path) {
        int size = -1;
        try {
            // Path "rows" is read as "$.rows.size()" against the content's string form; -1 means
            // the read failed or did not give an int.
            size = (int) (JSONPath.read(this.jsonContent.toString(), assembleArraySizePath(path)));
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "Exception:" + e.getMessage());
        }
        return size;
    }

    public boolean contains(String path) {
        // A path whose value evaluates to null counts as absent.
        return JSONPath.eval(this.jsonContent, assembleCommonPath(path)) != null;
    }

    public String assembleCommonPath(String path) {
        return String.format("$.%s", path);
    }

    public String assembleArraySizePath(String path) {
        return String.format("$.%s.size()", path);
    }

    /**
     * Returns the last dot-separated segment, e.g. "data.rows" gives "rows".
     */
    public static String getKeyNameByPath(String path) {
        String[] cmses = path.split("\\.");
        if (cmses != null && cmses.length != 0) {
            return cmses[cmses.length - 1];
        }
        return "";
    }
}
