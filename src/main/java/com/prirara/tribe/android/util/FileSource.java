/*
 * Observable source that emits its one fixed file and then completes, with no I/O and no error
 * path.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Tied to one file fixed at create, which it emits.
 */
final class FileSource implements ObservableOnSubscribe<File> {

  private final File file;

  static {
    fixHelper.fixfunc(new int[]{3965, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private FileSource(File file) {
    this.file = file;
  }

  public static ObservableOnSubscribe<File> create(File file) {
    return new FileSource(file);
  }

  /**
   * Each subscription emits the same File object, so subscribing twice emits it twice.
   */
  @Override public void subscribe(ObservableEmitter<File> emitter) {
    emitter.onNext(file);
    emitter.onComplete();
  }

}
