/*
 * Bridges Glide's base URL loader to CustomImageSizeModel: getUrl casts the incoming model and
 * resolveUrl asks it to build a URL for the target width and height.
 */
package com.elvodex.framework.imageload.glide;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

public class CustomImageSizeUrlLoader extends BaseGlideUrlLoader {
    public CustomImageSizeUrlLoader(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(Object model, int width, int height) {
        // A model of any other type throws ClassCastException here.
        return resolveUrl((CustomImageSizeModel) model, width, height);
    }

    /**
     * Subclasses can override this to change how the URL is chosen per size.
     */
    protected String resolveUrl(CustomImageSizeModel imgModel, int width, int height) {
        return imgModel.buildUrl(width, height);
    }
}
