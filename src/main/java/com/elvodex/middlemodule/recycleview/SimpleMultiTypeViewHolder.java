package com.elvodex.middlemodule.recycleview;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder of a row whose layout shows no data, such as a divider line.
 */
public class SimpleMultiTypeViewHolder extends MultiTypeViewHolder<TypeBaseBean> {

    public SimpleMultiTypeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void showData(TypeBaseBean data) {
    }
}
