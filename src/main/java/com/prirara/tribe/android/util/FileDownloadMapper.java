package com.prirara.tribe.android.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Streams a response body into fileName and emits whole-number progress from 0 to 100.
 */
final class FileDownloadMapper implements Function<ResponseBody, Flowable<Integer>> {

  final String       fileName;

  FileDownloadMapper(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public Flowable<Integer> apply(ResponseBody downloadFile) throws Exception {
    Flowable<Integer> progressObservable = Flowable.create(e -> {
      OutputStream outputStream = null;
      File file = new File(fileName);
      InputStream inputStream = null;
      try {
        byte[]                 buffer          = new byte[4096];
        // An unknown length is -1, and it is rejected along with 0, because a percentage needs a
        // positive total.
        long                   lengthOfFile    = downloadFile.contentLength();
        if (lengthOfFile <= 0) {
          if (!e.isCancelled()) {
            e.onError(new IllegalStateException("file size cant be smaller than 0"));
          }
          return;
        }
        inputStream = downloadFile.byteStream();
        // An existing file with this name is overwritten.
        outputStream = new FileOutputStream(file);
        long                   total           = 0;
        int                    bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, bytesRead);
          total += bytesRead;
          // After cancellation the loop keeps copying, but emits nothing more.
          if (!e.isCancelled()) {
            // Multiplying in long before dividing avoids truncating to 0: 2048 of 8192 bytes gives
            // 25.
            e.onNext((int) (100 * total / lengthOfFile));
          }
        }
        outputStream.flush();
        if (!e.isCancelled()) {
          e.onComplete();
        }
      } catch (IOException ex) {
        // Errors that occur after cancellation are dropped.
        if (!e.isCancelled()) {
          e.onError(ex);
        }
      } finally {
        // Both streams are closed on every path, including the early error return.
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      }

    }, BackpressureStrategy.BUFFER);
    return progressObservable;
  }
}
