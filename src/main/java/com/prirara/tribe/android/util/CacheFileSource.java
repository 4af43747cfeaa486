package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;
import android.support.v4.util.LruCache;

import com.ali.fixHelper;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

/**
 * Captures source, dir and store at create; every call sees the same three values. Emits the copy
 * of source in dir that store keeps by source's path, made on the first call.
 */
final class CacheFileSource implements ObservableOnSubscribe<File> {

  private final File source;
  private final File dir;
  private final LruCache<String, File> store;

  static {
    fixHelper.fixfunc(new int[]{3825, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private CacheFileSource(File source, File dir, LruCache<String, File> store) {
    this.source = source;
    this.dir = dir;
    this.store = store;
  }

  public static ObservableOnSubscribe<File> create(File source, File dir, LruCache<String, File> store) {
    return new CacheFileSource(source, dir, store);
  }

  @Override public void subscribe(ObservableEmitter<File> emitter) {
    try {
      File copy = store.get(source.getPath());
      if (copy == null || !copy.exists()) {
        copy = new File(dir, source.getName());
        FileUtils.copyFile(source.getPath(), copy.getPath());
        store.put(source.getPath(), copy);
      }
      emitter.onNext(copy);
      emitter.onComplete();
    } catch (IOException e) {
      emitter.tryOnError(e);
    }
  }

}
