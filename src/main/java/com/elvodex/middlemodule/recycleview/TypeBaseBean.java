package com.elvodex.middlemodule.recycleview;

import java.io.Serializable;

/**
 * A row of SimpleBaseRecycleViewAdapter; its item type picks the layout and view holder.
 * Serializable because rows are handed to screens in bundles.
 */
public class TypeBaseBean implements Serializable {

    private final int itemType;

    public TypeBaseBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
