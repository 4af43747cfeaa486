/*
 * Stand-in for Boxing's picked media item (bilibili's image picker, not served here): its file.
 */
package com.bilibili.boxing.model.entity;

public class BaseMedia {

  private final String path;

  public BaseMedia(String id, String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
