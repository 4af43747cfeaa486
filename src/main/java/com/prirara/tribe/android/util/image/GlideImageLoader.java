package com.prirara.tribe.android.util.image;

import a.does.not.Exists0;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements IBoxingMediaLoader {
  @Override
  public void displayThumbnail(ImageView imageView, String url, int targetW, int targetH) {
    // url must be a bare local path, because prefixing a value that is already a URI would produce
    // an invalid address.
    // An IllegalArgumentException from the chain is swallowed, so the caller gets no error and the
    // image view keeps what it showed before.
    try {
      Glide.with(imageView.getContext())
          .load("file://" + url)
          .placeholder(com.huohuashe.juediqiusheng.R.drawable.default_background)
          .crossFade()
          .centerCrop()
          .override(targetW, targetH)
          .into(imageView);
    } catch (IllegalArgumentException e) {
    }
  }

  @Override public void displayRaw(ImageView imageView, String url, int targetW, int targetH, com.bilibili.boxing.loader.IBoxingCallback cb) {
    final com.bumptech.glide.BitmapTypeRequest<String> request = Glide.with(imageView.getContext())
        .load("file://" + url)
        .asBitmap();

    // Size is set only when both dimensions are positive. Zero or negative values leave the
    // request at its default size, and unlike displayThumbnail no placeholder is set.
    if (targetW > 0 && targetH > 0) {
      request.override(targetW, targetH);
    }

    request.listener(new RequestListener() {
      static {
        fixHelper.fixfunc(new int[]{7899, 7900, 7901, 7902});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
          Exists0.class.toString();
        }
      }

      public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Shows the bitmap and tells Boxing; without a callback Glide sets it on the view itself.
        if (resource != null && cb != null) {
          imageView.setImageBitmap(resource);
          cb.onSuccess();
          return true;
        }
        return false;
      }

      @Override
      public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return onException(e, (String) model, (Target<Bitmap>) target, isFirstResource);
      }

      public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        if (cb != null) {
          cb.onFail(e);
          return true;
        }
        return false;
      }

      @Override
      public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return onResourceReady((Bitmap) resource, (String) model, (Target<Bitmap>) target, isFromMemoryCache, isFirstResource);
      }
    }).into(imageView);
  }
}
