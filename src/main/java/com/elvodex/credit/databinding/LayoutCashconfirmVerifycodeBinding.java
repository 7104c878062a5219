/*
 * Typed handle for the verification-code layout. The static inflate and bind overloads pass this
 * layout's resource id to the data-binding runtime and cast the result, using the default
 * component when none is given. The protected constructor keeps fourteen child views as public
 * final fields: text views, two LinearLayout containers, one EditText and one
 * MessageCountDownView. Callers read them directly, and the concrete subclass chooses which mapped
 * slot goes into each one.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;
import com.elvodex.middlemodule.widget.MessageCountDownView;

public abstract class LayoutCashconfirmVerifycodeBinding extends ViewDataBinding {

    public static LayoutCashconfirmVerifycodeBinding inflate(LayoutInflater inflater){
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmVerifycodeBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent component){
        // A null parent with attachToParent false returns a detached view whose root layout_
        // attributes are not applied.
        return (LayoutCashconfirmVerifycodeBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_verifycode,
                null, false, component);
    }

    public static LayoutCashconfirmVerifycodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent){
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmVerifycodeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent component){
        // root and attachToParent go unchanged to DataBindingUtil; true adds the inflated view to
        // root.
        return (LayoutCashconfirmVerifycodeBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cashconfirm_verifycode,
                root, attachToParent, component);
    }

    public static LayoutCashconfirmVerifycodeBinding bind(View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCashconfirmVerifycodeBinding bind(View view, @Nullable DataBindingComponent component){
        // Wraps a view already inflated from this layout; the cast fails if the runtime returns a
        // different binding type.
        return (LayoutCashconfirmVerifycodeBinding)bind(component, view, R.layout.layout_cashconfirm_verifycode);
    }

    /**
     * Parameters are in alphabetical order by name, not slot order. verifycodeContent comes first
     * but is slot 2, and verifycodeCountdownView2 comes fourth but is slot 14.
     */
    protected LayoutCashconfirmVerifycodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView verifycodeContent, LinearLayout verifycodeCountdownView, TextView verifycodeCountdownView1, TextView verifycodeCountdownView2
        , EditText verifycodeEidttext, TextView verifycodeTitle, LinearLayout verifycodeView, TextView verifycodeView1
        , TextView verifycodeView2, TextView verifycodeView3, TextView verifycodeView4, TextView verifycodeView5
        , TextView verifycodeView6, MessageCountDownView verifycodeViewCountdown) {
        // The localFieldCount is the number of observed fields, and the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.verifycodeContent = verifycodeContent;
    this.verifycodeCountdownView = verifycodeCountdownView;
    this.verifycodeCountdownView1 = verifycodeCountdownView1;
    this.verifycodeCountdownView2 = verifycodeCountdownView2;
    this.verifycodeEidttext = verifycodeEidttext;
    this.verifycodeTitle = verifycodeTitle;
    this.verifycodeView = verifycodeView;
    this.verifycodeView1 = verifycodeView1;
    this.verifycodeView2 = verifycodeView2;
    this.verifycodeView3 = verifycodeView3;
    this.verifycodeView4 = verifycodeView4;
    this.verifycodeView5 = verifycodeView5;
    this.verifycodeView6 = verifycodeView6;
    this.verifycodeViewCountdown = verifycodeViewCountdown;
    }

    @NonNull
    public final TextView verifycodeContent;
    /**
     * Filled from slot 11; slots 12 and 14 also map to countdown_view ids.
     */
    @NonNull
    public final LinearLayout verifycodeCountdownView;
    @NonNull
    public final TextView verifycodeCountdownView1;
    @NonNull
    public final TextView verifycodeCountdownView2;
    /**
     * The only editable view, taken from slot 3.
     */
    @NonNull
    public final EditText verifycodeEidttext;
    @NonNull
    public final TextView verifycodeTitle;
    /**
     * Filled from slot 4, the container listed just before the six numbered views in slots 5 to
     * 10.
     */
    @NonNull
    public final LinearLayout verifycodeView;
    @NonNull
    public final TextView verifycodeView1;
    @NonNull
    public final TextView verifycodeView2;
    @NonNull
    public final TextView verifycodeView3;
    @NonNull
    public final TextView verifycodeView4;
    @NonNull
    public final TextView verifycodeView5;
    @NonNull
    public final TextView verifycodeView6;
    /**
     * This is the one view of a type from com.elvodex.middlemodule rather than android.widget.
     */
    @NonNull
    public final MessageCountDownView verifycodeViewCountdown;
}
