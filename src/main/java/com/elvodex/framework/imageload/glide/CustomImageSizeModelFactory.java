/*
 * Glide model-loader factory that hands back a new CustomImageSizeUrlLoader on each build call, so
 * CustomImageSizeModel values are fetched as InputStreams from their own size-specific URLs;
 * teardown has nothing to free.
 */
package com.elvodex.framework.imageload.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class CustomImageSizeModelFactory implements ModelLoaderFactory<CustomImageSizeModel, InputStream> {
    @Override
    public ModelLoader<CustomImageSizeModel, InputStream> build(Context context, GenericLoaderFactory factories) {
        return new CustomImageSizeUrlLoader(context);
    }

    @Override
    public void teardown() {
    }
}
