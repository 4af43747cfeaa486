/*
 * Stand-in for Boxing's picker configuration (bilibili's image picker, not served here): the
 * options the app sets; the stand-in picker always picks one image.
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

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
}
