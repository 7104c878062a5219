/*
 * Receives a GenericDialog command with its operation, click id and data.
 */
package com.elvodex.middlemodule.widget.dialog;

public interface IDialogCmdListener {
    boolean onDialogCmd(GenericDialog genericDialog, int operation, int clickId, Object data);
}
