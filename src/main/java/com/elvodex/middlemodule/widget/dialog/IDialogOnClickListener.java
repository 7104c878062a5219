/*
 * Receives a GenericDialog item click with its index and item.
 */
package com.elvodex.middlemodule.widget.dialog;

public interface IDialogOnClickListener {
    boolean onDialogClick(GenericDialog genericDialog, int index, Object item);
}
