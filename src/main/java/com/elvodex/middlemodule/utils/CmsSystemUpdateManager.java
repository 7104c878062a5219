/*
 * Lazily created singleton that turns a PopWinBean popup description into one of two system-update
 * presentations: an update dialog shown through SystemUpdateUtil, or a SystemUpgradeActivity
 * started with the popup's picture, title and text. Neither method keeps state between calls, and
 * the class has no fields besides its own instance.
 */
package com.elvodex.middlemodule.utils;

import android.app.Activity;
import android.content.Intent;

import com.elvodex.middlemodule.bean.PopWinBean;
import com.elvodex.middlemodule.bean.SystemUpgradeData;
import com.elvodex.middlemodule.bean.UpdateBean;
import com.elvodex.middlemodule.update.SystemUpgradeActivity;

public class CmsSystemUpdateManager {

    private static volatile CmsSystemUpdateManager instance;

    private CmsSystemUpdateManager() {

    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static CmsSystemUpdateManager getInstance(){
        if(instance == null){
            synchronized (CmsSystemUpdateManager.class){
                if(instance == null){
                    instance = new CmsSystemUpdateManager();
                }
            }
        }
        return instance;
    }

    public void showSystemUpdate(Activity activity, PopWinBean bean) {
        UpdateBean updateBean = new UpdateBean();

        updateBean.hasNewVersion = true;
        updateBean.version = bean.remark;
        updateBean.content = bean.text;
        updateBean.title = bean.title;
        // A missing confirm button gives an empty URL and empty confirm title rather than null,
        // and a missing cancel button gives an empty cancel title.
        updateBean.url =  bean.confirmButtonTitle != null ? bean.confirmButtonTitle.jumpUrl : "";
        updateBean.type =  bean.subPopupType;
        updateBean.cancelButtonTitle = bean.cancelButtonTitle != null ? bean.cancelButtonTitle.title : "";
        updateBean.confirmButtonTitle = bean.confirmButtonTitle != null ? bean.confirmButtonTitle.title : "";

        SystemUpdateUtil.showUpdateDialog(activity, updateBean);
    }

    /**
     * Only picUrl, title and text are carried over; the data travels to the activity as an Intent
     * extra under the key it must read back.
     */
    public void openSystemUpgrade(Activity activity, PopWinBean bean) {
        SystemUpgradeData data = new SystemUpgradeData();
        data.picUrl = bean.picUrl;
        data.title = bean.title;
        data.msg = bean.text;
        Intent intent = new Intent(activity, SystemUpgradeActivity.class);
        intent.putExtra("key_system_upgrade", data);
        // If a SystemUpgradeActivity is already in the task, the activities above it are finished
        // rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

}
