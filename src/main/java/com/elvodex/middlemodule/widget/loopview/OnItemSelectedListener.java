/*
 * Selection callback with two overloads, one taking the item text and one taking its index.
 */
package com.elvodex.middlemodule.widget.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(String item);
    void onItemSelected(int index);

}
