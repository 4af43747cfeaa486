package com.prirara.tribe.android.util.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * Ucrop 包装类
 */
public class UcropCropperAdapter implements com.bilibili.a.a.b_2 {
  @Override public void a(Context context, Fragment fragment, com.bilibili.a.b.b.b_2 config, String input,
      int requestCode) {

    Uri uri = new Uri.Builder().scheme("file").appendPath(input).build();

    com.yalantis.ucrop.b_2.a_2 options = new com.yalantis.ucrop.b_2.a_2();
    //设置图片输出格式
    options.a(Bitmap.CompressFormat.JPEG);
    //设置输出大小
    options.aD(config.getMaxWidth(), config.getMaxHeight());
    //裁剪框为方框
    options.t(1, 1);
    //设置输出路径
    com.yalantis.ucrop.b_2.a(uri, config.mu()).a(options).a(context, fragment, requestCode);
  }

  /**
   * resultCode is ignored. A Uri is returned only when data is present and the M lookup on it
   * returns null; otherwise, including a cancel without data, the result is null.
   */
  @Override public Uri a(int resultCode, Intent data) {
    Uri resultUri = null;

    if (data != null && com.yalantis.ucrop.b_2.M(data) == null) {
      resultUri = com.yalantis.ucrop.b_2.L(data);
    }

    return resultUri;
  }
}
