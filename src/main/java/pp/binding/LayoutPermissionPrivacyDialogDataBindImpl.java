/*
 * Concrete binding for the permission privacy dialog. The public constructor has mapBindings walk
 * the root view into a seven-slot array indexed through sViewsWithIds, with slot 0 as the root
 * LinearLayout. The private constructor hands slots 1 to 6 to the superclass view fields. The
 * single variable, viewHolder, is only stored. executeBindings only resets the dirty flags and
 * applies nothing to the views.
 */
package pp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvodex.middlemodule.BR;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.privacy.adapter.PermissionPrivacyViewHolder;

public class LayoutPermissionPrivacyDialogDataBindImpl extends LayoutPermissionPrivacyDialogDataBind  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot index in the bindings array. For example, tv_cancle maps to 5,
        // which the constructor passes on as tvCancel.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.rly_container, 3);
        sViewsWithIds.put(R.id.tv_contract, 4);
        sViewsWithIds.put(R.id.tv_cancle, 5);
        sViewsWithIds.put(R.id.tv_next_step, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPermissionPrivacyDialogDataBindImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root at slot 0 plus the six id slots 1–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPermissionPrivacyDialogDataBindImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.elvodex.middlemodule.widget.HighLightSpannableTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a single dirty bit. Any nonzero value makes hasPendingBindings return
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewHolder is recognised. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (BR.viewHolder == variableId) {
            setViewHolder((PermissionPrivacyViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable PermissionPrivacyViewHolder ViewHolder) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.viewHolder = ViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the same lock invalidateAll uses, so a concurrent invalidation is
        // either seen here or survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
