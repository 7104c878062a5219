package com.elvodex.middlemodule.privacy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elvodex.middlemodule.privacy.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the privacy dialog with the permissions the app asks for.
 */
public class PermissionPrivacyViewModel extends AndroidViewModel {

    private final MutableLiveData<List<PermissionBean>> permissionLiveData = new MutableLiveData<>();

    public PermissionPrivacyViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<PermissionBean>> getPermissionLiveData() {
        return permissionLiveData;
    }

    /**
     * Posts the list: the permissions the app's screens request (device, storage, location,
     * camera, contacts, calendar).
     */
    public void loadPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        list.add(new PermissionBean("设备信息", "读取设备识别码，用于保障账号与交易安全"));
        list.add(new PermissionBean("存储", "保存与读取图片、文件，用于上传证件照片和下载更新"));
        list.add(new PermissionBean("定位", "获取所在位置，用于风险评估和提供本地服务"));
        list.add(new PermissionBean("相机", "拍摄照片，用于身份证、银行卡识别和人脸认证"));
        list.add(new PermissionBean("通讯录", "选择联系人，用于填写紧急联系人"));
        list.add(new PermissionBean("日历", "写入还款提醒，避免错过还款日"));
        permissionLiveData.setValue(list);
    }
}
