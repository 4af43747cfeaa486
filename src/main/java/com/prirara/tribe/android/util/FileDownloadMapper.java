/*
 * Maps a downloaded response body to a Flowable of progress values produced by ResponseSink for
 * the named file. BUFFER backpressure holds every emitted value when the subscriber falls behind.
 */
package com.prirara.tribe.android.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

final class FileDownloadMapper implements Function<ResponseBody, Flowable<Integer>> {

  final String       fileName;

  FileDownloadMapper(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public Flowable<Integer> apply(ResponseBody body) throws Exception {
    return Flowable.create(ResponseSink.create(fileName, body), BackpressureStrategy.BUFFER);
  }
}
