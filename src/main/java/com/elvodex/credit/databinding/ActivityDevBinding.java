/*
 * Holds typed references to the views of the activity_dev layout, so callers can reach them
 * without findViewById. The static inflate methods create the view tree and its binding in one
 * step. The bind methods attach a binding to a tree that already exists. Every overload without a
 * DataBindingComponent falls back to the library's default component. The abstract constructor
 * only stores the views it receives, in a fixed parameter order that ActivityDevBindingImpl fills
 * from its mapped view array.
 */
package com.elvodex.credit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityDevBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout behaviorLayout;
    @NonNull
    public final android.widget.TextView behaviorValue;
    @NonNull
    public final android.widget.TextView devChannelValue;
    @NonNull
    public final android.widget.LinearLayout devChannelView;
    @NonNull
    public final android.widget.TextView devDebugValue;
    @NonNull
    public final android.widget.LinearLayout devDebugView;
    /**
     * devLine1 through devLine11 are typed as plain View, so only generic View calls such as
     * setVisibility apply to them without a cast.
     */
    @NonNull
    public final android.view.View devLine1;
    @NonNull
    public final android.view.View devLine10;
    @NonNull
    public final android.view.View devLine11;
    @NonNull
    public final android.view.View devLine2;
    @NonNull
    public final android.view.View devLine3;
    @NonNull
    public final android.view.View devLine4;
    @NonNull
    public final android.view.View devLine5;
    @NonNull
    public final android.view.View devLine6;
    @NonNull
    public final android.view.View devLine7;
    @NonNull
    public final android.view.View devLine8;
    @NonNull
    public final android.view.View devLine9;
    @NonNull
    public final android.widget.TextView devPackeagenameValue;
    @NonNull
    public final android.widget.LinearLayout devPackeagenameView;
    @NonNull
    public final android.widget.TextView devTinkerValue;
    @NonNull
    public final android.widget.LinearLayout devTinkerView;
    @NonNull
    public final android.widget.TextView devVersioncodeValue;
    @NonNull
    public final android.widget.LinearLayout devVersioncodeView;
    @NonNull
    public final android.widget.LinearLayout devX5View;
    @NonNull
    public final android.widget.LinearLayout harborLayout;
    @NonNull
    public final android.widget.TextView harborValue;
    @NonNull
    public final android.widget.LinearLayout scanLayout;
    @NonNull
    public final android.widget.LinearLayout sensorLayout;
    @NonNull
    public final android.widget.LinearLayout sensorLayout1;
    @NonNull
    public final android.widget.TextView sensorValue;
    @NonNull
    public final android.widget.LinearLayout smileLayout;
    @NonNull
    public final android.widget.TextView smileValue;
    /**
     * The checked state of this box is read and written directly through this reference.
     */
    @NonNull
    public final android.widget.CheckBox uploadCheckbox;
    /**
     * Views arrive in the same order as the fields are declared, and each is stored once into a
     * final field, so no field can later point at another view. Reordering these parameters would
     * mismatch them with the array slots a subclass passes in; for instance ActivityDevBindingImpl
     * passes bindings[29] first, which lands in behaviorLayout.
     */
    protected ActivityDevBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout behaviorLayout, android.widget.TextView behaviorValue, android.widget.TextView devChannelValue, android.widget.LinearLayout devChannelView, android.widget.TextView devDebugValue, android.widget.LinearLayout devDebugView, android.view.View devLine1, android.view.View devLine10, android.view.View devLine11, android.view.View devLine2, android.view.View devLine3, android.view.View devLine4, android.view.View devLine5, android.view.View devLine6, android.view.View devLine7, android.view.View devLine8, android.view.View devLine9, android.widget.TextView devPackeagenameValue, android.widget.LinearLayout devPackeagenameView, android.widget.TextView devTinkerValue, android.widget.LinearLayout devTinkerView, android.widget.TextView devVersioncodeValue, android.widget.LinearLayout devVersioncodeView, android.widget.LinearLayout devX5View, android.widget.LinearLayout harborLayout, android.widget.TextView harborValue, android.widget.LinearLayout scanLayout, android.widget.LinearLayout sensorLayout, android.widget.LinearLayout sensorLayout1, android.widget.TextView sensorValue, android.widget.LinearLayout smileLayout, android.widget.TextView smileValue, android.widget.CheckBox uploadCheckbox
    ) {
        // The superclass receives the root view and the number of observable local fields the
        // binding watches; ActivityDevBindingImpl passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.behaviorLayout = behaviorLayout;
        this.behaviorValue = behaviorValue;
        this.devChannelValue = devChannelValue;
        this.devChannelView = devChannelView;
        this.devDebugValue = devDebugValue;
        this.devDebugView = devDebugView;
        this.devLine1 = devLine1;
        this.devLine10 = devLine10;
        this.devLine11 = devLine11;
        this.devLine2 = devLine2;
        this.devLine3 = devLine3;
        this.devLine4 = devLine4;
        this.devLine5 = devLine5;
        this.devLine6 = devLine6;
        this.devLine7 = devLine7;
        this.devLine8 = devLine8;
        this.devLine9 = devLine9;
        this.devPackeagenameValue = devPackeagenameValue;
        this.devPackeagenameView = devPackeagenameView;
        this.devTinkerValue = devTinkerValue;
        this.devTinkerView = devTinkerView;
        this.devVersioncodeValue = devVersioncodeValue;
        this.devVersioncodeView = devVersioncodeView;
        this.devX5View = devX5View;
        this.harborLayout = harborLayout;
        this.harborValue = harborValue;
        this.scanLayout = scanLayout;
        this.sensorLayout = sensorLayout;
        this.sensorLayout1 = sensorLayout1;
        this.sensorValue = sensorValue;
        this.smileLayout = smileLayout;
        this.smileValue = smileValue;
        this.uploadCheckbox = uploadCheckbox;
    }


    /**
     * Uses the default component. With attachToRoot false, the parent root only supplies layout
     * parameters for the inflated root view.
     */
    @NonNull
    public static ActivityDevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_dev and builds the binding for that layout id; the cast
     * relies on that binding being an ActivityDevBinding.
     */
    @NonNull
    public static ActivityDevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityDevBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_dev, root, attachToRoot, component);
    }

    /**
     * Shortest form: default component, no parent, not attached.
     */
    @NonNull
    public static ActivityDevBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and false, the new tree is not attached anywhere and its root gets no
     * parent layout parameters, so the caller must add it to a window, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityDevBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityDevBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.elvodex.credit.R.layout.activity_dev, null, false, component);
    }

      /**
       * Binds a view tree already inflated from activity_dev, using the default component.
       */
      public static ActivityDevBinding bind(@NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed to bind must match the layout the view came from; the cast to
     * ActivityDevBinding only holds for a tree inflated from activity_dev.
     */
    public static ActivityDevBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ActivityDevBinding)bind(component, view, com.elvodex.credit.R.layout.activity_dev);
    }
}
