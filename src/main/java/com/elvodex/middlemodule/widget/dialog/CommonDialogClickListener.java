/*
 * Handles a PopWinBtnBean passed from left-button, right-button or picture-jump actions.
 */
package com.elvodex.middlemodule.widget.dialog;

import com.elvodex.middlemodule.bean.PopWinBtnBean;

public interface CommonDialogClickListener {
    void onLeftClick(PopWinBtnBean popWinBtnBean);
    void onRightClick(PopWinBtnBean popWinBtnBean);
    void onPicJump(PopWinBtnBean popWinBtnBean);
}
