/*
 * Checks the feed queries of MagicTribeApi against the ServerRule server, blocking on each call.
 * It covers filtering by topic, author and keyword, page slicing, banners, and the per-viewer
 * praised and followed flags after likes and follows. posts wraps getPosts so that each case reads
 * as a single line of arguments.
 */
package com.prirara.tribe.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.Post;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class FeedApiTest {

  @Rule public ServerRule serverRule = new ServerRule();

  private final MagicTribeApi api = ApiClient.getInstance().getApi();

  private static List<String> titles(List<Post> posts) {
    return posts.stream().map(post -> post.title).toList();
  }

  private List<Post> posts(String topicId, String memberId, String keywords, int page, int size, String viewerId) {
    // blockingFirst waits on this thread and rethrows an HTTP failure as HttpException, which the
    // follow case catches.
    return api.getPosts(topicId, memberId, keywords, page, size, viewerId).blockingFirst();
  }

  @Test
  public void postsAreNarrowedAndPagedNewestFirst() {
    assertEquals(List.of("决赛圈的站位", "跳伞落点怎么选"), titles(posts(null, "m1", null, 0, 10, null)));
    assertEquals(List.of("跳伞落点怎么选"), titles(posts(null, null, "落点", 0, 10, null)));
    // Pages are zero-based with size 1: page 0 and page 1 each hold one t1 post, and page 2 lies
    // past the end and gives an empty list rather than an error.
    assertEquals(List.of("第一次吃鸡"), titles(posts("t1", null, null, 0, 1, null)));
    assertEquals(List.of("跳伞落点怎么选"), titles(posts("t1", null, null, 1, 1, null)));
    assertEquals(List.of(), titles(posts("t1", null, null, 2, 1, null)));
    assertEquals(List.of("第一次吃鸡", "跳伞落点怎么选"), titles(api.getBanners("t1", null).blockingFirst()));
    assertEquals("新人", posts("t1", null, null, 0, 1, null).get(0).user.nickName);
  }

  @Test
  public void aMemberLikesOnceAndFollowsOthersOnly() {
    serverRule.signIn("m1");
    api.like("p2", "m1").blockingFirst();
    // Liking twice leaves likesCount at 1.
    Post post = api.like("p2", "m1").blockingFirst();
    assertEquals(1, post.likesCount);
    assertTrue(post.praised);
    // praised is computed for the viewerId passed, so viewer m2 does not see m1's like.
    assertFalse(posts("t1", null, null, 0, 1, "m2").get(0).praised);
    assertEquals(0, api.unlike("p2", "m1").blockingFirst().likesCount);

    api.follow("m2", "m1").blockingFirst();
    // followed depends on the viewer: it is true for m1 and false for m2.
    assertTrue(posts("t1", null, null, 0, 1, "m1").get(0).user.followed);
    assertFalse(posts("t1", null, null, 0, 1, "m2").get(0).user.followed);
    try {
      // Following oneself must fail with 400. Reaching the next line means the call was accepted.
      api.follow("m1", "m1").blockingFirst();
      throw new AssertionError("followed oneself");
    } catch (HttpException e) {
      assertEquals(400, e.code());
    }
  }
}
