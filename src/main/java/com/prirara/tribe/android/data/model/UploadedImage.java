package com.prirara.tribe.android.data.model;

/** An image stored by the server: its id and the URL it is served at. */
public class UploadedImage {

  public String id;
  public String url;
}
