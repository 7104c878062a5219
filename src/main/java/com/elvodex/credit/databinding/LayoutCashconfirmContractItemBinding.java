/*
 * Gives typed access to the single title text view of the contract item layout. The layout
 * declares no binding variables, so the class offers only inflate and bind entry points, which
 * produce an instance whose contractItemTitle the caller fills directly.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class LayoutCashconfirmContractItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contractItemTitle;

    protected LayoutCashconfirmContractItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView contractItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractItemTitle = contractItemTitle;
    }

    @NonNull
    public static LayoutCashconfirmContractItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with whatever DataBindingUtil currently holds as
        // its default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmContractItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout parameters, as with
        // LayoutInflater; the cast relies on the layout id resolving to this binding type.
        return (LayoutCashconfirmContractItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_contract_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCashconfirmContractItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCashconfirmContractItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return (LayoutCashconfirmContractItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_contract_item, null, false, bindingComponent);
    }

    public static LayoutCashconfirmContractItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmContractItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_cashconfirm_contract_item rather than
        // inflating a new one.
        return (LayoutCashconfirmContractItemBinding)bind(bindingComponent, view, R.layout.layout_cashconfirm_contract_item);
    }
}
