/*
 * Declares typed handles to the repayment layout's list, refresh container, status view and title
 * bar, along with the bindable adapter variable that the subclass pushes into the list. Callers
 * inflate or bind through the static factories, then call setAdapter. The subclass records the
 * adapter in mAdapter and schedules a rebind that passes it to recyclerContainer. The view fields
 * are final and assigned once in the constructor.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.TitleBar;
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView;

import pp.elvodex.credit.index.model.ReplaymentAdapter;

public abstract class FragmentRepaymentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LoadingStatusView statusView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected ReplaymentAdapter mAdapter;

    /**
     * Receives views the subclass has already located, in this order; _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected FragmentRepaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerContainer, SmartRefreshLayout refreshLayout, LoadingStatusView statusView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerContainer = recyclerContainer;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    /**
     * The subclass stores the adapter and requests a rebind, which hands the value, null included,
     * to recyclerContainer.
     */
    public abstract void setAdapter(@Nullable ReplaymentAdapter adapter);

    @Nullable
    public ReplaymentAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Forwards with the default binding component held by DataBindingUtil.
     */
    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because DataBindingUtil returns the binding registered for
     * fragment_repayment. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRepaymentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_repayment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root has no container layout parameters yet.
     */
    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRepaymentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_repayment, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from fragment_repayment.
     */
    public static FragmentRepaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the base class which binding to build for the view.
     */
    public static FragmentRepaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRepaymentBinding) bind(bindingComponent, view, R.layout.fragment_repayment);
    }
}
