/*
 * Declares the view handles for the activity_quota_center layout: a RecyclerView and a
 * LoadingStatusView. It also declares a bindable MultiTypeAsyncAdapter variable whose setter is
 * abstract. The static inflate and bind methods create a binding for that layout, or attach one to
 * an existing tree, through DataBindingUtil, using the default component unless a component is
 * passed.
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

import com.elvodex.credit.R;
import com.elvodex.middlemodule.recycleview.databinding.MultiTypeAsyncAdapter;
import com.elvodex.middlemodule.widget.statutsview.LoadingStatusView;

public abstract class ActivityQuotaCenterBinding extends ViewDataBinding {
    /**
     * Returned as is by getAdapter; the subclass writes it and pushes it into recycleView.
     */
    @Bindable
    protected MultiTypeAsyncAdapter mAdapter;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final LoadingStatusView statusView;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; both views come from the mapped
     * tree.
     */
    protected ActivityQuotaCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycleView, LoadingStatusView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.statusView = statusView;
    }

    public abstract void setAdapter(@Nullable MultiTypeAsyncAdapter adapter);

    @Nullable
    public MultiTypeAsyncAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityQuotaCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuotaCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return DataBindingUtil.<ActivityQuotaCenterBinding>inflate(inflater, R.layout.activity_quota_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuotaCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuotaCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // There is no parent, so the caller must add the returned root view to a container.
        return DataBindingUtil.<ActivityQuotaCenterBinding>inflate(inflater, R.layout.activity_quota_center, null, false, component);
    }

    public static ActivityQuotaCenterBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQuotaCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which binding DataBindingUtil builds; the result is cast to this
        // type.
        return (ActivityQuotaCenterBinding)bind(component, view, R.layout.activity_quota_center);
    }
}
