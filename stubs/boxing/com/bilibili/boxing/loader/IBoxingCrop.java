/*
 * Stand-in for Boxing's crop hook (bilibili's image picker, not served by any registry here):
 * the two calls the picker makes on the app's cropper.
 */
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {

  void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode);

  Uri onCropFinish(int resultCode, Intent data);
}
