/* Stand-in for Boxing's picked media (bilibili's image picker, not served here): its file path. */
package com.bilibili.boxing.model.entity;

public class BaseMedia {

  private final String path;

  public BaseMedia(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
