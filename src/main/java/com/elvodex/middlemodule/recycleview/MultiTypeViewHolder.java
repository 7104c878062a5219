package com.elvodex.middlemodule.recycleview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of one item type of SimpleBaseRecycleViewAdapter. Subclasses keep a public (View)
 * constructor: the adapter creates them by reflection.
 */
public abstract class MultiTypeViewHolder<T> extends RecyclerView.ViewHolder {

    public MultiTypeViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows data, the row at this holder's position.
     */
    public abstract void showData(T data);
}
