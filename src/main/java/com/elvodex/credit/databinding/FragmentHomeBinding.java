/*
 * Gives typed access to the home layout's list, refresh container, status view and title bar, with
 * static factories that inflate the layout or bind an existing view and cast the result to this
 * type. It declares no bindable variables, so after creation the binding only exposes these views.
 * The fields are final and assigned once in the constructor.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.TitleBar;
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LoadingStatusView statusView;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Receives views the subclass has already located, in this order. _localFieldCount is passed
     * on to the base class as the number of observable fields to track.
     */
    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout, LoadingStatusView statusView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContainer = recyclerContainer;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    /**
     * Forwards with the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because DataBindingUtil returns the binding registered for fragment_home.
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root has no container layout parameters yet.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from fragment_home.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the base class which binding to build for the view.
     */
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) bind(bindingComponent, view, R.layout.fragment_home);
    }
}
