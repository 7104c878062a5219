/*
 * A lazily created singleton that wraps Glide request builders. The numbered load methods all lead
 * to load12, which picks a GIF or drawable request from the path, applies an optional
 * transformation, placeholder, error drawable and listener, and loads into either an ImageView or
 * a SimpleTarget. Other methods deliver bitmaps to callbacks, clear Glide's memory and disk
 * caches, resize a view to an aspect ratio, and look up a cached file in a DiskLruCache under the
 * app cache directory.
 */
package com.elvodex.framework.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.elvodex.framework.imageload.glide.OriginalKey;
import com.elvodex.framework.imageload.glide.SafeKeyGenerator;
import com.elvodex.framework.network.kotlin.thread.RxJavaThreadManager;
import com.elvodex.framework.utils.ContextUtil;

import java.io.File;

public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }


    /**
     * Double-checked creation: the lock is taken only while instance is still null, and is checked
     * again inside it.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the other entry points, this one catches any exception thrown while building the
     * request.
     */
    public void load15(Context context, ImageView into, Object path) {
        if (context == null) return;
        try {
            load11(context, into, null, path, null, null, 0, null);
        } catch (Exception e) {
        }
    }

    public void load13(Context context, ImageView into, Object path, Drawable placeholder, Drawable error, float roundRadius) {
        load11(context, into, null, path, placeholder, error, roundRadius, null);
    }

    public void load11(Context context, ImageView into, SimpleTarget to, Object path, Drawable placeholder, Drawable error, float roundRadius, final RequestListener listener) {
        // A positive radius wraps the load in a GlideRoundTransform keyed by the path's hashCode
        // followed by the radius; for example a path hashing to 42 with radius 8.0 gives "428.0".
        // Zero or a negative radius means no transformation. With a positive radius, path must be
        // non-null, since hashCode is called before load12's null check.
        load12(context, into, to, path, placeholder, error, roundRadius > 0 ? new GlideRoundTransform(context, roundRadius, String.valueOf(path.hashCode()) + String.valueOf(roundRadius)) : null, listener);
    }

    public void load14(Context context, ImageView into, Object path, BitmapTransformation transformation) {
        load12(context, into, null, path, null, null, transformation, null);
    }

    public void load10(Context context, Object path, BitmapTransformation transformation, SimpleTarget to) {
        load12(context, null, to, path, null, null, transformation, null);
    }

    public void load12(Context context, ImageView into, SimpleTarget to, Object path, Drawable placeholder, Drawable error, BitmapTransformation transformation, final RequestListener listener) {
        // Null context, null path and empty string paths return at once, without notifying any
        // listener.
        if (context == null) return;
        if (path == null || (path instanceof String && TextUtils.isEmpty((String) path))) return;
        RequestListener mListener = listener;
        // Without a caller listener, a default one prints load failures. Both of its methods
        // return false, so Glide still goes on with its own error and resource handling.
        if (listener == null) {
            mListener = new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    Log.e("dasdadad", "model=" + model + " target=" + target);
                    e.printStackTrace();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            };
        }
        GenericRequestBuilder builder;
        // Only String paths ending in ".gif", checked case-sensitively, load as GIFs with SOURCE
        // disk caching. They get no transformation or cross-fade; other models such as a File or
        // Uri take the drawable branch with RESULT caching.
        if (path instanceof String && ((String) path).endsWith(".gif")) {
            builder = Glide.with(context.getApplicationContext()).load(path).asGif();
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        } else {
            builder = Glide.with(context.getApplicationContext()).load(path);
            if (transformation != null) {
                builder = ((DrawableTypeRequest) builder).transform(transformation);
            }
            ((DrawableTypeRequest) builder).crossFade();
            ((DrawableTypeRequest) builder).diskCacheStrategy(DiskCacheStrategy.RESULT);
        }

        // Options shared by both branches; placeholder and error are passed through even when they
        // are null.
        builder
                .priority(Priority.NORMAL)
                .fallback(null)
                .placeholder(placeholder)
                .error(error)
                .listener(mListener);
        // An ImageView target takes precedence; if neither target is given, the request is built
        // but never started.
        if (into != null) {
            builder.into(into);
        } else if (to != null) {
            builder.into(to);
        }
    }

    /**
     * Delivers the decoded bitmap asynchronously through the listener. No failure callback is
     * overridden, so the listener hears only of successes; the one-element array just holds the
     * result inside the anonymous target.
     */
    public void loadBitmap(Context context, final String url, final GetBitmapListener listener) {
        if (context == null) return;
        final Bitmap[] holder = new Bitmap[1];
        Glide.with(context.getApplicationContext())
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder[0] = resource;
                        if (listener != null && holder[0] != null) {
                            listener.onBitmapLoaded(holder[0]);
                        }
                    }
                });
    }

    public void clearMemory2(Context context) {
        if (context == null) return;
        // Runs on the calling thread; Glide requires clearMemory to be called on the main thread.
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    public void clearDiskCache2(final Context context) {
        if (context == null) return;
        // Clearing the disk cache is handed to RxJavaThreadManager because Glide requires
        // clearDiskCache to run off the main thread.
        RxJavaThreadManager.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        });
    }

    public void clearCache(Context context) {
        if (context == null) return;
        clearDiskCache2(context);
        clearMemory2(context);
    }

    public void loadOriginalBitmap(Context context, final String url, final ImageLoaderCallBack callback) {
        if (context == null) return;
        // SIZE_ORIGINAL keeps the bitmap at its source size instead of fitting a view, and the
        // callback receives its pixel width and height with it.
        Glide.with(context.getApplicationContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                        if (callback != null) {
                            callback.onBitmapLoaded(bitmap, bitmap.getWidth(), bitmap.getHeight());
                        }
                    }
                });
    }

    public interface GetBitmapListener {
        void onBitmapLoaded(Bitmap bitmap);

    }

    public interface LoadSuccessListener {
        void onLoadSuccess();
    }


    public interface ImageLoaderCallBack {
        void onBitmapLoaded(Bitmap bitmap, int width, int height);
    }


    public ImageView resizeView(ImageView view, int width, int height, int targetWidth) {
        ViewGroup.LayoutParams parent = view.getLayoutParams();
        // Keeps the width to height ratio at targetWidth with integer division; for example
        // 400x300 scaled to 200 gives 200 * 300 / 400 = 150. width must be non-zero, and a large
        // targetWidth * height can overflow int.
        int targetHeight = targetWidth * height / width;
        if (null != parent) {
            // Existing layout params are edited in place, so their subclass type and margins are
            // kept.
            ViewGroup.LayoutParams layoutParams = parent;
            layoutParams.width = targetWidth;
            layoutParams.height = targetHeight;
            view.setLayoutParams(layoutParams);
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(targetWidth, targetHeight));
        }
        return view;
    }

    public File getCacheFile(String imgPath) {

        // Builds a key from the path and an empty signature through OriginalKey and
        // SafeKeyGenerator, then looks it up in a DiskLruCache opened on
        // "image_manager_disk_cache" under the app cache dir with a 262144000-byte (250 MB) limit.
        OriginalKey originalKey = new OriginalKey(imgPath, EmptySignature.obtain());
        String cacheKey = new SafeKeyGenerator().getSafeKey(originalKey);
        DiskLruCache diskLruCache = null;
        try {
            diskLruCache = DiskLruCache.open(new File(ContextUtil.getContext().getCacheDir(), "image_manager_disk_cache"), 1, 1, 250 * 1024 * 1024);
            DiskLruCache.Value tmp = diskLruCache.get(cacheKey);
            // Returns the first cached file for the key, or null when the key is absent or opening
            // fails; the finally block closes the cache on every path, including after a hit.
            if (tmp != null) {
                return tmp.getFile(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (diskLruCache != null) {
                try {
                    diskLruCache.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
