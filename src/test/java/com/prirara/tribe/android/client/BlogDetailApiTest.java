/*
 * Exercises the post-detail calls of the app's MagicTribeApi against the ServerRule server:
 * threaded replies, image comments, likes, deletions and their permission checks, plus the
 * clamping in LevelIcons. get subscribes on the io scheduler and pumps the main looper until a
 * value or an error arrives, turning an error into an AssertionError. status builds on get to read
 * the HTTP code. The rule starts the server anew for each test.
 */
package com.prirara.tribe.android.client;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.module.blogdetail.BlogDetailModel;
import com.prirara.tribe.android.util.LevelIcons;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

/** The post page's calls on the stand-in server: threads, uploads, likes, deletes. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailApiTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * The same ApiClient singleton the app uses, so calls go to the app's own base URL.
   */
  private final MagicTribeApi api = ApiClient.getInstance().getApi();

  private static <T> T get(Observable<T> call) throws InterruptedException {
    List<Object> results = new ArrayList<>();
    // Items and errors both land in results. Only the first is read, so any later emissions are
    // ignored.
    call.subscribeOn(Schedulers.io()).subscribe(results::add, results::add);
    await(() -> !results.isEmpty());
    // The error becomes the AssertionError's cause, which status unwraps.
    if (results.get(0) instanceof Throwable) {
      throw new AssertionError((Throwable) results.get(0));
    }
    // Unchecked cast: T is inferred at the call site, so a wrong expectation fails only where the
    // value is used.
    return (T) results.get(0);
  }

  private static int status(Observable<?> call) throws InterruptedException {
    try {
      get(call);
      return 200;
    } catch (AssertionError e) {
      // Assumes the cause is retrofit's HttpException. Any other failure surfaces as a
      // ClassCastException instead of a code.
      return ((HttpException) e.getCause()).code();
    }
  }

  @Test
  public void aReplyJoinsItsThreadAndAnImageIsServedBack() throws Exception {
    // Only the round trip of these bytes is checked, not that they form a valid image.
    byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    serverRule.signIn("m2");
    // The image travels as Base64 text in the body. The returned comment's image field is what is
    // later downloaded.
    Comment withImage = get(api.postComment("p1", Map.of("memberId", "m2", "content", "看图",
        "image", Base64.getEncoder().encodeToString(png)))).comment;
    serverRule.signIn("m1");
    Comment reply = get(api.postComment("p1", Map.of("memberId", "m1", "content", "同意", "replyToId", "c2"))).comment;
    // Replying to c2 gives parent c1, so a reply to a reply joins the top-level thread.
    assertEquals("c1", reply.parentId);
    assertEquals("老兵", reply.member.nickName);
    // Content that is only whitespace is refused with 400.
    assertEquals(400, status(api.postComment("p1", Map.of("memberId", "m1", "content", " "))));

    BlogDetailModel.BlogDetail detail = get(api.getBlogDetail("p1"));
    assertEquals("老兵", detail.post.user.nickName);
    assertEquals(4, detail.post.commentsCount);
    // The image comment sits at index 2 of the post's comment list.
    assertEquals(withImage.image, detail.comments.get(2).image);

    // The downloaded file must hold exactly the uploaded bytes and be placed under a shared
    // directory.
    File shared = get(LevelIcons.downloadImageFile(RuntimeEnvironment.getApplication(), withImage.image, "看图", false));
    assertArrayEquals(png, Files.readAllBytes(shared.toPath()));
    assertTrue(shared.getPath().contains("/shared/"));
  }

  @Test
  public void likesCountAMemberOnceAndOnlyAuthorsDelete() throws Exception {
    serverRule.signIn("m1");
    // m1 is refused with 403 on c1, while m2 deletes it below.
    assertEquals(403, status(api.deleteComment("c1", Map.of("memberId", "m1"))));
    serverRule.signIn("m2");
    get(api.likeComment("c2", Map.of("memberId", "m2")));
    // A second like by the same member still leaves m2 listed once.
    assertEquals(List.of("m2"), get(api.likeComment("c2", Map.of("memberId", "m2"))).likedBy);
    assertEquals(List.of(), get(api.unlikeComment("c2", "m2")).likedBy);
    get(api.deleteComment("c1", Map.of("memberId", "m2")));
    // After c1 goes, no comment is left, c2 included, and the count falls to 0.
    assertEquals(List.of(), get(api.getBlogDetail("p1")).comments);
    assertEquals(0, get(api.getBlogDetail("p1")).post.commentsCount);
    // m2 gets 403 on the post, m1 deletes it, and the detail then answers 404.
    assertEquals(403, status(api.deletePost("p1", Map.of("memberId", "m2"))));
    serverRule.signIn("m1");
    get(api.deletePost("p1", Map.of("memberId", "m1")));
    assertEquals(404, status(api.getBlogDetail("p1")));
  }

  @Test
  public void levelIconsStopAtTheEnds() {
    // Level 0 gets level 1's icon and level 99 gets level 20's, while distinct levels inside the
    // range differ.
    assertEquals(LevelIcons.getIcon(1), LevelIcons.getIcon(0));
    assertEquals(LevelIcons.getIcon(20), LevelIcons.getIcon(99));
    assertTrue(LevelIcons.getIcon(2) != LevelIcons.getIcon(1));
  }
}
