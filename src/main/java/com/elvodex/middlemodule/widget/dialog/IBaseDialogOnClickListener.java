/*
 * Called when a BaseDialog button is tapped, with the dialog and view.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.view.View;

public interface IBaseDialogOnClickListener {
    boolean onClick(BaseDialog dialog, View view);
}
