/*
 * Stand-in for glide-transformations' circle crop (the library is not served by any registry
 * here): crops the image to the largest centred circle.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropCircleTransformation extends BitmapTransformation {

  public CropCircleTransformation(Context context) {
    super(context);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
    int size = Math.min(source.getWidth(), source.getHeight());
    Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    // Always allocates a new bitmap and never takes one from the pool, unlike
    // glide-transformations, which first asks the pool for a size-by-size ARGB_8888 bitmap.
    Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
    return result;
  }

  @Override
  public String getId() {
    return "CropCircleTransformation()";
  }
}
