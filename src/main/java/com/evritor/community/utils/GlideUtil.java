/*
 * Loads images into ImageViews with Glide 3, with overloads for Activity, Fragment or Context,
 * because the object given to Glide.with decides which lifecycle pauses and cancels the request.
 * An empty or null URI falls back to the default drawable resource, while a real URI gets that
 * resource as its placeholder and error image. Shorter overloads fill in DiskCacheStrategy.ALL
 * with animation on, then delegate to the full forms. The round, circle and listener variants add
 * a transformation or a completion callback to the same pattern.
 */
package com.evritor.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.ixdatec.community.office.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    /**
     * 设置图片view
     */
    public static void loadPic(Activity root, String uri, ImageView imageview,
                               int defaultImgId, DiskCacheStrategy cacheStrategy,
                               boolean dontAnime) {
        // TextUtils.isEmpty covers both null and "". With no URI the local resource id is itself
        // the image, so no placeholder or cache strategy applies.
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            // The two chains differ only in dontAnimate(), which turns off Glide's default
            // transition into the loaded image.
            if (!dontAnime) {
                Glide.with(root).load(uri).placeholder(defaultImgId)
                        .error(defaultImgId)
                        .diskCacheStrategy(cacheStrategy).into(imageview);
            } else {
                Glide.with(root).load(uri).placeholder(defaultImgId)
                        .error(defaultImgId).dontAnimate()
                        .diskCacheStrategy(cacheStrategy).into(imageview);
            }
        }
    }


    /**
     * 设置图片view
     */
    public static void loadPic(Fragment root, String uri, ImageView imageview, int defaultImgId, DiskCacheStrategy cacheStrategy,
                               boolean dontAnime) {
        // Same branches as the Activity form; binding to the Fragment makes the request follow the
        // fragment's own lifecycle.
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            if (!dontAnime) {
                Glide.with(root).load(uri).placeholder(defaultImgId).error(defaultImgId).diskCacheStrategy(cacheStrategy).into(imageview);
            } else {
                Glide.with(root).load(uri).placeholder(defaultImgId).error(defaultImgId).dontAnimate().diskCacheStrategy(cacheStrategy).into(imageview);
            }
        }
    }

    /**
     * 设置图片view
     */
    public static void loadPic(Context root, String uri, ImageView imageview,
                               int defaultImgId, DiskCacheStrategy cacheStrategy,
                               boolean dontAnime) {
        // Glide.with(Context) takes its lifecycle from the context itself, so an application
        // context ties the request to the whole application.
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            if (!dontAnime) {
                Glide.with(root).load(uri).placeholder(defaultImgId)
                        .error(defaultImgId)
                        .diskCacheStrategy(cacheStrategy).into(imageview);
            } else {
                Glide.with(root).load(uri).placeholder(defaultImgId).error(defaultImgId).dontAnimate().diskCacheStrategy(cacheStrategy).into(imageview);
            }
        }

    }

    public static void loadPic(Activity root, String uri, ImageView imageview,
                               int defaultImgId) {
        // This repeats the delegate's empty check; either way an empty URI loads the default
        // resource.
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            // Defaults: DiskCacheStrategy.ALL caches both the original download and the
            // transformed result, and animation stays on.
            loadPic(root, uri, imageview, defaultImgId,
                    DiskCacheStrategy.ALL, false);
        }
    }

    public static void loadPic(Fragment root, String uri, ImageView imageview, int defaultImgId) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            loadPic(root, uri, imageview, defaultImgId, DiskCacheStrategy.ALL, false);
        }
    }

    public static void loadRoundPic(Fragment root, String uri, ImageView imageview, int defaultImgId, int round) {
        if (TextUtils.isEmpty(uri)) {
            // round is the corner radius given to RoundedCornersTransformation, with margin 0 on
            // all four corners. The default image is rounded as well so both branches have the
            // same shape. The transformation's context is root.getActivity(), which is null when
            // the fragment is not attached.
            Glide.with(root).load(defaultImgId).
                    bitmapTransform(new RoundedCornersTransformation(root.getActivity(), round, 0, RoundedCornersTransformation.CornerType.ALL)).into(imageview);
        } else {

            // SOURCE caches only the downloaded original, so the rounding is applied again from
            // cached data on every load. Unlike loadPic, no placeholder or error image is set on
            // this branch.
            Glide.with(root).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    bitmapTransform(new RoundedCornersTransformation(root.getActivity(), round, 0, RoundedCornersTransformation.CornerType.ALL)).into(imageview);
            LogUtils.d("loadRoundPic", "uri:" + uri);
        }

    }


    public static void loadRoundPic(Activity root, String uri, ImageView imageview, int defaultImgId, int round) {
        if (TextUtils.isEmpty(uri)) {
            // Identical to the Fragment form except that the Activity itself is the
            // transformation's context; the URI branch again sets no placeholder.
            Glide.with(root).load(defaultImgId).
                    bitmapTransform(new RoundedCornersTransformation(root, round, 0, RoundedCornersTransformation.CornerType.ALL)).into(imageview);
        } else {

            Glide.with(root).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    bitmapTransform(new RoundedCornersTransformation(root, round, 0, RoundedCornersTransformation.CornerType.ALL)).into(imageview);
        }

    }

    public static void loadCirclePic(Fragment root, String uri, ImageView imageview, int defaultImgId, int round) {
        if (TextUtils.isEmpty(uri)) {
            // GlideCircleTransform is applied to the default image too, so both branches yield a
            // circle.
            Glide.with(root)
                    .load(defaultImgId)
                    .transform(new GlideCircleTransform(root.getActivity()))
                    .into(imageview);
        } else {

            // crossFade() animates the swap to the loaded image. With SOURCE caching the circle
            // crop is computed again from the cached original each time.
            Glide.with(root).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().transform(new GlideCircleTransform(root.getActivity())).into(imageview);
        }
    }


    public static void loadCirclePic(Activity root, String uri, ImageView imageview, int defaultImgId, int round) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root)
                    .load(defaultImgId)
                    .transform(new GlideCircleTransform(root))
                    .into(imageview);
        } else {

            // Same as the Fragment version, with the Activity itself given to
            // GlideCircleTransform.
            Glide.with(root).load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().transform(new GlideCircleTransform(root)).into(imageview);
        }
    }

    public static void loadPic(Context root, String uri, ImageView imageview,
                               int defaultImgId) {
        if (TextUtils.isEmpty(uri)) {
            // Only this overload bypasses Glide for an empty URI and sets the resource directly on
            // the view.
            imageview.setImageResource(defaultImgId);
        } else {

            loadPic(root, uri, imageview, defaultImgId,
                    DiskCacheStrategy.ALL, false);
        }
    }

    public static void loadPic(Activity root, String uri, ImageView imageview,
                               int defaultImgId, boolean dontAnime) {
        if (TextUtils.isEmpty(uri)) {
            // Delegates with DiskCacheStrategy.ALL while passing the caller's animation choice
            // through; the Fragment and Context forms below do the same.
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {

            loadPic(root, uri, imageview, defaultImgId,
                    DiskCacheStrategy.ALL, dontAnime);
        }
    }

    public static void loadPic(Fragment root, String uri, ImageView imageview,
                               int defaultImgId, boolean dontAnime) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {

            loadPic(root, uri, imageview, defaultImgId,
                    DiskCacheStrategy.ALL, dontAnime);
        }
    }

    public static void loadPic(Context root, String uri, ImageView imageview,
                               int defaultImgId, boolean dontAnime) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {

            loadPic(root, uri, imageview, defaultImgId,
                    DiskCacheStrategy.ALL, dontAnime);
        }
    }

    public static void loadPic(Fragment root, String uri, ImageView imageview, int defaultImgId, final OnReadyListener listener) {
        // The listener is not called on this path, because the default image goes straight into
        // the view.
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {

            loadPic(root, uri, imageview, defaultImgId, DiskCacheStrategy.ALL, false, listener);
        }
    }

    /**
     * 设置图片view
     */
    public static void loadPic(Fragment root, String uri, ImageView imageview, int defaultImgId, DiskCacheStrategy cacheStrategy,
                               boolean dontAnime, final OnReadyListener listener) {
        if (TextUtils.isEmpty(uri)) {
            Glide.with(root).load(defaultImgId).into(imageview);
        } else {
            if (!dontAnime) {
                // Subclassing GlideDrawableImageViewTarget keeps the normal view binding:
                // super.onResourceReady puts the drawable into the view and runs any animation
                // before the listener is told. listener must not be null, because it is
                // dereferenced here whenever a load succeeds. It is not called when a load fails
                // and the error image is shown.
                Glide.with(root).load(uri).placeholder(defaultImgId).error(defaultImgId).diskCacheStrategy(cacheStrategy).into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        LogUtils.e("DLIDE", "onResourceReady.........");
                        // getCurrent() hands over the drawable the resource is currently showing;
                        // for a plain drawable that is the resource itself.
                        listener.onReady(resource.getCurrent());
                    }
                });
            } else {
                // Same callback wiring with dontAnimate(), so the drawable is set without a
                // transition.
                Glide.with(root).load(uri).placeholder(defaultImgId).error(defaultImgId).dontAnimate().diskCacheStrategy(cacheStrategy).into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        LogUtils.e("DLIDE", "onResourceReady.........");
                        listener.onReady(resource.getCurrent());
                    }
                });
            }
        }
    }

    public static void loadPic(Fragment root, String uri, ImageView imageview, final OnReadyListener listener) {

        // With an empty URI this overload does nothing at all, and there is no default image to
        // fall back on.
        if (!TextUtils.isEmpty(uri)) {

            loadPic(root, uri, imageview, DiskCacheStrategy.ALL, false, listener);
        }
    }

    public static void loadPic(Fragment root, String uri, ImageView imageview, DiskCacheStrategy cacheStrategy, boolean dontAnime, final OnReadyListener listener) {
        // Same callback wiring as the overload above, but no placeholder or error drawable is
        // configured.
        if (!TextUtils.isEmpty(uri)) {
            if (!dontAnime) {
                Glide.with(root).load(uri).diskCacheStrategy(cacheStrategy).into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        LogUtils.e("DLIDE", "onResourceReady.........");
                        listener.onReady(resource.getCurrent());
                    }
                });
            } else {
                Glide.with(root).load(uri).dontAnimate().diskCacheStrategy(cacheStrategy).into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        LogUtils.e("DLIDE", "onResourceReady.........");
                        listener.onReady(resource.getCurrent());
                    }
                });
            }
        }

    }

    /**
     * Receives the loaded drawable after it is already in the ImageView; it is called only when a
     * load succeeds.
     */
    public interface OnReadyListener {
        public void onReady(Drawable draw);
    }



    public static void loadPic(Context mContext, String imageUrl, final ImageView iv_head_image) {
        // Unlike the other overloads there is no empty-URL branch, and the placeholder is a fixed
        // head image rather than a parameter.
        Glide.with(mContext)
                .load(imageUrl)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.pic_headplaceholder)
                .error(R.drawable.pic_headplaceholder)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        iv_head_image.setImageDrawable(resource);
                    }
                });
    }
}
