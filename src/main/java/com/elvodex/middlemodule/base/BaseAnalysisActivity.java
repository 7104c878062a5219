/*
 * Base activity that adds itself to StackManager when created and removes itself when destroyed,
 * fills ARouter-injected fields, sends the back key to StackManager and passes permission results
 * on to EasyPermissions. The init hooks are empty, so subclasses override only the ones they need.
 */
package com.elvodex.middlemodule.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvodex.middlemodule.utils.StackManager;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseAnalysisActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity is added here and removed in onDestroy, so the stack holds it for its whole
        // created lifetime.
        StackManager.getInstance().addActivity(this);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        StackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }


    /**
     * 设置监听器
     */
    protected void initListeners() {

    }

    protected void initData() {

    }

    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // 返回键交由栈管理处理
        StackManager.getInstance().handleBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions call the permission callbacks that this activity
        // declares.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
