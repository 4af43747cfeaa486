package com.prirara.tribe.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prirara.tribe.android.util.listener.FileCallback;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;

public class FileUtils {

  /** Longest side, in pixels, of an image made for upload. */
  static final int MAX_SIDE = 1280;

  /**
   * Writes a JPEG copy of the image at path, halved until its longer side is at most MAX_SIDE,
   * into the app's cache, off the main thread; the callback gets the copy on the main thread. A
   * file that is not an image is logged and the callback is not called.
   */
  public static void compress(String path, FileCallback callback) {
    Observable.fromCallable(() -> compress(path)).compose(RxSchedulers.<File>ioToMain())
        .subscribe(CacheWriteConsumer.create(callback), IgnoreErrorConsumer.getInstance());
  }

  static File compress(String path) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    options.inSampleSize = 1;
    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
      options.inSampleSize *= 2;
    }
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    if (bitmap == null) {
      throw new FileNotFoundException("not an image: " + path);
    }
    File file = File.createTempFile("upload", ".jpg", new File(StoragePaths.getAppCacheDir()));
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
    }
    return file;
  }
}
