/*
 * Runs downloads against the rule's test server: each file is first uploaded through the API
 * client as signed-in member m1, and the URL it gets back is then fetched. The first test follows
 * the progress stream of one download and compares the written bytes, then checks that an empty
 * file fails. The second test sets a community holding two splash image URLs and waits until their
 * local paths appear in preferences.
 */
package com.prirara.tribe.android.util;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.Community;
import io.reactivex.subscribers.TestSubscriber;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Files from the server: a download with its progress, and the community's splash images. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * 50,000 bytes, for which the download must report more than one progress value; tests mark a
   * few positions so a shifted or cut file shows.
   */
  private final byte[] bytes = new byte[50_000];

  /**
   * Signs in as m1, uploads the bytes as a PNG under "blog" and returns the URL the server answers
   * with.
   */
  private String upload(byte[] content) {
    serverRule.signIn("m1");
    return ApiClient.getInstance().getApi()
        .uploadImage("blog", RequestBody.create(MediaType.parse("image/png"), content)).blockingFirst().url;
  }

  @Test
  public void aDownloadReportsRisingProgressAndHoldsTheServedBytes() throws Exception {
    // Marks byte 7 and the last byte, so a file that is offset or truncated fails the comparison.
    bytes[7] = 7;
    bytes[49_999] = 9;
    File file = new File(StoragePaths.getAppCacheDir(), "download.bin");
    TestSubscriber<Integer> progress = DownloadHelper.download(upload(bytes), file.getPath()).test();
    assertTrue(progress.awaitTerminalEvent(5, TimeUnit.SECONDS));
    progress.assertComplete();
    List<Integer> values = progress.values();
    // Progress must start below 100, never fall (the list equals its sorted copy) and end at
    // exactly 100.
    assertTrue(values.size() > 1 && values.get(0) < 100);
    assertEquals(values.stream().sorted().toList(), values);
    assertEquals(100, (int) values.get(values.size() - 1));
    assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));

    // An empty upload must end the download with IllegalStateException rather than completing; a
    // separate path keeps the first file intact.
    TestSubscriber<Integer> empty = DownloadHelper.download(upload(new byte[0]), file.getPath() + "2").test();
    assertTrue(empty.awaitTerminalEvent(5, TimeUnit.SECONDS));
    empty.assertError(IllegalStateException.class);
  }

  @Test
  public void splashImagesLandInTheSplashFolderAndTheirPathsInPreferences() throws Exception {
    bytes[0] = 1;
    Community community = new Community();
    community.id = "juediqiusheng";
    community.splashImages.add(upload(bytes));
    community.splashImages.add(upload(new byte[] {2}));
    // Clearing the key first means the await below passes only once setCommunity has written new
    // paths.
    MagicTribeApplication.getPrefs().remove("splash_images_path");
    SessionManager.setCommunity(community);
    await(() -> MagicTribeApplication.getPrefs().getString("splash_images_path") != null);
    String[] paths = MagicTribeApplication.getPrefs().getString("splash_images_path").split(",");
    assertEquals(2, paths.length);
    // Paths are comma-joined in the order of splashImages, each inside the splash folder.
    assertTrue(paths[0].startsWith(StoragePaths.getSplashDir() + "/"));
    assertArrayEquals(bytes, Files.readAllBytes(new File(paths[0]).toPath()));
    assertArrayEquals(new byte[] {2}, Files.readAllBytes(new File(paths[1]).toPath()));
  }
}
