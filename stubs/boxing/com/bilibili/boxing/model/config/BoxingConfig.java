/*
 * Stand-in for Boxing's picker options (bilibili's image picker, not served here): the setters the
 * app calls, which the stand-in picker does not need.
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

  public enum Mode {
    SINGLE_IMG
  }

  public BoxingConfig(Mode mode) {
  }

  public BoxingConfig withMediaPlaceHolderRes(int mediaPlaceHolderRes) {
    return this;
  }

  public BoxingConfig needCamera(int cameraRes) {
    return this;
  }

  public BoxingConfig needGif() {
    return this;
  }
}
