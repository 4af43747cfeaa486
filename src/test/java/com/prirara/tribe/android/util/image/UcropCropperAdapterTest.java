/*
 * Runs the cropper held by BoxingCrop end to end: onStartCrop asks to start the UCrop screen, the
 * test runs that activity under Robolectric, and its result intent is fed back to onCropFinish. A
 * 400 by 200 PNG cropped with a 100 by 100 maximum must come out as a 100 by 100 JPEG at the
 * destination URI. A source that does not exist, or a cancelled result, gives null.
 */
package com.prirara.tribe.android.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UcropCropperAdapterTest {

  @Test
  public void thePickersCropperMakesASquareJpegAtTheDestination() throws Exception {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Fragment fragment = new Fragment();
    // commitNow attaches the fragment synchronously, so it is already hosted by the activity when
    // onStartCrop receives it.
    activity.getSupportFragmentManager().beginTransaction().add(fragment, "crop").commitNow();
    File picked = new File(activity.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      // An all-transparent 400 by 200 image; only its 2:1 size matters, and the crop must still
      // produce a square.
      Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"));
    IBoxingCrop crop = BoxingCrop.getInstance().getCrop();
    BoxingCropOption option = new BoxingCropOption(destination).withMaxResultSize(100, 100);

    // On RESULT_OK with the crop screen's result intent, onCropFinish returns the output URI,
    // which must equal the requested destination.
    assertEquals(destination, crop.onCropFinish(Activity.RESULT_OK, cropped(activity, fragment, crop, option, picked)));
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    // inJustDecodeBounds reads only the width, height and MIME type from the written file, without
    // decoding its pixels.
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(destination.getPath(), bounds);
    assertEquals(100, bounds.outWidth);
    assertEquals(100, bounds.outHeight);
    assertEquals("image/jpeg", bounds.outMimeType);

    // With a source file that does not exist, the crop screen's result leads onCropFinish to
    // return null.
    assertNull(crop.onCropFinish(Activity.RESULT_OK, cropped(activity, fragment, crop, option, new File("none.png"))));
    // A cancelled result returns null even when there is no intent at all.
    assertNull(crop.onCropFinish(Activity.RESULT_CANCELED, null));
  }

  /** The crop screen's result for picked, started the way the picker starts it. */
  private static Intent cropped(FragmentActivity activity, Fragment fragment, IBoxingCrop crop, BoxingCropOption option,
      File picked) {
    // onStartCrop only starts an activity for result; Robolectric records that intent instead of
    // launching anything.
    crop.onStartCrop(activity, fragment, option, picked.getPath(), 1);
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    // The recorded intent builds and runs UCropActivity directly, and whatever that activity
    // passed to setResult is returned as the crop's outcome.
    return shadowOf(Robolectric.buildActivity(UCropActivity.class, request).setup().get()).getResultIntent();
  }
}
