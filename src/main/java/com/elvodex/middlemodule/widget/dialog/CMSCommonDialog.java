/*
 * Shows a confirm-style dialog with an optional title, either text content or a caller-supplied
 * view, and up to two buttons. Constructors only store values; onCreate inflates the layout,
 * caches views in init, then picks the titled or untitled section and shows only the buttons whose
 * text is non-empty. Each button click dismisses the dialog and then calls the overridable
 * onClickLeft or onClickRight hook, so subclasses supply the behavior. show only proceeds when the
 * context is an Activity that is not finishing.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvodex.middlemodule.R;

/**
 * 通用dialog
 * <p>
 * 注意，默认点击黑色背景不会消失
 */

public class CMSCommonDialog extends AlertDialog {

    private String mTitle;
    private CharSequence mContent;
    private String mLeft;
    private String mRight;
    /**
     * Gravity applied to text content; the constructors that take a content view leave it at 0.
     */
    private int mContentGravity;
    /**
     * Starts true; when false, the right button is shown but disabled.
     */
    private boolean enableRight = true;
    private Context mContext;
    /**
     * Custom body view, displayed only when the title is non-empty.
     */
    private View mContentView;

    LinearLayout withTitleLLayout;
    LinearLayout withoutTitleLLayout;
    TextView leftTextView;
    TextView rightTextView;
    View lineView;
    TextView titleTextView;
    TextView withoutTitleContentTextView;
    TextView withTitleContentTextView;
    LinearLayout contentView;

    /**
     * No button text is stored, so this form configures no buttons.
     */
    public CMSCommonDialog(Context context, String title, View contentView) {
        super(context, R.style.cmsDialog);
        this.mTitle = title;
        this.mContext = context;
        this.mContentView = contentView;
    }

    /**
     * 下边两个按钮
     *
     * @param title
     * @param content
     * @param left  如果只加一个按钮，就用这个做按钮
     * @param right
     */
    public CMSCommonDialog(Context context, String title, CharSequence content, String left, String right, int gravity) {
        super(context, R.style.cmsDialog);
        this.mTitle = title;
        this.mContent = content;
        this.mLeft = left;
        this.mRight = right;
        this.mContentGravity = gravity;
        this.mContext = context;
    }

    public CMSCommonDialog(Context context, String title, CharSequence content, String left) {
        this(context, title, content, left, null);
    }
    public CMSCommonDialog(Context context, String title, CharSequence content, String left,String right) {
        this(context, title, content, left,right,Gravity.CENTER_HORIZONTAL);
    }
    /**
     * Delegates with horizontally centered text, then replaces the default enabled state of the
     * right button.
     */
    public CMSCommonDialog(Context context, String title, CharSequence content, String left, String right, boolean enableRight) {
        this(context, title, content, left,right,Gravity.CENTER_HORIZONTAL);
        this.enableRight = enableRight;
    }
    public CMSCommonDialog(Context context, CharSequence content, String left) {
        this(context, null, content, left);
    }

    public CMSCommonDialog(Context context, String title, String left, String right, View contentView) {
        super(context, R.style.cmsDialog);
        this.mTitle = title;
        this.mLeft = left;
        this.mRight = right;
        this.mContext = context;
        this.mContentView = contentView;
    }

    public CMSCommonDialog(Context context, String title, String left, String right, View contentView,boolean enableRight) {
        this(context,title,left,right,contentView);
        this.enableRight = enableRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_dialog_common);
        init();
        // Null and empty titles both take the untitled branch, which uses mContent and ignores
        // mContentView.
        if (!TextUtils.isEmpty(mTitle)) {
            withTitleLLayout.setVisibility(View.VISIBLE);
            withoutTitleLLayout.setVisibility(View.GONE);
            titleTextView.setText(mTitle);
            if (mContentView != null) {
                contentView.setVisibility(View.VISIBLE);
                withTitleContentTextView.setVisibility(View.GONE);
                // addView rejects a view that already has a parent, so each content view can back
                // only one dialog at a time.
                contentView.addView(mContentView);
            } else {
                withTitleContentTextView.setText(mContent);
                withTitleContentTextView.setGravity(mContentGravity);
            }
        } else {
            withTitleLLayout.setVisibility(View.GONE);
            withoutTitleLLayout.setVisibility(View.VISIBLE);
            withoutTitleContentTextView.setText(mContent);
            withoutTitleContentTextView.setGravity(mContentGravity);
        }
        //左侧按钮
        if (!TextUtils.isEmpty(mLeft)) {
            TextView tmp = findViewById(R.id.left_textView);
            tmp.setText(mLeft);
            tmp.setVisibility(View.VISIBLE);
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first means the hook runs with this dialog already closed, so the
                    // hook can open another dialog.
                    dismiss();
                    onClickLeft();
                }
            });
        }
        //右侧按钮
        if (!TextUtils.isEmpty(mRight)) {
            TextView tmp = findViewById(R.id.right_textView);
            // A disabled view receives no clicks, so the listener below fires only after
            // setEnableRight(true).
            if (!enableRight){
                tmp.setEnabled(false);
            }
            tmp.setText(mRight);
            tmp.setVisibility(View.VISIBLE);
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    onClickRight();
                }
            });
        }
        //只有左侧按钮时，使用单按钮背景并隐藏分隔线
        if (!TextUtils.isEmpty(mLeft) && TextUtils.isEmpty(mRight)) {
            // For example, left "OK" with right null gives one button that uses the single-button
            // background and no divider line.
            TextView left = findViewById(R.id.left_textView);
            left.setBackgroundResource(R.drawable.dialog_single_btn_selector);
            View line = findViewById(R.id.line_view);
            line.setVisibility(View.GONE);
        }
        // Set on every creation, so tapping outside never closes the dialog; back-key cancel keeps
        // the dialog default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty hooks for subclasses, each called after dismiss when its button is tapped.
     */
    public void onClickLeft() {
    }

    public void onClickRight() {
    }

    /**
     * Must run after setContentView so that these ids resolve in the inflated layout.
     */
    private void init() {
        titleTextView = findViewById(R.id.title_textView);
        withTitleContentTextView = findViewById(R.id.with_title_content_textView);
        withTitleLLayout = findViewById(R.id.with_title_lLayout);
        withoutTitleContentTextView = findViewById(R.id.without_title_content_textView);
        withoutTitleLLayout = findViewById(R.id.without_title_lLayout);
        leftTextView = findViewById(R.id.left_textView);
        lineView = findViewById(R.id.line_view);
        rightTextView = findViewById(R.id.right_textView);
        contentView = findViewById(R.id.content_view);
    }

    /**
     * 是否能点击确认按钮
     *
     * @param enableRight
     */
    public void setEnableRight(boolean enableRight) {
        // rightTextView is assigned only in onCreate, so call this after the dialog has been
        // created.
        this.enableRight = enableRight;
        rightTextView.setEnabled(enableRight);
    }

    @Override
    public void show() {
        // For a non-Activity or finishing Activity context, show silently does nothing and no
        // window is added.
        if (!(mContext instanceof Activity)) {
            return;
        } else if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
    }
}
