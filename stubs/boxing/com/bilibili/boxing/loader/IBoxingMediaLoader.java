/*
 * Stand-in for the image loader interface of Boxing, bilibili's image picker (the library is not
 * served by any registry here): the two calls the picker makes on the app's loader.
 */
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {

  void displayThumbnail(ImageView img, String absPath, int width, int height);

  void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
