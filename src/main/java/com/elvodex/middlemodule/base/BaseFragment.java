/*
 * Base fragment that inflates its layout once and reuses it, binds ButterKnife, registers with the
 * default EventBus and injects ARouter fields. It then runs the subclass's initViews and initData
 * on each onCreateView. onResume and onPause send paired enter and leave page events to
 * SensorsManager unless tracking is disabled.
 */
package com.elvodex.middlemodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvodex.middlemodule.eventbus.EventBusParams;
import com.elvodex.middlemodule.sensorsdata.SensorsManager;
import com.elvodex.middlemodule.sensorsdata.bean.EnterPageBean;
import com.elvodex.middlemodule.sensorsdata.bean.LeavePageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 1. 布局由initViews完成
 * 2. 初始化由initData完成
 */
public abstract class BaseFragment extends Fragment {

    protected String pageName = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * This view is cached after the first inflation, so a recreated view hierarchy returns the
     * same View and ButterKnife binds only once.
     */
    protected View rootView;
    protected boolean loaded;
    protected boolean userVisible;

    @Override
    public void onResume() {
        super.onResume();

        if (!isTrackingDisabled()) {
            EnterPageBean bean = new EnterPageBean(getPageName(), "", "", "", "", "\u6709\u4fe1\u4e25\u9009", "", "", "");
            // The page name comes from getPageName, which is empty unless a subclass overrides it.
            SensorsManager.INSTANCE.trackObject("Enter_page_huayajq", bean);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isTrackingDisabled()) {
            LeavePageBean bean = new LeavePageBean(getPageName(), "", "", "", "", "\u6709\u4fe1\u4e25\u9009", "", "", "");
            SensorsManager.INSTANCE.trackObject("Leave_page_huayajq", bean);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
        }
        // EventBus throws when a subscriber that is already registered registers again, and this
        // can happen when onCreateView runs again for the cached view.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // ARouter-injected fields are populated before initViews and initData run.
        ARouter.getInstance().inject(this);
        // Both hooks run on every onCreateView, even when rootView is reused, so they must cope
        // with repeated calls.
        initViews(rootView);
        initData(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This uses the same flag as registration, so an override of isEventBusEnabled should
        // always return the same value.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 初始化控件
     */
    public abstract void initViews(View v);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 初始化布局
     */
    public abstract int getLayoutId();

    @Subscribe
    public void onEventMainThread(EventBusParams busParams) {

    }

    /**
     * 是否启用EventBus
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected String getPageName() {
        return "";
    }

    protected boolean isTrackingDisabled() {
        return false;
    }
}
