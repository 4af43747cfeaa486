package com.prirara.tribe.android.util;

import android.Manifest;
import android.content.Context;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A member level's icon, and the app's images as files: saved to the device, or kept for sharing.
 */
public class LevelIcons {

  private static final int[] ICONS = {R.drawable.ic_level_1, R.drawable.ic_level_2, R.drawable.ic_level_3,
      R.drawable.ic_level_4, R.drawable.ic_level_5, R.drawable.ic_level_6, R.drawable.ic_level_7,
      R.drawable.ic_level_8, R.drawable.ic_level_9, R.drawable.ic_level_10, R.drawable.ic_level_11,
      R.drawable.ic_level_12, R.drawable.ic_level_13, R.drawable.ic_level_14, R.drawable.ic_level_15,
      R.drawable.ic_level_16, R.drawable.ic_level_17, R.drawable.ic_level_18, R.drawable.ic_level_19,
      R.drawable.ic_level_20};

  /**
   * The icon of a level from 1 to 20 (one a CountThresholds step); a level outside takes the
   * nearest.
   */
  public static int getIcon(int level) {
    return ICONS[Math.max(1, Math.min(ICONS.length, level)) - 1];
  }

  /**
   * Once storage access is granted, saves the image in the download folder under title and says
   * where, or that it failed. A refusal does nothing.
   */
  public static void saveImage(BaseActivity<?, ?> activity, String url, String title) {
    WeakReference<Context> ref = new WeakReference<>(activity);
    Context context = activity.getApplicationContext();
    activity.requestRuntimePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .filter(granted -> granted)
        .flatMap(granted -> downloadImageFile(context, url, title, true))
        .compose(RxSchedulers.ioToMain())
        .subscribe(WeakRefConsumer.create(ref), WeakViewConsumer.create(ref));
  }

  /**
   * The image at url (Glide's download) copied to a file named after title: in the download
   * folder and shown to the gallery when save is true, else in the cache's shared folder, which
   * the FileProvider serves. Blocks: subscribe off the main thread.
   */
  public static Observable<File> downloadImageFile(Context context, String url, String title, boolean save) {
    return Observable.create(ContextSource.create(context, url, title, save));
  }

  /**
   * The picker's first file, or null when nothing was picked.
   */
  public static String getFirstPath(List<BaseMedia> medias) {
    return medias == null || medias.isEmpty() ? null : medias.get(0).getPath();
  }
}
