/*
 * Declares the typed binding for the 50-day limit card layout, with public references to a
 * LinearLayout, two TextViews and a NumberRunningTextView, plus the bindable
 * CardStatus50DayLimitItem. The static inflate and bind overloads all go through DataBindingUtil
 * with this layout and cast the result to this type. Overloads without a component pass the
 * default one. The subclass supplies setItem, which stores the item and schedules the view
 * updates.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

import pp.elvodex.credit.widget.NumberRunningTextView;
import pp.elvodex.credit.widget.card.bean.CardStatus50DayLimitItem;

public abstract class LayoutCard50dayStatusLimitBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final NumberRunningTextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * Written only by the subclass's setItem; getItem and the subclass's binding pass read it, and
     * it is null until an item is set.
     */
    @Bindable
    protected CardStatus50DayLimitItem mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0, so item changes reach the views only through setItem.
     */
    protected LayoutCard50dayStatusLimitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, TextView textView, NumberRunningTextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    /**
     * Implementations store the item and request a rebind rather than updating the views directly.
     */
    public abstract void setItem(@Nullable CardStatus50DayLimitItem item);

    @Nullable
    public CardStatus50DayLimitItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCard50dayStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding type tied to this layout;
        // with attachToRoot false, root only supplies layout parameters.
        return (LayoutCard50dayStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_limit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCard50dayStatusLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (LayoutCard50dayStatusLimitBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_limit, null, false, bindingComponent);
    }
    public static LayoutCard50dayStatusLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCard50dayStatusLimitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a view tree inflated from this same layout, or the cast to
        // this type fails.
        return (LayoutCard50dayStatusLimitBinding)bind(bindingComponent, view, R.layout.layout_card_50day_status_limit);
    }
}
