/*
 * Holds typed references to every view with an ID in the activity_credit_ing layout, plus a
 * bindable CreditingViewModel item. The static inflate and bind overloads all go through
 * DataBindingUtil with R.layout.activity_credit_ing and cast the result to this abstract type. The
 * concrete subclass decides which inflated view fills which constructor slot; this class only
 * stores them. Callers attach a view model through setItem, which subclasses implement, and read
 * it back through getItem.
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

import com.elvodex.credit.R;

import pp.elvodex.credit.credit.viewmodel.CreditingViewModel;

/**
 * Abstract so that the concrete subclass can implement setItem and the rebinding logic while
 * callers depend only on this type and its view fields.
 */
public abstract class ActivityCreditIngBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout creditIngGroup0;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout creditIngGroup1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout creditIngGroup2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout creditIngGroup3;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout creditIngGroup4;

    /**
     * One cycle image per step, numbered 1 to 4 to match the step groups, text views and step
     * images below.
     */
    @NonNull
    public final android.widget.ImageView imCycleStep1;

    @NonNull
    public final android.widget.ImageView imCycleStep2;

    @NonNull
    public final android.widget.ImageView imCycleStep3;

    @NonNull
    public final android.widget.ImageView imCycleStep4;

    /**
     * Each step has a front image and a matching "Back" image, and the two are stored as separate
     * fields.
     */
    @NonNull
    public final android.widget.ImageView imStep1;

    @NonNull
    public final android.widget.ImageView imStep1Back;

    @NonNull
    public final android.widget.ImageView imStep2;

    @NonNull
    public final android.widget.ImageView imStep2Back;

    @NonNull
    public final android.widget.ImageView imStep3;

    @NonNull
    public final android.widget.ImageView imStep3Back;

    @NonNull
    public final android.widget.ImageView imStep4;

    @NonNull
    public final android.widget.ImageView imStep4Back;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainRoot;

    /**
     * The only Button in the layout. In the concrete binding its click calls goHome() on the
     * current item.
     */
    @NonNull
    public final android.widget.Button startOcr;

    @NonNull
    public final android.widget.TextView tvCreditIngSubtitle;

    @NonNull
    public final android.widget.TextView tvCreditIngTitle;

    /**
     * Each step has three text views: a label, a progress text and a tip.
     */
    @NonNull
    public final android.widget.TextView tvStep1;

    @NonNull
    public final android.widget.TextView tvStep1Progress;

    @NonNull
    public final android.widget.TextView tvStep1Tip;

    @NonNull
    public final android.widget.TextView tvStep2;

    @NonNull
    public final android.widget.TextView tvStep2Progress;

    @NonNull
    public final android.widget.TextView tvStep2Tip;

    @NonNull
    public final android.widget.TextView tvStep3;

    @NonNull
    public final android.widget.TextView tvStep3Progress;

    @NonNull
    public final android.widget.TextView tvStep3Tip;

    @NonNull
    public final android.widget.TextView tvStep4;

    @NonNull
    public final android.widget.TextView tvStep4Progress;

    @NonNull
    public final android.widget.TextView tvStep4Tip;

    /**
     * The current view model. It is null until setItem is called, and the subclass setter writes
     * it directly.
     */
    @Bindable
    protected CreditingViewModel mItem;

    /**
     * Many parameters share a type, so swapping two ImageView or TextView arguments in the
     * subclass call still compiles but fills the wrong fields. Argument order must match the field
     * names. _localFieldCount tells the base class how many observable fields the subclass
     * watches.
     */
    protected ActivityCreditIngBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout creditIngGroup0
        , androidx.constraintlayout.widget.ConstraintLayout creditIngGroup1
        , androidx.constraintlayout.widget.ConstraintLayout creditIngGroup2
        , androidx.constraintlayout.widget.ConstraintLayout creditIngGroup3
        , androidx.constraintlayout.widget.ConstraintLayout creditIngGroup4
        , android.widget.ImageView imCycleStep1
        , android.widget.ImageView imCycleStep2
        , android.widget.ImageView imCycleStep3
        , android.widget.ImageView imCycleStep4
        , android.widget.ImageView imStep1
        , android.widget.ImageView imStep1Back
        , android.widget.ImageView imStep2
        , android.widget.ImageView imStep2Back
        , android.widget.ImageView imStep3
        , android.widget.ImageView imStep3Back
        , android.widget.ImageView imStep4
        , android.widget.ImageView imStep4Back
        , androidx.constraintlayout.widget.ConstraintLayout mainRoot
        , android.widget.Button startOcr
        , android.widget.TextView tvCreditIngSubtitle
        , android.widget.TextView tvCreditIngTitle
        , android.widget.TextView tvStep1
        , android.widget.TextView tvStep1Progress
        , android.widget.TextView tvStep1Tip
        , android.widget.TextView tvStep2
        , android.widget.TextView tvStep2Progress
        , android.widget.TextView tvStep2Tip
        , android.widget.TextView tvStep3
        , android.widget.TextView tvStep3Progress
        , android.widget.TextView tvStep3Tip
        , android.widget.TextView tvStep4
        , android.widget.TextView tvStep4Progress
        , android.widget.TextView tvStep4Tip
    ) {
        // Java requires the super call first. It registers the root view and component before any
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.creditIngGroup0 = creditIngGroup0;
        this.creditIngGroup1 = creditIngGroup1;
        this.creditIngGroup2 = creditIngGroup2;
        this.creditIngGroup3 = creditIngGroup3;
        this.creditIngGroup4 = creditIngGroup4;
        this.imCycleStep1 = imCycleStep1;
        this.imCycleStep2 = imCycleStep2;
        this.imCycleStep3 = imCycleStep3;
        this.imCycleStep4 = imCycleStep4;
        this.imStep1 = imStep1;
        this.imStep1Back = imStep1Back;
        this.imStep2 = imStep2;
        this.imStep2Back = imStep2Back;
        this.imStep3 = imStep3;
        this.imStep3Back = imStep3Back;
        this.imStep4 = imStep4;
        this.imStep4Back = imStep4Back;
        this.mainRoot = mainRoot;
        this.startOcr = startOcr;
        this.tvCreditIngSubtitle = tvCreditIngSubtitle;
        this.tvCreditIngTitle = tvCreditIngTitle;
        this.tvStep1 = tvStep1;
        this.tvStep1Progress = tvStep1Progress;
        this.tvStep1Tip = tvStep1Tip;
        this.tvStep2 = tvStep2;
        this.tvStep2Progress = tvStep2Progress;
        this.tvStep2Tip = tvStep2Tip;
        this.tvStep3 = tvStep3;
        this.tvStep3Progress = tvStep3Progress;
        this.tvStep3Tip = tvStep3Tip;
        this.tvStep4 = tvStep4;
        this.tvStep4Progress = tvStep4Progress;
        this.tvStep4Tip = tvStep4Tip;
    }

    /**
     * Implementations store the item and schedule whatever rebinding they need. A null item is
     * allowed.
     */
    public abstract void setItem(@Nullable CreditingViewModel Item);

    @Nullable
    public CreditingViewModel getItem() {
        // Returns the stored reference as is, so it is null before any setItem call.
        return mItem;
    }

    @NonNull
    public static ActivityCreditIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil.inflate returns a general ViewDataBinding. The cast throws
        // ClassCastException if the binding produced for this layout is not a subclass of this
        // type.
        return (ActivityCreditIngBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_ing, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreditIngBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreditIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and attachToRoot set to false mean the caller must add the returned root
        // view to a container itself.
        return (ActivityCreditIngBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_ing, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityCreditIngBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreditIngBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding's protected static bind with this layout's ID, then narrows
        // the result to this type.
        return (ActivityCreditIngBinding)bind(component, view, R.layout.activity_credit_ing);
    }
}
