/*
 * Declares the typed binding for the 50-day overdue card layout, with public references to a
 * LinearLayout and two TextViews, plus the bindable CardStatus50DayOverdueItem. Every static
 * inflate and bind overload resolves the layout through DataBindingUtil and casts to this type.
 * The shorter overloads fill in the default component and, where no parent is given, inflate
 * detached. The subclass implements setItem to store the item and schedule the view updates.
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

import pp.elvodex.credit.widget.card.bean.CardStatus50DayOverdueItem;

public abstract class LayoutCard50dayStatusOverdueBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @Bindable
    protected CardStatus50DayOverdueItem mItem;

    /**
     * The subclass passes 0 for _localFieldCount, so no observable fields are watched and changes
     * arrive only via setItem.
     */
    protected LayoutCard50dayStatusOverdueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    public abstract void setItem(@Nullable CardStatus50DayOverdueItem item);

    @Nullable
    public CardStatus50DayOverdueItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCard50dayStatusOverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusOverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding type from the layout, which is why the cast to this
        // type holds.
        return (LayoutCard50dayStatusOverdueBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_overdue, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCard50dayStatusOverdueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCard50dayStatusOverdueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root to a container
        // itself.
        return (LayoutCard50dayStatusOverdueBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_50day_status_overdue, null, false, bindingComponent);
    }
    public static LayoutCard50dayStatusOverdueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCard50dayStatusOverdueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from this layout; otherwise the binding returned is of another type
        // and the cast fails.
        return (LayoutCard50dayStatusOverdueBinding)bind(bindingComponent, view, R.layout.layout_card_50day_status_overdue);
    }
}
