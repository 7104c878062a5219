/*
 * Builds an alert-style dialog from a fixed layout and lets callers fill in a title, a message or
 * custom content, a tip and up to two buttons through chained setters. builder() must run first,
 * because it creates every view field and the Dialog that the other methods use. It hides every
 * optional part of the layout. setMsg, setContentView and the button setters only record flags,
 * which show() applies through setLayout(), while setTitle and setTipText change visibility at
 * once. A button click dismisses the dialog unless its listener returns true.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvodex.framework.utils.DisplayUtil;
import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.framework.utils.StringUtil;
import com.elvodex.middlemodule.R;

import java.lang.ref.SoftReference;

/**
 * 基础dialog
 */
public class BaseDialog {

    public static final String TAG = "BaseDialog";

    /**
     * Held softly, so builder() and setContentView(int) return null once it is cleared, while
     * other methods pass get() on unchecked.
     */
    private SoftReference<Context> mContext = null;
    private Dialog mDialog;

    private Button mNegButton;
    private Button mPosButton;
    private LinearLayout mTitleLayout;
    private TextView mTitleText;
    private TextView mMsgTextView;
    private TextView mTipTextView;
    private View mBtnLine;
    /**
     * Set by setContentView and setMsg, each of which clears the other's flag, so the later of the
     * two calls decides which region show() reveals.
     */
    private boolean mShowContent = false;
    private boolean mShowMsg = false;
    /**
     * Record that a caller supplied a button; setLayout() reads this pair to choose which buttons
     * and the divider appear.
     */
    private boolean mShowPosBtn = false;
    private boolean mShowNegBtn = false;
    private LinearLayout mLinearLayoutBg;
    private FrameLayout mRootContentView;
    private String mDialogType;


    public BaseDialog(Context context) {
        mContext = new SoftReference<>(context);
    }

    public BaseDialog(Context context, String type) {
        mContext = new SoftReference<>(context);
        mDialogType = type;
    }


    /**
     * Every optional region starts GONE, so only what later setters enable is ever shown. Until
     * this runs, all view fields and mDialog are null. The card width is fixed at 300dp converted
     * to pixels, and its height wraps its content.
     */
    public BaseDialog builder() {
        if (mContext.get() == null) {
            return null;
        }
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.base_dialog_view, null);
        mLinearLayoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        mRootContentView = (FrameLayout) view.findViewById(R.id.base_dialog_content_view);
        mRootContentView.setVisibility(View.GONE);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.dialog_title_layout);
        mTitleLayout.setVisibility(View.GONE);
        mTitleText = (TextView) view.findViewById(R.id.dialog_title_text);
        mMsgTextView = (TextView) view.findViewById(R.id.txt_msg);
        mMsgTextView.setVisibility(View.GONE);
        mTipTextView = (TextView) view.findViewById(R.id.txt_tip);
        mTipTextView.setVisibility(View.GONE);
        mNegButton = (Button) view.findViewById(R.id.btn_neg);
        mNegButton.setVisibility(View.GONE);
        mPosButton = (Button) view.findViewById(R.id.btn_pos);
        mPosButton.setVisibility(View.GONE);
        mBtnLine = (View) view.findViewById(R.id.btn_line);
        mBtnLine.setVisibility(View.GONE);
        mDialog = new Dialog(mContext.get(), R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        int width = (int) (DisplayUtil.dp2px(mContext.get(), 300));
        mLinearLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置弹窗背景
     */
    public BaseDialog setBackground(int resId) {
        mLinearLayoutBg.setBackgroundResource(resId);
        return this;
    }

    public BaseDialog setContentView(int layoutId) {
        if (mContext.get() == null) {
            return null;
        }
        // Inflates without a parent and hands the view to the View overload.
        return setContentView(View.inflate(mContext.get(), layoutId, null));
    }

    /**
     * Adds custom content to the dialog
     */
    public BaseDialog setContentView(View v) {
        // A view that already has a parent cannot be added to a second one, so all children of its
        // current parent are removed first, including any siblings of the view.
        ViewGroup viewGroup = (ViewGroup) v.getParent();
        if (viewGroup != null) {
            viewGroup.removeAllViewsInLayout();
        }
        mShowContent = true;
        mShowMsg = false;
        mRootContentView.addView(v);
        return this;
    }


    /**
     * Lets callers look up views inside added content. The container stays GONE until show() or
     * showWithoutButton() finds the content flag set.
     */
    public FrameLayout getRootContentView() {
        return mRootContentView;
    }

    /**
     * An empty title hides the header. A non-empty title is parsed as HTML and also restyles the
     * message through fixedMsgTextView().
     */
    public BaseDialog setTitle(String title) {
        if (StringUtil.isEmpty(title)) {
            mTitleLayout.setVisibility(View.GONE);
            return this;
        } else {
            fixedMsgTextView();
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleText.setText(Html.fromHtml(title));
            return this;
        }
    }

    private void fixedMsgTextView() {
        // The size is set in raw pixels from a dp conversion, so 14dp at a density of 2 gives
        // 28px.
        mMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(mContext.get(), 14));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMsgTextView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dip2px(mContext.get(), 10);
        layoutParams.bottomMargin = DisplayUtil.dip2px(mContext.get(), 10);
        mMsgTextView.setLayoutParams(layoutParams);
    }

    public BaseDialog setMsg(String msg) {
        mShowContent = false;
        // Null or empty becomes "" before HTML parsing, so the message region is still revealed,
        // just blank.
        msg = StringUtil.isEmpty(msg) ? "" : msg;
        mShowMsg = true;
        mMsgTextView.setText(Html.fromHtml(msg));
        return this;
    }

    public BaseDialog setMsgCenter(boolean center) {
        mMsgTextView.setGravity(center ? Gravity.CENTER : Gravity.LEFT);
        return this;
    }

    /**
     * One flag drives both back-key cancel and outside-touch cancel. A later
     * setCanceledOnTouchOutside call can change the outside-touch part on its own.
     */
    public BaseDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * resId is a color resource id, resolved through ResourceUtil, and not a packed color value.
     */
    public BaseDialog setButtonColor(int resId) {
        mNegButton.setTextColor(ResourceUtil.getColor(resId));
        mPosButton.setTextColor(ResourceUtil.getColor(resId));
        return this;
    }

    public BaseDialog setPosTextColor(int resId) {
        mPosButton.setTextColor(ResourceUtil.getColor(resId));
        return this;
    }

    public BaseDialog setNegTextColor(int resId) {
        mNegButton.setTextColor(ResourceUtil.getColor(resId));
        return this;
    }

    /**
     * Only an exact "" falls back to the default "yes" string; any other value, null included, is
     * passed to setText as it is.
     */
    public BaseDialog setPositiveButton(final String text, final IBaseDialogOnClickListener listener) {
        mShowPosBtn = true;
        if ("".equals(text)) {
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
        } else {
            mPosButton.setText(text);
        }
        mPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener returning true keeps the dialog open. A null listener or a false
                // result dismisses it, and an IllegalStateException from dismiss is swallowed.
                if (listener == null || !listener.onClick(BaseDialog.this, v)) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            }
        });
        return this;
    }

    /**
     * Only "" hides the tip. Unlike setTitle and setMsg, null is not treated as empty here, so it
     * leaves the tip visible.
     */
    public BaseDialog setTipText(String tipText) {
        if (!"".equals(tipText)) {
            mTipTextView.setVisibility(View.VISIBLE);
            mTipTextView.setText(tipText);
        } else {
            mTipTextView.setVisibility(View.GONE);
        }
        return this;
    }

    public BaseDialog setNegativeButton(final String text, final IBaseDialogOnClickListener listener) {
        mShowNegBtn = true;
        if ("".equals(text)) {
            mNegButton.setText(ResourceUtil.getString(R.string.cancel));
        } else {
            mNegButton.setText(text);
        }
        mNegButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || !listener.onClick(BaseDialog.this, v)) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            }
        });
        return this;
    }

    /**
     * Fills the same positive button and flag as setPositiveButton, so a later setNegativeButton
     * still produces two buttons.
     */
    public BaseDialog setSingleButton(String text, final IBaseDialogOnClickListener listener) {
        mShowPosBtn = true;
        if ("".equals(text)) {
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
        } else {
            mPosButton.setText(text);
        }
        mPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || !listener.onClick(BaseDialog.this, v)) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            }
        });
        return this;
    }


    /**
     * Turns the recorded flags into visibility. With no buttons, a default "yes" button appears
     * that only dismisses. With both buttons, both appear with the divider between them. With
     * exactly one, only that button appears and the divider stays hidden. For example, setMsg plus
     * setNegativeButton shows the message and a lone cancel button.
     */
    private void setLayout() {
        if (mShowContent) {
            mRootContentView.setVisibility(View.VISIBLE);
        }
        if (mShowMsg) {
            mMsgTextView.setVisibility(View.VISIBLE);
        }
        if (!mShowPosBtn && !mShowNegBtn) {
            // Runs on every show(), so a dialog with no buttons gets this default text and
            // listener again each time it is shown.
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
            mPosButton.setVisibility(View.VISIBLE);
            mPosButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    } catch (IllegalStateException e) {
                    }
                }
            });
        }

        if (mShowPosBtn && mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
            mNegButton.setVisibility(View.VISIBLE);
            mBtnLine.setVisibility(View.VISIBLE);
        }

        if (mShowPosBtn && !mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
            mBtnLine.setVisibility(View.GONE);
        }
        if (!mShowPosBtn && mShowNegBtn) {
            mNegButton.setVisibility(View.VISIBLE);
            mBtnLine.setVisibility(View.GONE);
        }

    }

    /**
     * Any exception from Dialog.show() is logged rather than rethrown, so callers cannot tell a
     * failed show from a successful one.
     */
    public void show() {
        setLayout();
        try {
            mDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    /**
     * Skips setLayout(), so both buttons keep the GONE state set by builder() and the dialog
     * closes only by cancelling or by dismiss().
     */
    public void showWithoutButton() {
        try {
            if (mShowContent) {
                mRootContentView.setVisibility(View.VISIBLE);
            }
            if (mShowMsg) {
                mMsgTextView.setVisibility(View.VISIBLE);
            }
            mDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    /**
     * Also false before builder() has created the dialog.
     */
    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Does nothing before builder(); any exception from dismissing is logged and not rethrown.
     */
    public void dismiss() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss: ", e);
            }
        }
    }


}
