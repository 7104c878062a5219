/*
 * Gives callers typed access to the sixteen id'd views of layout_oauth_reject: three containers,
 * nine text views and four image views. There is no bound variable, so callers set all content and
 * listeners through these fields. Instances come from the inflate overloads, which resolve to
 * DataBindingUtil.inflate with this layout's id and the default DataBindingComponent when none is
 * given, or from bind on a view already inflated from the layout. A concrete subclass resolves the
 * views and passes them to the constructor.
 */
package com.elvodex.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvodex.credit.R;

public abstract class LayoutOauthRejectBinding extends ViewDataBinding {
    
    /**
     * content and contentInner are ConstraintLayouts while content2 is a LinearLayout, so layout
     * params set on them must match each type.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final LinearLayout content2;
    @NonNull
    public final ConstraintLayout contentInner;
    /**
     * The qs1 and qs2 fields form two parallel groups of the same shape: a title and an answer
     * text view plus two image views.
     */
    @NonNull
    public final TextView qs1Answer;
    @NonNull
    public final ImageView qs1Ic;
    @NonNull
    public final ImageView qs1Shut;
    @NonNull
    public final TextView qs1Title;
    @NonNull
    public final TextView qs2Answer;
    @NonNull
    public final ImageView qs2Ic;
    @NonNull
    public final ImageView qs2Shut;
    @NonNull
    public final TextView qs2Title;
    /**
     * title1, title2, title3 and titleFailReason are plain TextViews, filled by callers because
     * the binding sets no text.
     */
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView titleFailReason;
    @NonNull
    public final TextView tvConfirm;

    /**
     * The view parameters follow alphabetical order of field name; the subclass maps its bindings
     * slots to this order, so a view added to the layout has to be wired in both places.
     */
    protected LayoutOauthRejectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout content, LinearLayout content2, ConstraintLayout contentInner, TextView qs1Answer,
        ImageView qs1Ic, ImageView qs1Shut, TextView qs1Title, TextView qs2Answer, ImageView qs2Ic,
        ImageView qs2Shut, TextView qs2Title, TextView title1, TextView title2, TextView title3,
        TextView titleFailReason, TextView tvConfirm) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.content2 = content2;
        this.contentInner = contentInner;
        this.qs1Answer = qs1Answer;
        this.qs1Ic = qs1Ic;
        this.qs1Shut = qs1Shut;
        this.qs1Title = qs1Title;
        this.qs2Answer = qs2Answer;
        this.qs2Ic = qs2Ic;
        this.qs2Shut = qs2Shut;
        this.qs2Title = qs2Title;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.titleFailReason = titleFailReason;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static LayoutOauthRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOauthRejectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root; the binding is returned either way.
        return (LayoutOauthRejectBinding)DataBindingUtil.inflate(inflater, R.layout.layout_oauth_reject, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOauthRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOauthRejectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // The view gets no parent layout params; the caller must add it to a container.
        return (LayoutOauthRejectBinding)DataBindingUtil.inflate(inflater, R.layout.layout_oauth_reject, null, false, component);
    }
    public static LayoutOauthRejectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOauthRejectBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast only holds when view was inflated from layout_oauth_reject.
        return (LayoutOauthRejectBinding)bind(component, view, R.layout.layout_oauth_reject);
    }
}
