/*
 * Typed view holder for the layout_h5_camera layout: it exposes eight child views as final fields
 * that the protected constructor sets once, and its static factories either inflate that layout or
 * attach to a view that already exists. Each inflate and bind overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to its sibling, so the
 * overloads that take a component are the only ones that reach DataBindingUtil. A concrete
 * subclass supplies the view instances; callers then use the returned object to reach the views
 * directly.
 */
package com.elvodex.middlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.middlemodule.R;

public abstract class LayoutH5CameraBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleCamera;

    @NonNull
    public final TextView titleGallery;

    @NonNull
    public final TextView titleVideo;

    /**
     * The views arrive already resolved from the inflated hierarchy and are stored as given;
     * _localFieldCount is handed straight to ViewDataBinding.
     */
    protected LayoutH5CameraBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView close, View line1, View line2, View line3, TextView title, TextView titleCamera, TextView titleGallery, TextView titleVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.title = title;
        this.titleCamera = titleCamera;
        this.titleGallery = titleGallery;
        this.titleVideo = titleVideo;
    }

    @NonNull
    public static LayoutH5CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutH5CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_h5_camera, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutH5CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutH5CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view gets layout parameters only when the caller
        // adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.layout_h5_camera, null, false, component);
    }

    public static LayoutH5CameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutH5CameraBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of a layout_h5_camera hierarchy, since bind
        // resolves the binding for that layout id.
        return (LayoutH5CameraBinding)bind(component, view, R.layout.layout_h5_camera);
    }
}
