/*
 * Typed handle for the contact layout, which exposes no view fields. The static inflate and bind
 * overloads pass this layout's resource id to DataBindingUtil and cast the result, using the
 * default component when none is given.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class LayoutContactServerBinding extends ViewDataBinding {

    public static LayoutContactServerBinding inflate(LayoutInflater inflater){
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutContactServerBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent component){
        // With a null parent and attachToParent false, the view comes back detached and its root
        // layout_ attributes are ignored.
        return (LayoutContactServerBinding) DataBindingUtil.inflate(inflater, R.layout.layout_contact_server,
                null, false, component);
    }

    public static LayoutContactServerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent){
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutContactServerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent component){
        return (LayoutContactServerBinding) DataBindingUtil.inflate(inflater, R.layout.layout_contact_server,
                root, attachToParent, component);
    }

    public static LayoutContactServerBinding bind(View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutContactServerBinding bind(View view, @Nullable DataBindingComponent component){
        // Builds the binding over a view already inflated from this layout.
        return (LayoutContactServerBinding)bind(component, view, R.layout.layout_contact_server);
    }

    /**
     * The i is the observed local field count, which the subclass passes as 0.
     */
    protected LayoutContactServerBinding(DataBindingComponent component, View view, int i) {
        super(component, view, i);
    }


}
