/*
 * Data binding class for layout_permission_privacy_dialog. It exposes the dialog's six views as
 * final fields and one bindable PermissionPrivacyViewHolder variable. The static inflate overloads
 * inflate that layout through DataBindingUtil and cast the result, using DataBindingUtil's default
 * component when none is passed. bind attaches to a view that has already been inflated. The
 * concrete subclass resolves the view references, passes them to the constructor, and implements
 * setViewHolder.
 */
package pp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.privacy.adapter.PermissionPrivacyViewHolder;
import com.elvodex.middlemodule.widget.HighLightSpannableTextView;

public abstract class LayoutPermissionPrivacyDialogDataBind extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlyContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final HighLightSpannableTextView tvContract;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewHolder and read back by getViewHolder; it stays null until
   * set.
   */
  @Bindable
  protected PermissionPrivacyViewHolder viewHolder;

  /**
   * The subclass looks up the views and passes them in. _localFieldCount is the number of
   * observable fields the ViewDataBinding base class tracks for this binding.
   */
  protected LayoutPermissionPrivacyDialogDataBind(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlyContainer, TextView tvCancel,
      HighLightSpannableTextView tvContract, TextView tvHint, TextView tvNextStep,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlyContainer = rlyContainer;
    this.tvCancel = tvCancel;
    this.tvContract = tvContract;
    this.tvHint = tvHint;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewHolder(@Nullable PermissionPrivacyViewHolder viewHolder);

  @Nullable
  public PermissionPrivacyViewHolder getViewHolder() {
    return viewHolder;
  }

  @NonNull
  public static LayoutPermissionPrivacyDialogDataBind inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPermissionPrivacyDialogDataBind inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if data binding maps this layout to this binding type; otherwise it
    // throws ClassCastException.
    return (LayoutPermissionPrivacyDialogDataBind)DataBindingUtil.inflate(inflater, R.layout.layout_permission_privacy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionPrivacyDialogDataBind inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPermissionPrivacyDialogDataBind inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and the
    // caller must add it to a container.
    return (LayoutPermissionPrivacyDialogDataBind)DataBindingUtil.inflate(inflater, R.layout.layout_permission_privacy_dialog, null, false, component);
  }

  public static LayoutPermissionPrivacyDialogDataBind bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPermissionPrivacyDialogDataBind bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the protected ViewDataBinding.bind with the layout id, not the public overloads above,
    // so this does not recurse.
    return (LayoutPermissionPrivacyDialogDataBind)bind(component, view, R.layout.layout_permission_privacy_dialog);
  }
}
