/*
 * Builds and shows a modal confirmation dialog on top of a platform Dialog. Callers configure it
 * through chained setters that each return this. builder() must run first, because it inflates the
 * layout, finds the views that every other method touches and creates the Dialog. Setters record
 * which parts were requested in four flags, and show() or newShow() reads those flags to make the
 * matching views visible just before displaying. The positive button can also start a countdown
 * that rewrites its label each tick. When the countdown ends, it notifies an OnTimeOutListener and
 * closes the dialog if that dialog is still open.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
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

public class ShowAllContractDialog extends BaseDialog {
    public static final String TAG = "ShowAllContractDialog";

    /**
     * Kept from the constructor. When it is null, builder() returns null and creates no views, so
     * every later setter would meet null fields.
     */
    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLinearLayoutBg;
    private FrameLayout mRootContentView; // 放内容布局
    private LinearLayout mTitleLayout;
    private TextView mTitleText;
    private TextView mMsgTextView;
    private Button mPosButton; // 确定按钮
    private Button mNegButton; // 取消按钮
    /**
     * Neither divider field is assigned anywhere in this class, so both stay null here.
     */
    private View mVerDividerLine;
    private View mDividerLine;

    /**
     * These flags record what the caller asked for. Only setLayout and setNewLayout act on them,
     * and those methods only turn views on, never off.
     */
    private boolean mShowContent = false;
    private boolean mShowMsg = false;
    private boolean mShowPosBtn = false;
    private boolean mShowNegBtn = false;

    //倒计时超时时间（秒数）
    private int mTime;

    /**
     * Called from the countdown's onFinish, and only while the dialog is still showing.
     */
    private OnTimeOutListener mOnTimeOutListener;

    public ShowAllContractDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Must be called once before any other method, since every setter uses the views and the
     * Dialog created here.
     */
    @Override
    public ShowAllContractDialog builder() {
        if (mContext == null) {
            return null;
        }

        // 获取布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.get_cash_contract_dialog_view, null);

        // 对象初始化
        mLinearLayoutBg = view.findViewById(R.id.contract_layout_bg);
        // The content area and the title start hidden. The content area is revealed at show time
        // only if setContentView was called, and the title only by a non-empty setTitle.
        mRootContentView = view.findViewById(R.id.contract_base_dialog_content_view);
        mRootContentView.setVisibility(View.GONE);

        mTitleLayout = view.findViewById(R.id.contract_dialog_title_layout);
        mTitleLayout.setVisibility(View.GONE);

        mTitleText = view.findViewById(R.id.contract_dialog_title_text);
        mMsgTextView = view.findViewById(R.id.contract_txt_msg);
        mNegButton =  view.findViewById(R.id.contract_negative);
        mPosButton = view.findViewById(R.id.contract_positive);

        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);

        // 宽度固定为315dp
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtil.dpToPx(mContext, 315), ViewGroup.LayoutParams.WRAP_CONTENT);
        // These layout params replace whatever width the layout file gave the background layout,
        // while its height follows its content.
        mLinearLayoutBg.setLayoutParams(lp);
        return this;
    }

    /**
     * newShow() later overwrites this background with its own drawable.
     */
    @Override
    public ShowAllContractDialog setBackground(int resid) {
        mLinearLayoutBg.setBackgroundResource(resid);
        return this;
    }

    @Override
    public ShowAllContractDialog setContentView(int layoutResID) {
        // Inflated with no parent, then handed to the View overload.
        View contentView = View.inflate(mContext, layoutResID, null);
        return setContentView(contentView);
    }

    @Override
    public ShowAllContractDialog setContentView(View view) {
        // A view that already has a parent cannot be added again. removeAllViewsInLayout clears
        // every child of that parent, not only this view.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }

        // Content and message exclude each other: setContentView and setMsg each clear the other's
        // flag, so the later call wins. Each call here appends another child to the content area.
        mShowContent = true;
        mShowMsg = false;
        mRootContentView.addView(view);
        return this;
    }

    @Override
    public ShowAllContractDialog setTitle(String title) {
        if (StringUtil.isEmpty(title)) {
            mTitleLayout.setVisibility(View.GONE);
        } else {
            // A visible title also restyles the message to 14 sp with 10 dp top and bottom
            // margins. Without a title, the message keeps its layout styling.
            fixedMsgTextView();
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleText.setText(Html.fromHtml(title));
        }
        return this;
    }

    // 修正消息的字体，使边距尽量统一
    private void fixedMsgTextView() {
        // spToPx already returns pixels, so the unit must be COMPLEX_UNIT_PX; passing an sp unit
        // would scale the size a second time.
        mMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(mContext, 14));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMsgTextView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dpToPx(mContext, 10);
        layoutParams.bottomMargin = DisplayUtil.dpToPx(mContext, 10);
        mMsgTextView.setLayoutParams(layoutParams);
    }
    @Override
    public ShowAllContractDialog setMsg(String msg) {
        mShowContent = false;
        // Null or empty input becomes "", so Html.fromHtml always receives a string and the
        // message view is still marked for display.
        if (StringUtil.isEmpty(msg)) {
            msg = "";
        }
        mShowMsg = true;
        mMsgTextView.setText(Html.fromHtml(msg));
        return this;
    }

    /**
     * 添加此方法，让文本的对齐方式可多样化
     */
    @Override
    public ShowAllContractDialog setMsgCenter(boolean isCenter) {
        // Only two alignments are offered: centred, or left-aligned.
        int gravity = isCenter ? Gravity.CENTER : Gravity.LEFT;
        mMsgTextView.setGravity(gravity);
        return this;
    }

    @Override
    public ShowAllContractDialog setCancelable(boolean isCancelable) {
        // One flag drives both back-key cancelling and outside-touch cancelling. Calling
        // setCanceledOnTouchOutside afterwards sets the touch behaviour on its own.
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    @Override
    public ShowAllContractDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    @Override
    public ShowAllContractDialog setButtonColor(int color) {
        // Colours both buttons alike; setPosTextColor and setNegTextColor change one button each.
        mNegButton.setTextColor(ResourceUtil.getColor(color));
        mPosButton.setTextColor(ResourceUtil.getColor(color));
        return this;
    }

    @Override
    public ShowAllContractDialog setPosTextColor(int color) {
        mPosButton.setTextColor(ResourceUtil.getColor(color));
        return this;
    }

    @Override
    public ShowAllContractDialog setNegTextColor(int color) {
        mNegButton.setTextColor(ResourceUtil.getColor(color));
        return this;
    }
    @Override
    public ShowAllContractDialog setPositiveButton(String text, final IBaseDialogOnClickListener listener) {
        mShowPosBtn = true;
        // Only exactly "" falls back to the default string; null is passed straight to setText.
        if ("".equals(text)) {
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
        } else {
            mPosButton.setText(text);
        }
        // The countdown starts here, not at show time, and uses whatever mTime holds now, so
        // setTimeoutNum must be called first. With mTime still 0, CountDownTimer finishes at once.
        // Its label then replaces the given text, and because the dialog is not yet showing, no
        // callback or dismiss happens.
        setCountDownTime(mTime);//设置倒计时时间

        mPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that returns true keeps the dialog open. A null listener or a false
                // result closes it.
                if (listener != null && listener.onClick(ShowAllContractDialog.this, v)) {

                } else {
                    // An IllegalStateException thrown by dismiss is caught and ignored.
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
    private void setCountDownTime(int time) {
        // The duration is time seconds converted to milliseconds. Ticking every 500 ms lets the
        // displayed second change soon after each whole second passes.
        CountDownTimer timer = new CountDownTimer(time * 1000, 500) {
            @Override
            public void onTick(long l) {
                // Adding 1 rounds the remaining time up. For example, l = 4500 gives 4 + 1 = 5 s
                // and l = 300 gives 1 s, so 0 s appears only in onFinish.
                mPosButton.setText("我已阅读并知晓 ("+ (l/1000 + 1) + "s)" );
            }

            @Override
            public void onFinish() {
                mPosButton.setText("我已阅读并知晓 (" + 0 + "s)");

                // A dialog already closed by the user triggers no callback.
                if (mOnTimeOutListener != null && (mDialog != null && mDialog.isShowing())) {
                    mOnTimeOutListener.onNext();
                }
                // Dismissed after the callback, so the listener runs while the dialog is still
                // showing.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        };
        timer.start();
    }

    public void setTimeoutListener(OnTimeOutListener listener) {
        this.mOnTimeOutListener = listener;
    }

    /**
     * Sets the countdown length in seconds. The value is read when setPositiveButton runs, not
     * when show runs.
     */
    public ShowAllContractDialog setTimeoutNum(int num) {
        this.mTime = num;
        return this;
    }

    @Override
    public ShowAllContractDialog setNegativeButton(String text,
                                                   final IBaseDialogOnClickListener listener) {
        mShowNegBtn = true;
        // An empty text falls back to the cancel string. The click handling matches the positive
        // button: a true result keeps the dialog open.
        if ("".equals(text)) {
            mNegButton.setText(ResourceUtil.getString(R.string.cancel));
        } else {
            mNegButton.setText(text);
        }
        mNegButton.setOnClickListener(new View.OnClickListener() { // 取消点击事件
            @Override
            public void onClick(View v) {
                if (listener != null && listener.onClick(ShowAllContractDialog.this, v)) {

                } else {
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

    @Override
    public ShowAllContractDialog setSingleButton(String text,
                                                 final IBaseDialogOnClickListener listener) {
        // Behaves like setPositiveButton, except that it starts no countdown.
        mShowPosBtn = true;
        if ("".equals(text)) {
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
        } else {
            mPosButton.setText(text);
        }
        mPosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && listener.onClick(ShowAllContractDialog.this, v)) {

                } else {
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
     * Applied by show(). A setter called after show changes visibility only when show runs again.
     */
    private void setLayout() {
        if (mShowContent) {
            mRootContentView.setVisibility(View.VISIBLE);
        }

        if (mShowMsg) {
            mMsgTextView.setVisibility(View.VISIBLE);
        }

        // With no button configured, the positive button gets the default text and a plain dismiss
        // handler, so the dialog still has a way to close.
        if (!mShowPosBtn && !mShowNegBtn) {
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

        // The remaining three cases reveal exactly the requested buttons. Anything not revealed
        // keeps the visibility set in the layout file.
        if (mShowPosBtn && mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
            mNegButton.setVisibility(View.VISIBLE);
        }

        if (mShowPosBtn && !mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
        }

        if (!mShowPosBtn && mShowNegBtn) {
            mNegButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same work as setLayout for newShow(), and also forces the new background drawable
     * over any setBackground value.
     */
    private void setNewLayout() {
        // 分割线未从布局中获取，可能为空
        if (mVerDividerLine != null) {
            mVerDividerLine.setVisibility(View.GONE);
        }
        if (mDividerLine != null) {
            mDividerLine.setVisibility(View.GONE);
        }
        mLinearLayoutBg.setBackgroundResource(R.drawable.new_base_dialog_bg);
        if (mShowContent) {
            mRootContentView.setVisibility(View.VISIBLE);
        }

        if (mShowMsg) {
            mMsgTextView.setVisibility(View.VISIBLE);
        }

        if (!mShowPosBtn && !mShowNegBtn) {
            mPosButton.setText(ResourceUtil.getString(R.string.yes));
            mPosButton.setVisibility(View.VISIBLE);
            mPosButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // IllegalStateException from dismiss is caught and ignored.
                        mDialog.dismiss();
                    } catch (IllegalStateException e) {
                    }
                }
            });
        }

        if (mShowPosBtn && mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
            mNegButton.setVisibility(View.VISIBLE);
        }

        if (mShowPosBtn && !mShowNegBtn) {
            mPosButton.setVisibility(View.VISIBLE);
        }

        if (!mShowPosBtn && mShowNegBtn) {
            mNegButton.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void show() {
        setLayout();
        try {
            // Any exception from showing the dialog is logged rather than passed to the caller.
            mDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "show: ", e);
        }
    }

    public void newShow(){
        setNewLayout();
        try {
            mDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "newShow: ", e);
        }
    }

    @Override
    public boolean isShowing() {
        // Returns false before builder has created the Dialog.
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void dismiss() {
        // Does nothing before builder has run; any exception from dismiss is logged.
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss: ", e);
            }
        }
    }

    /**
     * Implemented by callers that need to react when the countdown ends while the dialog is open.
     * onNext runs before the timer dismisses the dialog.
     */
    public interface OnTimeOutListener {
        void onNext();
    }
}
