/*
 * Stand-in for uCrop's crop screen (Yalantis' image cropper, not served here): with no gestures,
 * it cuts the centred part of the source at the asked aspect ratio, scales it down to fit the
 * largest size and writes it to the destination in the asked format, then returns.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent request = getIntent();
    Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    Bitmap source = BitmapFactory.decodeFile(((Uri) request.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
    try (OutputStream out = new FileOutputStream(output.getPath())) {
      if (source == null) {
        throw new FileNotFoundException("not an image");
      }
      float ratio = request.getFloatExtra("aspectRatio", (float) source.getWidth() / source.getHeight());
      int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
      int height = Math.round(width / ratio);
      float scale = Math.min(1, Math.min(request.getIntExtra("maxWidth", width) / (float) width,
          request.getIntExtra("maxHeight", height) / (float) height));
      Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
          width, height);
      Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true)
          .compress(Bitmap.CompressFormat.valueOf(request.getStringExtra("format")), 90, out);
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    } catch (IOException e) {
      setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
    }
    finish();
  }
}
