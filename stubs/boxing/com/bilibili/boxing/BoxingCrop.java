/*
 * Stand-in for Boxing's cropper registry (bilibili's image picker, not served here): holds the
 * app's crop hook, which the stand-in picker runs when its config carries a crop option.
 */
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

public class BoxingCrop {

  private static final BoxingCrop INSTANCE = new BoxingCrop();

  private IBoxingCrop crop;

  public static BoxingCrop getInstance() {
    return INSTANCE;
  }

  public void init(IBoxingCrop crop) {
    this.crop = crop;
  }

  public IBoxingCrop getCrop() {
    return crop;
  }
}
