package com.prirara.tribe.android.util.image;

import a.does.not.Exists0;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.bilibili.a.a.c_2;
import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g.f;
import com.bumptech.glide.i_2;

public class GlideImageLoader implements c_2 {
  @Override
  public void a(ImageView imageView, String url, int targetW, int targetH) {
    // url must be a bare local path, because prefixing a value that is already a URI would produce
    // an invalid address.
    String u = "file://" + url;
    // An IllegalArgumentException from the chain is swallowed, so the caller gets no error and the
    // image view keeps what it showed before.
    try {
      i_2.ag(imageView.getContext())
          .aR(u)
          .ct(com.huohuashe.juediqiusheng.R.drawable.default_background)
          .nx()
          .nv()
          .ac(targetW, targetH)
          .c(imageView);
    } catch (IllegalArgumentException e) {
    }
  }

  @Override public void b(ImageView imageView, String url, int targetW, int targetH, com.bilibili.a.a.a_2 cb) {
    String u = "file://" + url;
    final com.bumptech.glide.b_2<String> b = i_2.ag(imageView.getContext())
        .aR(u)
        .nz();

    // Size is set only when both dimensions are positive. Zero or negative values leave the
    // request at its default size, and unlike a() no placeholder is set.
    if (targetW > 0 && targetH > 0) {
      b.aa(targetW, targetH);
    }

    b.a(new f() {
      static {
        fixHelper.fixfunc(new int[]{7899, 7900, 7901, 7902});
        // SDK_INT is always positive, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0) {
          Exists0.class.toString();
        }
      }

      public native boolean a(Bitmap resource, String model, j<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource);

      @Override
      public native boolean a(Exception e, Object model, j target, boolean isFirstResource);

      public native boolean a(Exception e, String model, j<Bitmap> target, boolean isFirstResource);

      @Override
      public native boolean a(Object resource, Object model, j target, boolean isFromMemoryCache, boolean isFirstResource);
    }).c(imageView);
  }
}
