/*
 * Stand-in for Boxing's picker configuration (bilibili's image picker, not served here): the
 * options the app sets; the stand-in picker always picks one image, cut by the registered cropper
 * when a crop option is given.
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

  private BoxingCropOption cropOption;

  public enum Mode {
    SINGLE_IMG
  }

  public BoxingConfig(Mode mode) {
  }

  public BoxingConfig withMediaPlaceHolderRes(int res) {
    return this;
  }

  public BoxingConfig needCamera(int cameraRes) {
    return this;
  }

  public BoxingConfig needGif() {
    return this;
  }

  public BoxingConfig withCropOption(BoxingCropOption cropOption) {
    this.cropOption = cropOption;
    return this;
  }

  public BoxingCropOption getCropOption() {
    return cropOption;
  }
}
