/*
 * Exercises image compression for upload and the clean-up of pasted text. Compression hands its
 * result to a callback later, so the test polls with await, and for the failing case waits, then
 * drives the main looper before counting. Native graphics mode makes bitmaps encode and decode for
 * real.
 */
package com.prirara.tribe.android.util;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilsTest {

  private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

  @Test
  public void aPickedImageIsScaledDownToAJpegForUpload() throws Exception {
    File picked = new File(cache, "picked.png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      // A 3000 by 1000 PNG; compress must deliver a JPEG 750 wide, a quarter of the original
      // width.
      Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<File> made = new ArrayList<>();
    FileUtils.compress(picked.getPath(), made::add);
    await(() -> !made.isEmpty());
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    // Only the header is decoded, giving width and MIME type without loading pixels.
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(made.get(0).getPath(), bounds);
    assertEquals(750, bounds.outWidth);
    assertEquals("image/jpeg", bounds.outMimeType);

    File text = new File(cache, "note.txt");
    // A text file that is not an image; compress must deliver nothing for it.
    Files.writeString(text.toPath(), "不是图片");
    FileUtils.compress(text.getPath(), made::add);
    // The sleep leaves time for background work, then idling the main looper runs any callback it
    // posted; the list must still hold only the first file.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, made.size());
  }

  @Test
  public void pastedStylingIsDroppedButLinksStay() {
    SpannableStringBuilder text = new SpannableStringBuilder("粘贴的字");
    text.setSpan(new RelativeSizeSpan(2f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    text.setSpan(new URLSpan("http://x.cn"), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Both spans cover characters 0 to 2; handle must remove the size span and keep the URL span.
    TextChangeUtils.handle(text);
    assertEquals(0, text.getSpans(0, 4, RelativeSizeSpan.class).length);
    assertEquals(1, text.getSpans(0, 4, URLSpan.class).length);
  }
}
