/*
 * Downloads the community's splash images when a network is available and records where they were
 * saved. Each URL gets the width suffix, is fetched through Glide and copied into the splash
 * directory, and its local path is added to a shared list, with scheduling set by
 * RxTransformers.ioToMain. After the stream ends, the list is joined into the splash_images_path
 * preference; an error stops the stream and is logged, but paths gathered before it are still
 * saved.
 */
package com.prirara.tribe.android.util;

import android.content.Context;

import com.bumptech.glide.request.target.Target;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SplashImageLoader {

  public static void init() {
    Context context = MagicTribeApplication.getContext();
    // With no network nothing is fetched and the saved preference keeps its old value.
    if (NetworkUtils.isNetworkAvailable(context)) {
      final List list = new ArrayList();
      Observable.fromIterable(SessionManager.getCommunity().splashImages)
          .map(UrlSuffixMapper.getInstance())
          .map(getDownloadMapper())
          .compose(RxTransformers.ioToMain())
          .doFinally(ListFinishAction.create(list))
          .subscribe(SplashListConsumer.create(list), ErrorLogConsumer.getInstance());
    }
  }

  static String appendImageSuffix(String imgUrl) throws Exception {
    return imgUrl + ImageUrlUtils.getThumbnailSuffix();
  }

  static void saveSplashImages(List list) throws Exception {
    TribeLog.debug("get splash images ---> " + list.size());
    // An empty result keeps the previous value, so a run that fetched nothing does not erase
    // earlier paths.
    if (list.size() > 0) {
      MagicTribeApplication.getPrefs().putString("splash_images_path", CollectionUtils.join(list));
    }
  }

  static void logSplashError(Throwable e) throws Exception {
    TribeLog.error("get splash images", e);
  }

  private static Function<String, String> getDownloadMapper() {
    return DownloadUrlMapper.getInstance();
  }

  static String downloadSplashImage(String url) throws Exception {
    File cachedFile = com.bumptech.glide.Glide.with(MagicTribeApplication.getContext()).load(url)
        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    String urlPath = new URL(url).getFile();
    // file name is the URL path without the leading slash and the query
    String fileName = urlPath.substring(1, urlPath.indexOf('?'));
    File splashFile = resolveInDir(StoragePaths.getSplashDir(), fileName);
    // The copy is skipped when a file of the same length is already there, so later launches reuse
    // earlier downloads.
    if (!splashFile.exists() || splashFile.length() != cachedFile.length()) {
      FileUtils.copyFile(cachedFile.getAbsolutePath(), splashFile.getAbsolutePath());
    }
    return splashFile.getAbsolutePath();
  }

  private static File resolveInDir(String dir, String name) throws IOException {
    // Resolves name under dir and throws IOException when the canonical result falls outside dir,
    // as with a name containing ../ segments.
    String basePath = new File(dir, ".").getCanonicalPath();
    // The trailing separator keeps a sibling such as splash2 from passing the prefix test against
    // splash.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    File file = new File(dir, name);
    if (!file.getCanonicalPath().startsWith(prefix)) {
      throw new IOException("Invalid splash image name: " + name);
    }
    return file;
  }
}
