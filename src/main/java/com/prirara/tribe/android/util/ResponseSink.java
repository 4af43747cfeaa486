/*
 * Copies the body in 4 KB reads, emitting cumulative percent after each write and completing after
 * the flush; both streams close in finally.
 */
package com.prirara.tribe.android.util;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * The body of DownloadHelper's download: streams responseBody into the file named destination and emits
 * whole-number progress up to 100.
 */
final class ResponseSink implements FlowableOnSubscribe<Integer> {

  private final String destination;
  private final ResponseBody responseBody;

  static {
    fixHelper.fixfunc(new int[]{4238, 1});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists0.class.toString();
    }
  }

  private ResponseSink(String destination, ResponseBody responseBody) {
    this.destination = destination;
    this.responseBody = responseBody;
  }

  public static FlowableOnSubscribe<Integer> create(String destination, ResponseBody responseBody) {
    return new ResponseSink(destination, responseBody);
  }

  @Override public void subscribe(FlowableEmitter<Integer> e) throws Exception {
    OutputStream outputStream = null;
    File file = new File(destination);
    InputStream inputStream = null;
    try {
      byte[]                 buffer          = new byte[4096];
      long                   lengthOfFile    = responseBody.contentLength();
      // contentLength is -1 when the length is unknown; a zero or unknown length ends in an error,
      // because the percent below divides by it.
      if (lengthOfFile <= 0) {
        if (!e.isCancelled()) {
          e.onError(new IllegalStateException("file size cant be smaller than 0"));
        }
        return;
      }
      // Opened only after the length check, so the early return leaves no file on disk and nothing
      // to close.
      inputStream = responseBody.byteStream();
      outputStream = new FileOutputStream(file);
      long                   total           = 0;
      int                    bytesRead;
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, bytesRead);
        total += bytesRead;
        // Cancellation only silences emissions; reading and writing go on to the end of the
        // stream.
        if (!e.isCancelled()) {
          // Multiplying first keeps small chunks visible: 4096 of 10000 bytes gives 409600 / 10000
          // = 40. Repeated values are possible.
          e.onNext((int) (100 * total / lengthOfFile));
        }
      }
      outputStream.flush();
      if (!e.isCancelled()) {
        e.onComplete();
      }
    } catch (IOException ex) {
      // Only IOException is caught here; any other exception leaves subscribe, and Flowable.create
      // delivers it as onError.
      if (!e.isCancelled()) {
        e.onError(ex);
      }
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
      if (outputStream != null) {
        outputStream.close();
      }
    }
  }

}
