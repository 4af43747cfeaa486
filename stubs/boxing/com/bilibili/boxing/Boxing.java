/*
 * Stand-in for the entry point of Boxing, bilibili's image picker (not served by any registry
 * here): starts the picker screen for a result and reads the picked media from that result.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {

  /** The picked files' paths in the picker's result. */
  public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

  private final Intent intent = new Intent();

  private Boxing() {
  }

  /** The crop option's destination and largest size, for the picker screen. */
  public static final String EXTRA_CROP_DESTINATION = "com.bilibili.boxing.Boxing.crop_destination";
  public static final String EXTRA_CROP_MAX_WIDTH = "com.bilibili.boxing.Boxing.crop_max_width";
  public static final String EXTRA_CROP_MAX_HEIGHT = "com.bilibili.boxing.Boxing.crop_max_height";

  /** The stand-in picks one image whatever else the config asks; a crop option has it cut. */
  public static Boxing of(BoxingConfig config) {
    Boxing boxing = new Boxing();
    BoxingCropOption crop = config.getCropOption();
    if (crop != null) {
      boxing.intent.putExtra(EXTRA_CROP_DESTINATION, crop.getDestination())
          .putExtra(EXTRA_CROP_MAX_WIDTH, crop.getMaxWidth()).putExtra(EXTRA_CROP_MAX_HEIGHT, crop.getMaxHeight());
    }
    return boxing;
  }

  public Boxing withIntent(Context context, Class<?> cls) {
    intent.setClass(context, cls);
    return this;
  }

  public void start(Activity activity, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  public void start(Fragment fragment, int requestCode) {
    fragment.startActivityForResult(intent, requestCode);
  }

  /** The picked media, or null when the result holds none. */
  public static ArrayList<BaseMedia> getResult(Intent data) {
    ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
    if (paths == null) {
      return null;
    }
    ArrayList<BaseMedia> medias = new ArrayList<>();
    for (String path : paths) {
      medias.add(new BaseMedia(path, path));
    }
    return medias;
  }
}
