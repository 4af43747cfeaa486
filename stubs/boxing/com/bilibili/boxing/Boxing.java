/*
 * Stand-in for Boxing's entry point (bilibili's image picker, not served by any registry here):
 * of(config).withIntent(context, picker).start(activity, code) opens the picker for a result, and
 * getResult reads the picked media from that result.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {

  /** The picked files' paths in the picker's result (the library keeps media objects there). */
  public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

  private final Intent intent = new Intent();

  private Boxing() {
  }

  /** The stand-in picker takes no options: it always returns one image. */
  public static Boxing of(BoxingConfig config) {
    return new Boxing();
  }

  public Boxing withIntent(Context context, Class<?> cls) {
    intent.setClass(context, cls);
    return this;
  }

  public void start(Activity activity, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  /** Null when there is no result. */
  public static ArrayList<BaseMedia> getResult(Intent data) {
    ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
    if (paths == null) {
      return null;
    }
    ArrayList<BaseMedia> medias = new ArrayList<>();
    for (String path : paths) {
      medias.add(new BaseMedia(path));
    }
    return medias;
  }
}
