/*
 * Builds and shows a pop-up dialog in one of two forms, chosen by whether a picture URL is given.
 * The picture form shows only an image, which Glide loads asynchronously. The text form shows a
 * title, a message and up to two buttons. showTopAdDialog inflates one shared layout, hides the
 * section it doesn't use, and hands the dialog and the matching sub-layout to a private helper
 * that binds views and click handlers. On every tap path (left, right, image, close), the matching
 * TopAdDialogClickEventListener method is called first and the dialog is dismissed after. The
 * caller gets the Dialog back, or null when the activity is null or finishing.
 */
package com.elvodex.middlemodule.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.elvodex.framework.utils.StringUtil
import com.elvodex.middlemodule.R
import com.elvodex.middlemodule.bean.PopWinBtnBean
import com.elvodex.middlemodule.widget.PercentLinearLayout

/**
 * Holds no state of its own; each call builds a new Dialog and new listeners, so nothing is shared
 * between dialogs.
 */
object DialogUtil {

    /**
     * 带图片的弹窗和不带图片的弹窗，带图片的弹窗，只有背景图，没有文字。
     * @param activity activity
     * @param picUrl 图片地址
     * @param title 标题
     * @param msg 消息内容
     * @param leftText 左边按钮文字
     * @param rightText 右边按钮文字
     * @param topAdDialogClickEventListener 回调事件
     * @param leftColor 左边按钮颜色
     * @param rightColor 右边按钮颜色
     * @param gravity  文字常用的对齐方式
     */
    fun showTopAdDialog(activity: Activity?, picUrl: String, title: String, msg: String, leftText: String, rightText: String
                        , topAdDialogClickEventListener: TopAdDialogClickEventListener, leftColor: String = "#1578d8", rightColor: String = "#1578d8"
                        , gravity: Int = Gravity.START): Dialog? {
        // activity为Null或者是activity正在finishing的，不显示
        if (activity == null || activity.isFinishing) {
            return null
        }
        val dialog = Dialog(activity, R.style.cmsPopDialog)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.cms_dialog_main_page_common, null)
        val picLayout = contentView.findViewById<View>(R.id.pop_pic_lLayout) as PercentLinearLayout
        val textLayout = contentView.findViewById<View>(R.id.pop_text_lLayout) as PercentLinearLayout
        dialog.setContentView(contentView)
        // Outside taps do nothing. The back key can still cancel the dialog, because Dialog is
        // cancelable by default, and then no listener method is called.
        dialog.setCanceledOnTouchOutside(false)
        val deleteImageView = contentView.findViewById<View>(R.id.pop_delete_imageView) as ImageView
        // A picUrl for which StringUtil.isNotEmpty holds selects picture mode. For example, picUrl
        // "" selects text mode, which shows the text section and hides the close icon.
        if (StringUtil.isNotEmpty(picUrl)) {
            picLayout.visibility = View.VISIBLE
            textLayout.visibility = View.GONE
            deleteImageView.visibility = View.VISIBLE
            hasImageViewDialog(activity, dialog, picLayout, picUrl, topAdDialogClickEventListener)
        } else {
            picLayout.visibility = View.GONE
            textLayout.visibility = View.VISIBLE
            deleteImageView.visibility = View.GONE
            noImageViewDialog(activity, dialog, textLayout, title, msg, leftText, rightText, topAdDialogClickEventListener, leftColor, rightColor, gravity)
        }
        // The close icon is visible only in picture mode; it reports onCloseClick before
        // dismissing.
        deleteImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                topAdDialogClickEventListener.onCloseClick()
                dialog.dismiss()
            }
        })
        // In picture mode the dialog appears here before the image arrives, and the Glide callback
        // calls show again once the bitmap is ready.
        dialog.show()
        return dialog
    }

    /**
     * 不带图片的弹窗
     * @param dialog 弹窗
     * @param view View
     * @param title 标题
     * @param msg 消息
     * @param leftText 左边按钮文字
     * @param rightText 右边按钮文字
     * @param listener 回调事件
     * @param leftColor 左边按钮颜色
     * @param rightColor 右边按钮颜色
     * @param gravity  文字常用的对齐方式
     */
    private fun noImageViewDialog(activity: Activity?, dialog: Dialog, view: View, title: String, msg: String, leftText: String, rightText: String
                                  , listener: TopAdDialogClickEventListener, leftColor: String, rightColor: String, gravity: Int) {
        val titleTextView = view.findViewById<View>(R.id.pop_text_title_textView) as TextView
        val contentTextView = view.findViewById<View>(R.id.pop_text_content_textView) as TextView
        // 可滚动
        contentTextView.movementMethod = ScrollingMovementMethod()
        val topLayout = view.findViewById<View>(R.id.pop_top_lLayout) as LinearLayout
        val btnsLayout = view.findViewById<View>(R.id.pop_text_btns_lLayout) as LinearLayout
        val line2View = view.findViewById<View>(R.id.line2_view)
        val line4View = view.findViewById<View>(R.id.line4_view)
        val leftTextView = view.findViewById<View>(R.id.left_text_btn_textView) as TextView
        val rightTextView = view.findViewById<View>(R.id.right_text_btn_textView) as TextView
        // Without a title, the content view takes the top-rounded background so the card still has
        // rounded top corners.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = title
        } else {
            // 没有标题时，内容区域使用顶部圆角背景
            contentTextView.setBackgroundResource(R.drawable.bg_white_top_radius)
        }
        // gravity is applied only with a non-empty msg; an empty msg leaves the layout's own text
        // and gravity in place.
        if (!TextUtils.isEmpty(msg)) {
            contentTextView.gravity = gravity
            contentTextView.text = msg
        }
        topLayout.setBackgroundResource(R.drawable.bg_white_top_radius)
        leftTextView.setBackgroundResource(R.drawable.bg_white_left_radius)
        rightTextView.setBackgroundResource(R.drawable.bg_white_right_radius)
        // Color.parseColor throws IllegalArgumentException for strings it can't parse, such as
        // "1578d8" without '#', so a bad leftColor or rightColor fails before anything is shown.
        leftTextView.setTextColor(Color.parseColor(leftColor))
        rightTextView.setTextColor(Color.parseColor(rightColor))
        leftTextView.text = leftText
        rightTextView.text = rightText
        // 如果按钮的内容都为空，就将按钮布局和隔线隐藏起来
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
            btnsLayout.visibility = View.GONE
            line2View.visibility = View.GONE
        }
        // 如果左边按钮为空，将中间的线隐藏起来
        if (TextUtils.isEmpty(leftText)) {
            line4View.visibility = View.GONE
        }
        // The listener runs before dismiss, so it is called while the dialog is still on screen.
        leftTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bean = PopWinBtnBean()
                listener.onLeftClick()
                dialog.dismiss()
            }
        })
        rightTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bean = PopWinBtnBean()
                listener.onRightClick()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * 带图片的弹窗
     * @param dialog 弹窗
     * @param view View
     * @param picUrl 图片链接
     * @param listener 回调事件
     */
    private fun hasImageViewDialog(activity: Activity?, dialog: Dialog, view: View, picUrl: String, listener: TopAdDialogClickEventListener) {
        // Picture mode hides the button scroll view, the button row, its divider and the top
        // background, leaving only the tappable image.
        val bgImageView = view.findViewById<View>(R.id.pop_bg_imageView) as ImageView
        val topBgImageView = view.findViewById<View>(R.id.pop_top_bg_imageView) as ImageView
        val btnsLayout = view.findViewById<View>(R.id.pop_btns_lLayout) as LinearLayout
        val line1View = view.findViewById<View>(R.id.line1_view)
        val btnScrollView = view.findViewById<View>(R.id.btn_scrollView) as ScrollView
        btnScrollView.visibility = View.GONE
        btnsLayout.visibility = View.GONE
        line1View.visibility = View.GONE
        topBgImageView.visibility = View.GONE
        bgImageView.visibility = View.VISIBLE
        // Tapping the image reports onImageClick, then dismisses.
        bgImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onImageClick()
                dialog.dismiss()
            }
        })
        bgImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide.with is only called while the activity is non-null and not finishing.
        if (activity != null && !activity.isFinishing) {
            Glide.with(activity)
                    .load(picUrl)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                            // The displayed bitmap is the result of
                            // ImageUtils.getRoundCornerBitmap(resource, 15, 15), not the raw
                            // download. show is skipped if the activity began finishing while the
                            // load was pending.
                            bgImageView.setImageBitmap(ImageUtils.getRoundCornerBitmap(resource, 15, 15))
                            if (!activity.isFinishing) dialog.show()
                        }
                    })
        }
    }

    /**
     * One callback for each way a user can end the dialog; each one is invoked just before
     * dismiss.
     */
    interface TopAdDialogClickEventListener {
        fun onLeftClick()
        fun onRightClick()
        fun onImageClick()
        fun onCloseClick()
    }

}
