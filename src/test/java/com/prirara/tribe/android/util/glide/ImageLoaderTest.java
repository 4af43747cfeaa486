/*
 * Covers three image helpers: the URL ImageLoader.loadViewImage requests for a view,
 * GlideImageLoader.displayRaw reporting to the picker's callback, and LoadingDialog's fixed
 * behaviour. Loads finish asynchronously, so each test collects results in a list and blocks on
 * ServerRule.await until the expected count appears before asserting.
 */
package com.prirara.tribe.android.util.glide;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.bilibili.boxing.loader.IBoxingCallback;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.LoadingDialog;
import com.prirara.tribe.android.util.ImageUrlUtils;
import com.prirara.tribe.android.util.image.GlideImageLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /**
   * Lays the view out at 40 by 40 pixels so the image loader has a target size to load for.
   */
  private <V extends View> V sized(V view) {
    view.layout(0, 0, 40, 40);
    return view;
  }

  @Test
  public void aViewImageIsAskedForWithTheImageSuffixAndAGifNotAtAll() throws Exception {
    List<String> asked = new ArrayList<>();
    // Only the failure callback is overridden, and it records the model it was given, which is the
    // URL the loader actually requested.
    ImageLoader.loadViewImage(sized(new View(activity)), "http://localhost:1/cover.png", new ImageLoader.LoadListener<String, GlideDrawable>() {
      @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // ArrayList.add returns true, so the failure is also reported back as handled.
        return asked.add(model);
      }
    });
    await(() -> !asked.isEmpty());
    // A non-gif URL is requested with ImageUrlUtils.getImageSuffix() appended to it.
    assertEquals("http://localhost:1/cover.png" + ImageUrlUtils.getImageSuffix(), asked.get(0));

    View gifView = sized(new View(activity));
    ImageLoader.loadViewImage(gifView, "http://localhost:1/cover.gif");
    // For a .gif URL the view's tag stays null, which the test reads as no request being attached
    // to the view.
    assertNull(gifView.getTag());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void thePickerGetsALocalImageOrItsFailure() throws Exception {
    // Writes an 8 by 8 solid red PNG into the cache directory; native graphics mode lets the
    // encode and the later pixel read use real bitmaps.
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    red.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(file)) {
      red.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<Object> results = new ArrayList<>();
    IBoxingCallback callback = new IBoxingCallback() {
      @Override public void onSuccess() { results.add("ok"); }
      @Override public void onFail(Throwable t) { results.add(t); }
    };
    ImageView imageView = sized(new ImageView(activity));
    new GlideImageLoader().displayRaw(imageView, file.getPath(), 0, 0, callback);
    // displayRaw reports through the callback asynchronously, so the test waits for the first
    // result.
    await(() -> results.size() == 1);
    assertEquals("ok", results.get(0));
    // Reading pixel (4, 4) checks that the file's red content reached the ImageView as a
    // BitmapDrawable.
    assertEquals(Color.RED, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(4, 4));

    // The same callback is reused with a path that does not exist, so its onFail adds a Throwable
    // as the second result.
    new GlideImageLoader().displayRaw(sized(new ImageView(activity)), file.getPath() + ".missing", 0, 0, callback);
    await(() -> results.size() == 2);
    assertTrue(results.get(1) instanceof Exception);
  }

  @Test
  public void theLoadingDialogCannotBeCancelledAndSpinsInTheAccentColour() {
    LoadingDialog dialog = new LoadingDialog(activity);
    dialog.show();
    // The back press leaves the dialog showing, so it cannot be cancelled this way, and touching
    // outside does not cancel it either.
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());
    assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
    // The spinner's indeterminate tint comes from the colorAccent colour resource.
    assertEquals(activity.getColor(R.color.colorAccent), progressBar.getIndeterminateTintList().getDefaultColor());
  }
}
