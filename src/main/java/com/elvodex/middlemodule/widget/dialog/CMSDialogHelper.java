/*
 * Builds and shows a popup dialog from the shared main-page layout, fed either by a string map
 * keyed by the constants declared here or by a PopWinBean. Each entry point inflates the layout,
 * sets the close icon, then picks a text-only section when no picture URL is given and a picture
 * section otherwise. The text-only dialog is shown at once; the picture dialog is shown only after
 * Glide delivers the bitmap, so a failed load leaves it unshown. Button text, backgrounds and
 * colors come from setBtnTextStyle or setPopWinBtnTextStyle, and clicks are routed to
 * CommonDialogClickListener before the dialog is dismissed.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elvodex.middlemodule.R;
import com.elvodex.middlemodule.bean.PopWinBean;
import com.elvodex.middlemodule.bean.PopWinBtnBean;
import com.elvodex.middlemodule.utils.ImageUtils;
import com.elvodex.middlemodule.widget.PercentLinearLayout;
import com.elvodex.middlemodule.widget.PercentRelativeLayout;

import java.util.HashMap;

/**
 * Stateless helper: every member is static, and each call inflates a fresh view tree, so no dialog
 * or view is shared between calls.
 */
public class CMSDialogHelper {

    //弹窗信息配置
    public final static String TITLE = "title";
    /**
     * The constants from here down are keys into the data map passed to showCommonDialog(Activity,
     * HashMap, ...); a missing key reads as null, which TextUtils.isEmpty treats the same as an
     * empty value.
     */
    public final static String MSG = "msg";

    /**
     * A non-empty value under this key selects the picture section and the asynchronous image
     * path; an empty or absent value selects the text-only section.
     */
    public final static String PIC_URL = "picUrl";
    public final static String CONFIRM_BUTTON_TITLE = "confirmButtonTitle";//左/中 按钮的文案
    public final static String CONFIRM_BUTTON_JUMP_URL = "confirmButtonJumpUrl"; //左/中 按钮的跳转url
    public final static String CONFIRM_BUTTON_TITLE_COLOR = "confirmButtonTitleColor";//左/中 按钮文案颜色

    public final static String CANCEL_BUTTON_TITLE = "cancelButtonTitle";//右按钮的文案
    public final static String CANCEL_BUTTON_JUMP_URL = "cancelButtonJumpUrl"; //右按钮的跳转url
    public final static String CANCEL_BUTTON_TITLE_COLOR = "cancelButtonTitleColor";//右按钮文案颜色
    /**
     * Only the exact string "1" (POP_CLOSE_BTN_DISPLAY) makes the close icon visible; "0", any
     * other text, empty or absent all hide it.
     */
    public final static String CLOSE_BUTTON_ICON_STATUS = "closeButtonIconStatus"; //关闭按钮的状态，0不显示图标，1显示图标
    public final static String POP_CLOSE_BTN_DISMISS = "0";
    public final static String POP_CLOSE_BTN_DISPLAY = "1";
    /**
     * Copied into PopWinBtnBean.statCode only by the picture-path click handlers; the text-only
     * path does not forward it.
     */
    public final static String STATCODE =  "statCode";//埋点code
    /**
     * Read by both the left and the right button handlers, so one login flag applies to whichever
     * button is tapped.
     */
    public final static String CONFIRM_BUTTON_CHECK_LOGIN = "confirmButtonCheckLogin";//是否需要登录

    /**
     * 使用统一的弹框展示弹框内容
     * @param onCommonDialogClickListener 按钮点击的回调
     * @return 是否展示成功
     */
    public static boolean showCommonDialog(final Activity activity, final HashMap<String, String> data, final CommonDialogClickListener onCommonDialogClickListener) {
        // A plain Dialog is used here, unlike the PopWinBean overload, so this path has no
        // full-screen switch.
        final Dialog dialog = new Dialog(activity,R.style.cmsPopDialog);
        View popDialogView = LayoutInflater.from(activity).inflate(R.layout.cms_dialog_main_page_common, null);
        final PercentLinearLayout pop_pic_lLayout = (PercentLinearLayout) popDialogView.findViewById(R.id.pop_pic_lLayout);
        final PercentLinearLayout pop_text_lLayout = (PercentLinearLayout) popDialogView.findViewById(R.id.pop_text_lLayout);
        dialog.setContentView(popDialogView);
        // Tapping outside does not dismiss the dialog; the buttons, the close icon when shown, or
        // the picture click handle that.
        dialog.setCanceledOnTouchOutside(false);
        ImageView pop_delete_imageView = (ImageView) popDialogView.findViewById(R.id.pop_delete_imageView);
        // The empty check runs first so the equals call never happens on a null value; for example
        // a value of "0" hides the icon, while "1" shows it.
        if (TextUtils.isEmpty(data.get(CMSDialogHelper.CLOSE_BUTTON_ICON_STATUS)) || !data.get(CMSDialogHelper.CLOSE_BUTTON_ICON_STATUS).equals(CMSDialogHelper.POP_CLOSE_BTN_DISPLAY)){
            pop_delete_imageView.setVisibility(View.GONE);
        }else {
            pop_delete_imageView.setVisibility(View.VISIBLE);
        }
        pop_delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only one of the two sections stays visible; the method's result is whatever the chosen
        // helper returns, and both shown helpers return true.
        if (TextUtils.isEmpty(data.get(PIC_URL))) {
            pop_text_lLayout.setVisibility(View.VISIBLE);
            pop_pic_lLayout.setVisibility(View.GONE);
            return noImageViewDialog(activity, dialog, popDialogView, data, onCommonDialogClickListener);
        } else {
            pop_text_lLayout.setVisibility(View.GONE);
            pop_pic_lLayout.setVisibility(View.VISIBLE);
            return hasImageViewDialog(activity, dialog, popDialogView, data, onCommonDialogClickListener);
        }
    }

    /**
     * 没有图片的弹框
     */
    private static boolean noImageViewDialog(Activity activity, final Dialog dialog, View popDialogView, final HashMap<String, String> data, final CommonDialogClickListener onCommonDialogClickListener) {
        // Fills the text-only section and shows the dialog synchronously. The listener is called
        // without a null check in both button handlers, so callers of the map overload must pass a
        // non-null listener.
        TextView pop_text_title_textView = (TextView) popDialogView.findViewById(R.id.pop_text_title_textView);
        TextView pop_text_content_textView = (TextView) popDialogView.findViewById(R.id.pop_text_content_textView);
        pop_text_content_textView.setMovementMethod(new ScrollingMovementMethod());
        LinearLayout pop_top_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_top_lLayout);
        LinearLayout pop_text_btns_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_text_btns_lLayout);
        View line2_view = popDialogView.findViewById(R.id.line2_view);
        View line4_view = popDialogView.findViewById(R.id.line4_view);
        TextView left_text_btn_textView = (TextView) popDialogView.findViewById(R.id.left_text_btn_textView);
        TextView right_text_btn_textView = (TextView) popDialogView.findViewById(R.id.right_text_btn_textView);

        //开始加载各种属性
        if (!TextUtils.isEmpty(data.get(TITLE))) {
            pop_text_title_textView.setVisibility(View.VISIBLE);
            pop_text_title_textView.setText(data.get(TITLE));
        } else {
            // Without a title the content text becomes the top edge, so it takes the top-radius
            // background instead.
            pop_text_content_textView.setBackgroundResource(R.drawable.bg_white_top_radius);
        }
        if (!TextUtils.isEmpty(data.get(MSG))) {
            pop_text_content_textView.setText(data.get(MSG));
        }
        // This must run before setBtnTextStyle: when there are no buttons but there is text, that
        // call replaces this top-radius background with the all-radius one.
        pop_top_lLayout.setBackgroundResource(R.drawable.bg_white_top_radius); //设置背景
        // The scroll-view argument is null here, so in the no-button case only the top layout gets
        // a new background.
        setBtnTextStyle(pop_top_lLayout, null, left_text_btn_textView, right_text_btn_textView, data);
        //根据按钮属性是否展示按钮
        if (TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) && TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {
            pop_text_btns_lLayout.setVisibility(View.GONE);
            line2_view.setVisibility(View.GONE);
        }
        // line4_view depends on the cancel title alone, so a lone confirm button hides it while a
        // lone cancel button keeps it.
        if (TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {
            line4_view.setVisibility(View.GONE);
        }

        // The callback receives a new PopWinBtnBean built from the map at click time, so changes
        // to the map after showing are still seen.
        left_text_btn_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWinBtnBean popWinBtnBean = new PopWinBtnBean();
                popWinBtnBean.jumpUrl = data.get(CONFIRM_BUTTON_JUMP_URL);
                popWinBtnBean.checkLogin = data.get(CONFIRM_BUTTON_CHECK_LOGIN);
                onCommonDialogClickListener.onLeftClick(popWinBtnBean);
                dialog.dismiss();
            }
        });
        right_text_btn_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWinBtnBean popWinBtnBean = new PopWinBtnBean();
                popWinBtnBean.jumpUrl = data.get(CANCEL_BUTTON_JUMP_URL);
                // The right button reuses the confirm key for checkLogin; there is no separate
                // cancel login key.
                popWinBtnBean.checkLogin = data.get(CONFIRM_BUTTON_CHECK_LOGIN);
                onCommonDialogClickListener.onRightClick(popWinBtnBean);
                dialog.dismiss();
            }
        });
        // Shown immediately because nothing here waits on a network load; the true result means
        // show() was called.
        dialog.show();
        return true;
    }

    /**
     * 有图片的弹框，图片加载完成后展示
     */
    private static boolean hasImageViewDialog(Activity activity, final Dialog dialog, View popDialogView, final HashMap<String, String> data, final CommonDialogClickListener onCommonDialogClickListener) {
        // Fills the picture section and starts an asynchronous Glide load; the dialog is shown
        // only from the load callback.
        ImageView pop_bg_imageView = (ImageView)popDialogView.findViewById(R.id.pop_bg_imageView);
        ImageView pop_top_bg_imageView =(ImageView) popDialogView.findViewById(R.id.pop_top_bg_imageView);
        TextView pop_title_textView = (TextView) popDialogView.findViewById(R.id.pop_title_textView);
        TextView pop_content_textView = (TextView) popDialogView.findViewById(R.id.pop_content_textView);
        LinearLayout pop_btns_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_btns_lLayout);
        View line1_view = popDialogView.findViewById(R.id.line1_view);
        View line3_view = popDialogView.findViewById(R.id.line3_view);
        TextView left_btn_textView = (TextView) popDialogView.findViewById(R.id.left_btn_textView);
        TextView right_btn_textView = (TextView) popDialogView.findViewById(R.id.right_btn_textView);
        ScrollView btn_scrollView = (ScrollView) popDialogView.findViewById(R.id.btn_scrollView);
        // Here the top layout argument is null, so in the no-button case with text only the scroll
        // view gets the bottom-radius background.
        setBtnTextStyle(null, btn_scrollView, left_btn_textView, right_btn_textView, data);
        //开始加载各种属性
        if (TextUtils.isEmpty(data.get(TITLE)) && TextUtils.isEmpty(data.get(MSG))) {
            // The scroll view holding title and message disappears only when both are empty,
            // leaving a picture-only layout.
            btn_scrollView.setVisibility(View.GONE);
        }
        //根据按钮属性是否展示按钮
        if (TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) && TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {
            pop_btns_lLayout.setVisibility(View.GONE);
            line1_view.setVisibility(View.GONE);
        }
        // line3_view stays only when both buttons have titles; with zero or one button it is
        // hidden.
        if (TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) || TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {
            line3_view.setVisibility(View.GONE);
        }
        // Unlike the text-only path, these handlers also copy statCode into the bean before
        // calling the listener.
        left_btn_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWinBtnBean popWinBtnBean = new PopWinBtnBean();
                popWinBtnBean.jumpUrl = data.get(CONFIRM_BUTTON_JUMP_URL);
                popWinBtnBean.checkLogin = data.get(CONFIRM_BUTTON_CHECK_LOGIN);
                popWinBtnBean.statCode = data.get(STATCODE);
                onCommonDialogClickListener.onLeftClick(popWinBtnBean);
                dialog.dismiss();
            }
        });
        right_btn_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWinBtnBean popWinBtnBean = new PopWinBtnBean();
                popWinBtnBean.jumpUrl = data.get(CANCEL_BUTTON_JUMP_URL);
                popWinBtnBean.checkLogin = data.get(CONFIRM_BUTTON_CHECK_LOGIN);
                popWinBtnBean.statCode = data.get(STATCODE);
                onCommonDialogClickListener.onRightClick(popWinBtnBean);
                dialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(data.get(TITLE))) {
            pop_title_textView.setVisibility(View.VISIBLE);
            pop_title_textView.setText(data.get(TITLE));
        }
        if (!TextUtils.isEmpty(data.get(MSG))) {
            pop_content_textView.setText(data.get(MSG));
        }
        //是否显示title、msg
        if (TextUtils.isEmpty(data.get(TITLE)) && TextUtils.isEmpty(data.get(MSG))) {
            pop_top_bg_imageView.setVisibility(View.GONE);
            pop_bg_imageView.setVisibility(View.VISIBLE);
        } else {
            pop_bg_imageView.setVisibility(View.GONE);
            pop_top_bg_imageView.setVisibility(View.VISIBLE);
        }
        // The full picture acts as a link only in the picture-only layout; pop_top_bg_imageView
        // gets no click handler.
        pop_bg_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing confirm-title key stops here even if a jump URL exists. Example: title
                // "" and cancel absent with jump URL "x" passes both checks and calls onPicJump;
                // confirm title absent with the same URL does nothing.
                if (data.get(CONFIRM_BUTTON_TITLE) == null) {
                    return;
                }
                // The jump fires only when there are no button titles and the confirm jump URL is
                // non-empty, so a picture with buttons does not act as a link.
                if (TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) && TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE)) && !TextUtils.isEmpty(data.get(CONFIRM_BUTTON_JUMP_URL))) {
                    PopWinBtnBean popWinBtnBean = new PopWinBtnBean();
                    popWinBtnBean.jumpUrl = data.get(CONFIRM_BUTTON_JUMP_URL);
                    popWinBtnBean.checkLogin = data.get(CONFIRM_BUTTON_CHECK_LOGIN);
                    popWinBtnBean.statCode = data.get(STATCODE);
                    onCommonDialogClickListener.onPicJump(popWinBtnBean);
                    dialog.dismiss();
                }
            }
        });
        // Skipping the memory cache makes each call load the bitmap again from disk cache or the
        // network; nothing here handles a failed load, so on failure show() is never called.
        Glide.with(activity)
                .load(data.get(PIC_URL)) //是服务器上的一个图片url地址
                .asBitmap()
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //把获取到的图片，直接显示在ImageView上
                        if (TextUtils.isEmpty(data.get(TITLE)) && TextUtils.isEmpty(data.get(MSG))) {
                            if (TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) && TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {
                                pop_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 15));
                            } else {
                                pop_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 3));
                            }

                        } else {
                            pop_top_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 3));
                        }
                        // The callback arrives after a delay, so the activity may be finishing by
                        // then; showing is skipped in that case.
                        if (activity != null && !activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                });
        // Returns true as soon as the load is queued, before the dialog is visible, so true does
        // not mean the dialog appeared.
        return true;
    }



    /**设置按钮的文案、背景和颜色
     */
    private static void setBtnTextStyle(LinearLayout pop_top_bg_lLayout, ScrollView pop_text_btns_lLayout, TextView left_text_btn_textView, TextView right_text_btn_textView, HashMap<String, String> data) {
        // Picks one of four cases by which button titles are non-empty, returning after the first
        // match. Both titles give left and right radius backgrounds; one title gives that button
        // the bottom radius and hides the other; no titles but some text styles whichever
        // container is non-null; no titles and no text changes nothing.
        if (!TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE)) && !TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {//左右显示
            //设置按钮的背景色
            left_text_btn_textView.setBackgroundResource(R.drawable.bg_white_left_radius);
            left_text_btn_textView.setText(data.get(CONFIRM_BUTTON_TITLE));

            right_text_btn_textView.setBackgroundResource(R.drawable.bg_white_right_radius);
            right_text_btn_textView.setText(data.get(CANCEL_BUTTON_TITLE));

            // Color.parseColor throws on null or unparseable input and the exception is ignored,
            // leaving the layout's default color. Both calls share one try, so a bad left color
            // also skips setting the right color.
            try {
                left_text_btn_textView.setTextColor(Color.parseColor(data.get(CONFIRM_BUTTON_TITLE_COLOR)));
                right_text_btn_textView.setTextColor(Color.parseColor(data.get(CANCEL_BUTTON_TITLE_COLOR)));
            } catch (Exception e) {

            }
            return;
        }

        // Only the confirm title is set here, so the left view is the sole button and takes the
        // bottom radius.
        if (!TextUtils.isEmpty(data.get(CONFIRM_BUTTON_TITLE))) {//单按钮展示
            //设置按钮的背景色
            left_text_btn_textView.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            left_text_btn_textView.setText(data.get(CONFIRM_BUTTON_TITLE));
            right_text_btn_textView.setVisibility(View.GONE);
            try {
                left_text_btn_textView.setTextColor(Color.parseColor(data.get(CONFIRM_BUTTON_TITLE_COLOR)));

            } catch (Exception e) {

            }
            return;
        }

        // Only the cancel title is set: the right view stays and takes the bottom radius, and the
        // left view is hidden.
        if (!TextUtils.isEmpty(data.get(CANCEL_BUTTON_TITLE))) {//单按钮展示
            //设置按钮的背景色
            left_text_btn_textView.setVisibility(View.GONE);

            right_text_btn_textView.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            right_text_btn_textView.setText(data.get(CANCEL_BUTTON_TITLE));
            try {
                right_text_btn_textView.setTextColor(Color.parseColor(data.get(CANCEL_BUTTON_TITLE_COLOR)));

            } catch (Exception e) {

            }
            return;
        }
        // With no buttons the text block forms the bottom of the card, so the scroll view gets the
        // bottom radius or the top layout gets the all-radius background.
        if (!TextUtils.isEmpty(data.get(TITLE)) || !TextUtils.isEmpty(data.get(MSG))) {//未集按钮展示
            //设置按钮的背景色
            if (pop_text_btns_lLayout != null){
                pop_text_btns_lLayout.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            }
            if (pop_top_bg_lLayout != null){
                pop_top_bg_lLayout.setBackgroundResource(R.drawable.bg_white_all_radius);
            }
            return;
        }

    }


    /**
     * 设置按钮的文案、背景和颜色
     */
    private static void setPopWinBtnTextStyle(LinearLayout pop_top_bg_lLayout, ScrollView pop_text_btns_lLayout, TextView left_text_btn_textView, TextView right_text_btn_textView, PopWinBean data) {
        // Same four-case logic as setBtnTextStyle, but reading PopWinBean. A null button object
        // counts the same as an empty title, and the color comes from that object's color field.
        if (data.confirmButtonTitle != null && !TextUtils.isEmpty(data.confirmButtonTitle.title) && data.cancelButtonTitle != null && !TextUtils.isEmpty(data.cancelButtonTitle.title)) {//左右显示
            //设置按钮的背景色
            left_text_btn_textView.setBackgroundResource(R.drawable.bg_white_left_radius);
            left_text_btn_textView.setText(data.confirmButtonTitle.title);

            right_text_btn_textView.setBackgroundResource(R.drawable.bg_white_right_radius);
            right_text_btn_textView.setText(data.cancelButtonTitle.title);

            try {
                left_text_btn_textView.setTextColor(Color.parseColor(data.confirmButtonTitle.color));
                right_text_btn_textView.setTextColor(Color.parseColor(data.cancelButtonTitle.color));
            } catch (Exception e) {

            }
            return;
        }

        if (data.confirmButtonTitle != null && !TextUtils.isEmpty(data.confirmButtonTitle.title)) {//只现实左按钮
            //设置按钮的背景色
            left_text_btn_textView.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            left_text_btn_textView.setText(data.confirmButtonTitle.title);
            right_text_btn_textView.setVisibility(View.GONE);
            try {
                left_text_btn_textView.setTextColor(Color.parseColor(data.confirmButtonTitle.color));

            } catch (Exception e) {

            }
            return;
        }

        if (data.cancelButtonTitle != null && !TextUtils.isEmpty(data.cancelButtonTitle.title)) {//单按钮展示
            //设置按钮的背景色
            left_text_btn_textView.setVisibility(View.GONE);

            right_text_btn_textView.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            right_text_btn_textView.setText(data.cancelButtonTitle.title);
            try {
                right_text_btn_textView.setTextColor(Color.parseColor(data.cancelButtonTitle.color));

            } catch (Exception e) {

            }
            return;
        }
        // Checks the bean's title and text fields, the counterparts of the TITLE and MSG map keys.
        if (!TextUtils.isEmpty(data.title) || !TextUtils.isEmpty(data.text)) {//未集按钮展示
            //设置按钮的背景色
            if (pop_text_btns_lLayout != null){
                pop_text_btns_lLayout.setBackgroundResource(R.drawable.bg_white_bottom_radius);
            }
            if (pop_top_bg_lLayout != null){
                pop_top_bg_lLayout.setBackgroundResource(R.drawable.bg_white_all_radius);
            }
            return;
        }

    }




    /**
     * 使用统一的弹框展示弹框内容
     *
     * @param onCommonDialogClickListener 按钮点击的回调
     */
    public static void showCommonDialog(final Activity activity, final PopWinBean popupWin, final CommonDialogClickListener onCommonDialogClickListener) {
        // The try covers only the setup done in this call; the click handlers and the Glide
        // callback run later, outside it.
        try {
            // CMSFullScreenDialog is used here because the picture-only, no-button case calls
            // setFullScreen(true) on it after the image loads.
            final CMSFullScreenDialog dialog = new CMSFullScreenDialog(activity, R.style.cmsPopDialog);
            View popDialogView = LayoutInflater.from(activity).inflate(R.layout.cms_dialog_main_page_common, null);
            final PercentLinearLayout pop_pic_lLayout = (PercentLinearLayout) popDialogView.findViewById(R.id.pop_pic_lLayout);
            final PercentLinearLayout pop_text_lLayout = (PercentLinearLayout) popDialogView.findViewById(R.id.pop_text_lLayout);
            dialog.setContentView(popDialogView);
            dialog.setCanceledOnTouchOutside(false);
            ImageView pop_delete_imageView = (ImageView) popDialogView.findViewById(R.id.pop_delete_imageView);
            // Same rule as the map overload: only closeButtonIconStatus equal to "1" shows the
            // close icon.
            if (TextUtils.isEmpty(popupWin.closeButtonIconStatus) || !popupWin.closeButtonIconStatus.equals(CMSDialogHelper.POP_CLOSE_BTN_DISPLAY)) {
                pop_delete_imageView.setVisibility(View.GONE);
            } else {
                pop_delete_imageView.setVisibility(View.VISIBLE);
            }
            pop_delete_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Builds the text-only section inline with the same steps as noImageViewDialog,
            // reading the bean instead of the map.
            if (TextUtils.isEmpty(popupWin.picUrl)) {
                pop_text_lLayout.setVisibility(View.VISIBLE);
                pop_pic_lLayout.setVisibility(View.GONE);
                TextView pop_text_title_textView = (TextView) popDialogView.findViewById(R.id.pop_text_title_textView);
                TextView pop_text_content_textView = (TextView) popDialogView.findViewById(R.id.pop_text_content_textView);
                pop_text_content_textView.setMovementMethod(new ScrollingMovementMethod());
                LinearLayout pop_top_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_top_lLayout);
                LinearLayout pop_text_btns_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_text_btns_lLayout);
                View line2_view = popDialogView.findViewById(R.id.line2_view);
                View line4_view = popDialogView.findViewById(R.id.line4_view);
                TextView left_text_btn_textView = (TextView) popDialogView.findViewById(R.id.left_text_btn_textView);
                TextView right_text_btn_textView = (TextView) popDialogView.findViewById(R.id.right_text_btn_textView);

                //开始加载各种属性
                if (!TextUtils.isEmpty(popupWin.title)) {
                    pop_text_title_textView.setVisibility(View.VISIBLE);
                    pop_text_title_textView.setText(popupWin.title);
                } else {
                    pop_text_content_textView.setBackgroundResource(R.drawable.bg_white_top_radius);
                }
                if (!TextUtils.isEmpty(popupWin.text)) {
                    pop_text_content_textView.setText(popupWin.text);
                }
                pop_top_lLayout.setBackgroundResource(R.drawable.bg_white_top_radius); //设置背景
                // Called after the top-radius background is set, so the no-button, has-text case
                // can replace it with the all-radius one.
                setPopWinBtnTextStyle(pop_top_lLayout, null, left_text_btn_textView, right_text_btn_textView, popupWin);
                //根据按钮属性是否展示按钮
                if ((popupWin.confirmButtonTitle == null || TextUtils.isEmpty(popupWin.confirmButtonTitle.title)) && (popupWin.cancelButtonTitle == null || TextUtils.isEmpty(popupWin.cancelButtonTitle.title))) {
                    pop_text_btns_lLayout.setVisibility(View.GONE);
                    line2_view.setVisibility(View.GONE);
                }
                if (popupWin.cancelButtonTitle == null || TextUtils.isEmpty(popupWin.cancelButtonTitle.title)) {
                    line4_view.setVisibility(View.GONE);
                }

                left_text_btn_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onCommonDialogClickListener != null) {
                            // The bean's own button object is passed through rather than a new
                            // bean, and the listener may be null here, in which case the click
                            // only dismisses.
                            onCommonDialogClickListener.onLeftClick(popupWin.confirmButtonTitle);
                        }
                        dialog.dismiss();
                    }
                });
                right_text_btn_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommonDialogClickListener != null) {
                            onCommonDialogClickListener.onRightClick(popupWin.cancelButtonTitle);
                        }
                        dialog.dismiss();
                    }
                });
                // Text-only dialogs are shown immediately, with no check on whether the activity
                // is finishing.
                dialog.show();
            } else {
                final ImageView pop_bg_imageView = (ImageView) popDialogView.findViewById(R.id.pop_bg_imageView);
                final ImageView pop_top_bg_imageView = (ImageView) popDialogView.findViewById(R.id.pop_top_bg_imageView);

                pop_text_lLayout.setVisibility(View.GONE);
                pop_pic_lLayout.setVisibility(View.VISIBLE);
                TextView pop_title_textView = (TextView) popDialogView.findViewById(R.id.pop_title_textView);
                TextView pop_content_textView = (TextView) popDialogView.findViewById(R.id.pop_content_textView);
                LinearLayout pop_btns_lLayout = (LinearLayout) popDialogView.findViewById(R.id.pop_btns_lLayout);
                View line1_view = popDialogView.findViewById(R.id.line1_view);
                View line3_view = popDialogView.findViewById(R.id.line3_view);
                TextView left_btn_textView = (TextView) popDialogView.findViewById(R.id.left_btn_textView);
                TextView right_btn_textView = (TextView) popDialogView.findViewById(R.id.right_btn_textView);
                ScrollView btn_scrollView = (ScrollView) popDialogView.findViewById(R.id.btn_scrollView);
                setPopWinBtnTextStyle(null, btn_scrollView, left_btn_textView, right_btn_textView, popupWin);
                //开始加载各种属性
                if (TextUtils.isEmpty(popupWin.title) && TextUtils.isEmpty(popupWin.text)) {
                    btn_scrollView.setVisibility(View.GONE);
                }
                //根据按钮属性是否展示按钮
                if ((popupWin.confirmButtonTitle == null || TextUtils.isEmpty(popupWin.confirmButtonTitle.title)) && (popupWin.cancelButtonTitle == null || TextUtils.isEmpty(popupWin.cancelButtonTitle.title))) {
                    pop_btns_lLayout.setVisibility(View.GONE);
                    line1_view.setVisibility(View.GONE);
                }
                // line3_view is hidden unless both button objects exist and both titles are
                // non-empty.
                if (popupWin.cancelButtonTitle == null || TextUtils.isEmpty(popupWin.cancelButtonTitle.title) || popupWin.confirmButtonTitle == null || TextUtils.isEmpty(popupWin.confirmButtonTitle.title)) {
                    line3_view.setVisibility(View.GONE);
                }
                left_btn_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommonDialogClickListener != null) {
                            onCommonDialogClickListener.onLeftClick(popupWin.confirmButtonTitle);
                        }
                        dialog.dismiss();
                    }
                });
                right_btn_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCommonDialogClickListener != null) {
                            onCommonDialogClickListener.onRightClick(popupWin.cancelButtonTitle);
                        }
                        dialog.dismiss();
                    }
                });
                if (!TextUtils.isEmpty(popupWin.title)) {
                    pop_title_textView.setVisibility(View.VISIBLE);
                    pop_title_textView.setText(popupWin.title);
                }
                if (!TextUtils.isEmpty(popupWin.text)) {
                    pop_content_textView.setText(popupWin.text);
                }
                //是否显示title、msg
                if (TextUtils.isEmpty(popupWin.title) && TextUtils.isEmpty(popupWin.text)) {
                    pop_top_bg_imageView.setVisibility(View.GONE);
                    pop_bg_imageView.setVisibility(View.VISIBLE);
                } else {
                    pop_bg_imageView.setVisibility(View.GONE);
                    pop_top_bg_imageView.setVisibility(View.VISIBLE);
                }
                // Picture-only link: it needs a non-null confirm object with an empty title, no
                // usable cancel title, and a non-empty jumpUrl. For example, confirm {title "",
                // jumpUrl "x"} with cancel null calls onPicJump.
                pop_bg_imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //C端无跳链就点击无反应
                        if (popupWin.confirmButtonTitle == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(popupWin.confirmButtonTitle.title) && (popupWin.cancelButtonTitle == null
                                || TextUtils.isEmpty(popupWin.cancelButtonTitle.title)) && !TextUtils.isEmpty(popupWin.confirmButtonTitle.jumpUrl)) {
                            // Here the dialog is dismissed before the listener runs, the reverse
                            // of the map overload's picture click.
                            dialog.dismiss();
                            if (onCommonDialogClickListener != null) {
                                onCommonDialogClickListener.onPicJump(popupWin.confirmButtonTitle);
                            }
                        }
                    }
                });
                // The bitmap is loaded fresh, bypassing the memory cache, and the dialog is shown
                // only from onResourceReady.
                Glide.with(activity)
                        .load(popupWin.picUrl) //是服务器上的一个图片url地址
                        .asBitmap()
                        .skipMemoryCache(true)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                //把获取到的图片，直接显示在ImageView上
                                if (TextUtils.isEmpty(popupWin.title) && TextUtils.isEmpty(popupWin.text)) {
                                    // Without text, the presence of any button decides the
                                    // rounding: 15 and 3 with a button, 15 and 15 with none.
                                    if ((popupWin.confirmButtonTitle != null && !TextUtils.isEmpty(popupWin.confirmButtonTitle.title)) || (popupWin.cancelButtonTitle != null && !TextUtils.isEmpty(popupWin.cancelButtonTitle.title))) {
                                        pop_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 3));
                                    } else {
                                        pop_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 15));
                                        // In the picture-only, no-button case the image and its
                                        // container are switched to MATCH_PARENT with FIT_CENTER
                                        // scaling, and the dialog goes full screen, so the picture
                                        // fills the dialog.
                                        pop_bg_imageView.setLayoutParams(new PercentLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        pop_bg_imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                        pop_pic_lLayout.setLayoutParams(new PercentRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        dialog.setFullScreen(true);
                                    }

                                } else {
                                    pop_top_bg_imageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 3));
                                }
                                // The activity is checked for null and for finishing only at this
                                // point, because the load is asynchronous and the screen may be
                                // closing by the time it completes.
                                if (activity != null && !activity.isFinishing()) {
                                    dialog.show();
                                }
                            }
                        });

            }
        } catch (Exception e) {
            // Setup failures such as a null bean or a missing view are only printed; the caller
            // gets no signal, and this overload returns nothing.
            e.printStackTrace();
        }

    }

}
