/*
 * Bottom action sheet offering camera, gallery or video entries plus a close button, shown in
 * BasePanel's window. The base constructor calls onCreateContentView, which inflates the binding
 * and makes each entry report a PANEL_ITEM_* code to the OnClickListen. setOnClickListen stores
 * that listener here and in BasePanel, so button taps and outside-touch or back-key cancels reach
 * the same callback.
 */
package com.elvodex.middlemodule.widget.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.databinding.LayoutH5CameraBinding;

public class ActionSheetPanel extends BasePanel {

    /**
     * Codes passed as the position argument of OnClickListen.onClick. BasePanel also sends CANCEL
     * on an outside touch or a back or menu key.
     */
    public static final int PANEL_ITEM_GALLERY = 0x1;
    public static final int PANEL_ITEM_PHOTO = 0x2;
    public static final int PANEL_ITEM_VIDEO = 0x3;
    public static final int PANEL_ITEM_CANCEL = 0x4;
    /**
     * Assigned during BasePanel's constructor through onCreateContentView. The field has no
     * initializer, so that assignment survives subclass initialization; adding one would reset it
     * to null.
     */
    private LayoutH5CameraBinding dataBinding;
    private OnClickListen mListen;

    public void setType(int type) {
        // Type 3 shows only the video entry, and any other value shows camera and gallery. This
        // needs dataBinding to be inflated first.
        if (type ==3) {
            dataBinding.titleVideo.setVisibility(View.VISIBLE);
            dataBinding.titleGallery.setVisibility(View.GONE);
            dataBinding.titleCamera.setVisibility(View.GONE);
        }else {
            dataBinding.titleVideo.setVisibility(View.GONE);
            dataBinding.titleGallery.setVisibility(View.VISIBLE);
            dataBinding.titleCamera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListen(OnClickListen listen) {
        // The base copy drives cancel reports from PanelLayout, and this copy drives the button
        // taps below.
        super.setOnClickListen(listen);
        mListen = listen;
    }

    public ActionSheetPanel(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getLayoutParams() {
        int width = DisplayUtil.dp2px(mContext, 375);

        int height = DisplayUtil.dp2px(mContext, 150);
        // Fills the width and is 150dp tall, anchored to the bottom of the full-screen
        // PanelLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    @Override
    protected View onCreateContentView() {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_h5_camera, null, false);
        // A tap is dropped when isSingleClick returns false or no listener is registered. Every
        // entry below uses the same guard.
        dataBinding.titleCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //为了重复点击
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                if (mListen != null) {
                    mListen.onClick(v,PANEL_ITEM_PHOTO);
                }
            }
        });

        dataBinding.titleGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //为了重复点击
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                if (mListen != null) {
                    mListen.onClick(v,PANEL_ITEM_GALLERY);
                }
            }
        });

        dataBinding.titleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //为了重复点击
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                if (mListen != null) {
                    mListen.onClick(v,PANEL_ITEM_VIDEO);
                }
            }
        });

        dataBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //为了重复点击
                if (!DoubleClickUtil.getInstance().isSingleClick()) {
                    return;
                }
                if (mListen != null) {
                    mListen.onClick(v,PANEL_ITEM_CANCEL);
                }
            }
        });
        // The default layout shows camera and gallery. Callers switch to the video-only layout
        // with setType(3).
        setType(1);

        return dataBinding.getRoot();
    }

    @Override
    public void showPanel() {
        // The String overload calls super.showPanel(), which runs BasePanel's version directly, so
        // this override is not re-entered.
        showPanel(null);
    }

    /**
     * 展示浮层
     */
    public void showPanel(String disTitle) {
        super.showPanel();
    }

    public interface OnClickListen {
        /**
         * The view is null when BasePanel reports a cancel.
         */
        void onClick(View v, int position);
    }
}
