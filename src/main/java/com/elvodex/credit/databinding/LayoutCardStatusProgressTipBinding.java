/*
 * Exposes the views of the card status progress tip layout as typed fields and holds the
 * CardStatusProgressTipItem they display; the subclass does the actual binding. Callers get an
 * instance from one of the inflate overloads or from bind, then pass an item through setItem. The
 * views refresh on the next binding pass, not inside setItem itself.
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

import pp.elvodex.credit.widget.card.bean.CardStatusProgressTipItem;

public abstract class LayoutCardStatusProgressTipBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressCircular;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    /**
     * Last item passed to setItem, null until one is set; the click handler reads it again on
     * every tap, so replacing the item also changes where taps go.
     */
    @Bindable
    protected CardStatusProgressTipItem mItem;

    protected LayoutCardStatusProgressTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressCircular, TextView textView, TextView textView1, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressCircular = progressCircular;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind; a null item is accepted
     * and still gets applied, leaving the title and tip texts null.
     */
    public abstract void setItem(@Nullable CardStatusProgressTipItem item);

    @Nullable
    public CardStatusProgressTipItem getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever DataBindingUtil currently holds as
        // its default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters; the cast
        // relies on layout_card_status_progress_tip resolving to this binding type.
        return (LayoutCardStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_status_progress_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardStatusProgressTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return (LayoutCardStatusProgressTipBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_status_progress_tip, null, false, bindingComponent);
    }

    public static LayoutCardStatusProgressTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCardStatusProgressTipBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (LayoutCardStatusProgressTipBinding)bind(bindingComponent, view, R.layout.layout_card_status_progress_tip);
    }
}
