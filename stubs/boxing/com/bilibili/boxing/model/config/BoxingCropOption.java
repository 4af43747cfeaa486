/*
 * Stand-in for Boxing's crop options (bilibili's image picker, not served here): where the
 * cropped image goes and its largest size.
 */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {

  private final Uri destination;
  private int maxWidth;
  private int maxHeight;

  public BoxingCropOption(Uri destination) {
    this.destination = destination;
  }

  public BoxingCropOption withMaxResultSize(int width, int height) {
    maxWidth = width;
    maxHeight = height;
    return this;
  }

  public Uri getDestination() {
    return destination;
  }

  public int getMaxWidth() {
    return maxWidth;
  }

  public int getMaxHeight() {
    return maxHeight;
  }
}
