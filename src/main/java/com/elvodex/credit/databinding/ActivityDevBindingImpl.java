/*
 * Maps the activity_dev view tree into the slots ActivityDevBinding expects, and keeps the update
 * bookkeeping for a layout with no variables or observed fields. A static table links each view id
 * to a slot in a 34-entry array. The public constructor fills that array by walking the root view,
 * and the private one casts the slots into the parent's fields. A single dirty bitmask, guarded by
 * synchronizing on the binding, records whether a rebind is pending; executeBindings only clears
 * it, since there is nothing to apply.
 */
package com.elvodex.credit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDevBindingImpl extends ActivityDevBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root ScrollView and ids map to slots 1 through 33, which is why
     * mapBindings is asked for 34 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested binding is created.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_versioncode_view, 1);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_versioncode_value, 2);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line1, 3);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_debug_view, 4);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_debug_value, 5);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line2, 6);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_channel_view, 7);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_channel_value, 8);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line3, 9);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_tinker_view, 10);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_tinker_value, 11);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line4, 12);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_packeagename_view, 13);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_packeagename_value, 14);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line5, 15);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_x5_view, 16);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line6, 17);
        sViewsWithIds.put(com.elvodex.credit.R.id.sensor_layout, 18);
        sViewsWithIds.put(com.elvodex.credit.R.id.upload_checkbox, 19);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line7, 20);
        sViewsWithIds.put(com.elvodex.credit.R.id.scan_layout, 21);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line8, 22);
        sViewsWithIds.put(com.elvodex.credit.R.id.harbor_layout, 23);
        sViewsWithIds.put(com.elvodex.credit.R.id.harbor_value, 24);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line9, 25);
        sViewsWithIds.put(com.elvodex.credit.R.id.smile_layout, 26);
        sViewsWithIds.put(com.elvodex.credit.R.id.smile_value, 27);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line10, 28);
        sViewsWithIds.put(com.elvodex.credit.R.id.behavior_layout, 29);
        sViewsWithIds.put(com.elvodex.credit.R.id.behavior_value, 30);
        sViewsWithIds.put(com.elvodex.credit.R.id.dev_line11, 31);
        sViewsWithIds.put(com.elvodex.credit.R.id.sensor_layout1, 32);
        sViewsWithIds.put(com.elvodex.credit.R.id.sensor_value, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public ActivityDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call, because Java allows no statements
        // before it and the super call needs the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckBox) bindings[19]
            );
        // The root ScrollView is not among the parent's fields, so it is kept here from slot 0.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker used while mapping and leaves the tag free for other
        // use.
        this.scrollView.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same root returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags; there is no
            // included binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock ends the pending state reported by hasPendingBindings;
        // no bound expressions are applied afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
