package com.prirara.tribe.android.util.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

/**
 * Ucrop 包装类
 */
public class UcropCropperAdapter implements IBoxingCrop {
  @Override public void onStartCrop(Context context, Fragment fragment, BoxingCropOption config, String input,
      int requestCode) {

    Uri uri = new Uri.Builder().scheme("file").appendPath(input).build();

    UCrop.Options options = new UCrop.Options();
    //设置图片输出格式
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    //设置输出大小
    options.withMaxResultSize(config.getMaxWidth(), config.getMaxHeight());
    //裁剪框为方框
    options.withAspectRatio(1, 1);
    //设置输出路径
    UCrop.of(uri, config.getDestination()).withOptions(options).start(context, fragment, requestCode);
  }

  /**
   * resultCode is ignored. A Uri is returned only when data is present and holds no crop error;
   * otherwise, including a cancel without data, the result is null.
   */
  @Override public Uri onCropFinish(int resultCode, Intent data) {
    Uri resultUri = null;

    if (data != null && UCrop.getError(data) == null) {
      resultUri = UCrop.getOutput(data);
    }

    return resultUri;
  }
}
