/*
 * Static helpers that start Glide loads of URL strings into views, each choosing between an
 * animated GIF request and a static drawable request by whether the string ends in gif. loadImage
 * crops to a circle, loadCachedImage and loadFileImage only center-crop, and loadImageWithOptions
 * and loadViewImage raise priority and append the ImageUrlUtils suffix, with loadViewImage drawing
 * into any view's background through ImageViewTarget. An empty or null URL starts no load, so the
 * view keeps what it showed. Every request attaches a LoadListener whose callbacks return false,
 * leaving Glide's normal result and error handling in place.
 */
package com.prirara.tribe.android.util.glide;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.util.ImageUrlUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {
    public static void loadImage(ImageView imageView, String url) {
        // Uses the default avatar as both placeholder and error image.
        loadImage(imageView, url, R.drawable.ic_default_avatar);
    }

    public static void loadImage(ImageView imageView, String url, int placeholders) {
        if (!TextUtils.isEmpty(url)) {
            DrawableTypeRequest<String> builder = Glide.with(imageView.getContext()).load(url);
            // The test is case-sensitive and looks only at the end of the string: a path ending in
            // .gif takes the GIF branch, one ending in .GIF the static one.
            if (url.endsWith("gif")) {
                // GifDrawableTransformation applies the circle crop to the GIF's frames, reusing
                // bitmaps from Glide's shared pool; SOURCE caches only the original data, from
                // which the frames are decoded again.
                builder.asGif()
                        .placeholder(placeholders)
                        .error(placeholders)
                        .centerCrop()
                        .transform(new GifDrawableTransformation(new CropCircleTransformation(imageView.getContext()),
                                Glide.get(imageView.getContext()).getBitmapPool()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new LoadListener())
                        .into(imageView);
            } else {
                // ALL caches both the source data and the transformed result, so a later load of
                // the same URL at the same size can skip decoding and cropping.
                builder.placeholder(placeholders)
                        .error(placeholders)
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new LoadListener())
                        .into(imageView);
            }
        }
    }

    public static void loadFileImage(ImageView imageView, String file) {
        loadCachedImage(imageView, "file://" + file, R.drawable.default_background);
    }

    public static void loadCachedImage(ImageView imageView, String url) {
        loadCachedImage(imageView, url, R.drawable.default_background);
    }

    public static void loadFileImage(ImageView imageView, String file, int placeholders) {
        loadCachedImage(imageView, "file://" + file, placeholders);
    }

    public static void loadCachedImage(ImageView imageView, String url, int placeholders) {
        if (!TextUtils.isEmpty(url)) {
            DrawableTypeRequest<String> builder = Glide.with(imageView.getContext()).load(url);
            // Same branching as loadImage but with no circle transformation, so images are only
            // center-cropped.
            if (url.endsWith("gif")) {
                builder.asGif()
                        .placeholder(placeholders)
                        .error(placeholders)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new LoadListener())
                        .into(imageView);
            } else {
                builder.placeholder(placeholders)
                        .error(placeholders)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new LoadListener())
                        .into(imageView);
            }
        }
    }

    public static void loadHighPriorityImage(ImageView imageView, String url) {
        // Always center-crops and uses the default background as placeholder.
        loadImageWithOptions(imageView, url, true, R.drawable.default_background);
    }

    public static void loadImageWithOptions(ImageView imageView, String url, boolean centerCrop, int placeholders) {
        if (!TextUtils.isEmpty(url)) {
            // The suffix is appended before the gif test, so the test sees the suffixed string.
            url += ImageUrlUtils.getImageSuffix();
            DrawableTypeRequest<String> builder = Glide.with(imageView.getContext()).load(url);
            if (url.endsWith("gif")) {
                GifRequestBuilder<String> animationBuilder = builder.asGif()
                        .priority(Priority.HIGH)
                        .placeholder(placeholders)
                        .error(R.drawable.default_background);
                if (centerCrop) {
                    animationBuilder = animationBuilder.centerCrop();
                }
                animationBuilder
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new LoadListener())
                        .into(imageView);
            } else {
                DrawableRequestBuilder<String> bitmapBuilder = builder.priority(Priority.HIGH)
                        .placeholder(placeholders)
                        .error(R.drawable.default_background);
                if (centerCrop) {
                    bitmapBuilder = bitmapBuilder.centerCrop();
                }
                bitmapBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new LoadListener())
                        .into(imageView);
            }
        }
    }

    public static void loadViewImage(View view, String url) {
        loadViewImage(view, url, null);
    }

    public static void loadViewImage(View view, String url, RequestListener<String, GlideDrawable> listener) {
        // A URL ending in gif starts no load, so the view keeps its current background.
        if (!TextUtils.isEmpty(url) && !url.endsWith("gif")) {
            url += ImageUrlUtils.getImageSuffix();
            Glide.with(view.getContext())
                    .load(url)
                    .priority(Priority.HIGH)
                    .placeholder(R.drawable.default_background)
                    .error(R.drawable.default_background)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new LoadListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (listener != null) {
                                return listener.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (listener != null) {
                                return listener.onException(e, model, target, isFirstResource);
                            }
                            return false;
                        }
                    })
                    .into(new ImageViewTarget(view));
        }
    }

    /**
     * Both callbacks return false, so Glide goes on to deliver the result or error drawable to the
     * target; a subclass can override one callback to observe events.
     */
    public static class LoadListener<T, R> implements RequestListener<T, R> {

        public LoadListener() {
        }

        @Override
        public boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource) {
            return false;
        }
    }

}
