/*
 * Stand-in for uCrop's entry point (Yalantis' image cropper, not served by any registry here): a
 * crop request from source to destination with its options, started for a result in
 * UCropActivity, and the output or error read from that result.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

public class UCrop {

  public static final int RESULT_ERROR = 96;
  public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

  private final Intent intent = new Intent();

  private UCrop(Uri source, Uri destination) {
    intent.putExtra(EXTRA_INPUT_URI, source).putExtra(EXTRA_OUTPUT_URI, destination);
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withOptions(Options options) {
    intent.putExtras(options.intent);
    return this;
  }

  public void start(Context context, Fragment fragment, int requestCode) {
    fragment.startActivityForResult(intent.setClass(context, UCropActivity.class), requestCode);
  }

  public static Uri getOutput(Intent result) {
    return result.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }

  public static class Options {

    final Intent intent = new Intent();

    public void setCompressionFormat(Bitmap.CompressFormat format) {
      intent.putExtra("format", format.name());
    }

    public void withMaxResultSize(int width, int height) {
      intent.putExtra("maxWidth", width).putExtra("maxHeight", height);
    }

    public void withAspectRatio(float x, float y) {
      intent.putExtra("aspectRatio", x / y);
    }
  }
}
