/*
 * Declares the typed binding for the 50-day progress-tip card layout: a circular ProgressBar,
 * three TextViews and a bindable Card50DayStatusProgressTipItem. The static inflate and bind
 * overloads all resolve that layout through DataBindingUtil and cast the result to this type.
 * Overloads without a component fall back to the default one. The subclass supplies setItem, which
 * stores the item and drives the view updates.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.widget.card.bean.Card50DayStatusProgressTipItem;

public abstract class LayoutCard50dayStatusProgressTipBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressCircular;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @Bindable
    protected Card50DayStatusProgressTipItem mItem;

    /**
     * The view references are fixed at construction and marked non-null, so the layout must
     * contain each of these views.
     */
    protected LayoutCard50dayStatusProgressTipBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ProgressBar progressCircular, TextView textView, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircular = progressCircular;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    /**
     * Implementations are expected to store the item and request a rebind instead of touching
     * views directly.
     */
    public abstract void setItem(@Nullable Card50DayStatusProgressTipItem item);

    @Nullable
    public Card50DayStatusProgressTipItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCard50dayStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout to this binding type; root is
        // used only when attachToRoot is true or for layout parameters.
        return (LayoutCard50dayStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_progress_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCard50dayStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the root gets no layout parameters from a
        // container.
        return (LayoutCard50dayStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_progress_tip, null, false, bindingComponent);
    }
    public static LayoutCard50dayStatusProgressTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCard50dayStatusProgressTipBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout; a view from any other layout yields a
        // binding of another type and the cast fails.
        return (LayoutCard50dayStatusProgressTipBinding)bind(bindingComponent, view, R.layout.layout_card_50day_status_progress_tip);
    }
}
