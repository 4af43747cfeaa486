package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * The body of LevelIcons.downloadImageFile: path is the image's URL, fileName its title, saveToDevice
 * whether it is saved to the device. The Context stays reachable as long as this source does.
 */
final class ContextSource implements ObservableOnSubscribe<File> {

  private final Context context;
  private final String path;
  private final String fileName;
  private final boolean saveToDevice;

  static {
    fixHelper.fixfunc(new int[]{3832, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ContextSource(Context context, String path, String fileName, boolean saveToDevice) {
    this.context = context;
    this.path = path;
    this.fileName = fileName;
    this.saveToDevice = saveToDevice;
  }

  public static ObservableOnSubscribe<File> create(Context context, String path, String fileName, boolean saveToDevice) {
    return new ContextSource(context, path, fileName, saveToDevice);
  }

  /**
   * One file per image and title ("/" would make a folder), so saving it again replaces it.
   */
  @Override public void subscribe(ObservableEmitter<File> emitter) {
    try {
      FutureTarget<File> download = Glide.with(context).load(path)
          .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
      emitter.setCancellable(GlideCancellable.create(download));
      File dir = saveToDevice ? new File(StoragePaths.getDownloadDir()) : new File(context.getCacheDir(), "shared");
      String name = (fileName == null ? "" : fileName.replace('/', '_')) + "_" + Integer.toHexString(path.hashCode());
      File file = new File(dir, name + ".jpg");
      FileUtils.copyFile(download.get().getPath(), file.getPath());
      if (saveToDevice) {
        SystemUtils.scanMediaFile(file);
      }
      emitter.onNext(file);
      emitter.onComplete();
    } catch (Exception e) {
      emitter.tryOnError(e);
    }
  }

}
