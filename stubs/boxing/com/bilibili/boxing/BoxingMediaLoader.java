/*
 * Stand-in for Boxing's image loader registry (bilibili's image picker, not served here): the
 * picker shows its thumbnails through the loader the app registers.
 */
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {

  private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();

  private IBoxingMediaLoader loader;

  public static BoxingMediaLoader getInstance() {
    return INSTANCE;
  }

  public void init(IBoxingMediaLoader loader) {
    this.loader = loader;
  }

  public void displayThumbnail(ImageView img, String absPath, int width, int height) {
    loader.displayThumbnail(img, absPath, width, height);
  }
}
