/*
 * Loads an image from a model of any type into an ImageView through one Glide request, optionally
 * cropped to a circle. Cross-fade, normal priority and result-only disk caching are fixed, while
 * the placeholder and error drawables come from the caller. A listener forwards Glide's failure
 * and success events to the caller's lambdas and returns false from both, so Glide still sets the
 * error or loaded drawable itself.
 */
package com.talvinia.framework.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.CropCircleTransformation

object ImageLoaderKotlin {
    /**
     * Generates Java overloads that drop trailing defaulted parameters, since Java has no default
     * arguments.
     */
    @JvmOverloads
    fun <T> load(context: Context? = null, imageView: ImageView, url: T, placeholder: Drawable? = null, error: Drawable? = null, isCircle: Boolean = false, successCallback: (() -> Unit) = { }, failCallback: (() -> Unit) = { }) {
        // Without a context no request is made and neither callback runs.
        if (context == null) return
        Glide.with(context).load(url).apply {
            if (isCircle) {
                // Circle cropping takes its bitmaps from Glide's shared bitmap pool.
                bitmapTransform(CropCircleTransformation(Glide.get(context).bitmapPool))
            }
        }
                .crossFade()
                .priority(Priority.NORMAL)
                .fallback(null)
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(object : RequestListener<T, GlideDrawable> {
                    override fun onException(e: Exception?, model: T?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                        failCallback()
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable?, model: T?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean) =
                            //加载完成时调用
                            notifySuccess(resource, model, target, isFromMemoryCache, isFirstResource)

                    /**
                     * 加载完成后的操作
                     * @return true表示glide将不会再设置drawable防止其在请求结束时重新设置drawable（同时也取消了crossFade()效果）
                     */
                    fun notifySuccess(resource: GlideDrawable?, model: Any?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide set the drawable and keep the cross-fade.
                        successCallback()
                        return false
                    }
                })
                .into(imageView)
    }
}
