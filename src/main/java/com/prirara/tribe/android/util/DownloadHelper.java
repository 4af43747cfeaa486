package com.prirara.tribe.android.util;

import com.prirara.tribe.android.client.ApiClient;

import io.reactivex.Flowable;

public class DownloadHelper {

  // Downloads to the given file and emits the progress in percent
  public static Flowable<Integer> download(String url, String fileName) {
    // FileDownloadMapper writes the response body to the file and turns it into percent values.
    return ApiClient.getInstance()
        .getApi()
        .downloadFile(url)
        .flatMap(new FileDownloadMapper(fileName));
  }

}
