/*
 * Receives a GenericDialog key event with its key code and data.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.view.KeyEvent;

public interface IDialogOnKeyListener {
    void onDialogKey(GenericDialog genericDialog, int keyCode, KeyEvent event, Object data);
}
