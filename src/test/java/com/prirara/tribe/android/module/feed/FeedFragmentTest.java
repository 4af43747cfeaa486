/*
 * Robolectric tests of FeedFragment and FeedActivity built through ActivityRouter, run against the
 * ServerRule fake server. show signs in m1, adds the fragment to a bare AppCompatActivity and
 * waits until the adapter holds a given number of items. The activity and list fields it sets are
 * then used by card and by the intent checks. rows turns the items into one comparable list of
 * titles, grid labels and class names. Tests cover paging, like and follow round trips, share-link
 * copying, the screens a card opens, members' grid feeds, FeedActivity's fragment type, visitor
 * redirects, and a deleted post leaving the feed.
 */
package com.prirara.tribe.android.module.feed;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.NormalFeedItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.feed.adapter.FeedAdapter;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import app.router.ActivityRouter;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * Both fields are set by show, so each test must call show before card or any intent check; a
   * second show replaces them.
   */
  private AppCompatActivity activity;
  private RecyclerView list;

  /** The feed as member m1 sees it once it holds count rows. */
  private List<Object> show(Fragment feed, int count) throws Exception {
    // Sign-in happens here, so a test that calls signIn(null) afterwards acts as a visitor on an
    // already loaded feed.
    serverRule.signIn("m1");
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
    list = (RecyclerView) feed.getView();
    // The tests later await size changes on this same list, so it is used as the adapter's live
    // items rather than a copy.
    List<Object> items = ((FeedAdapter) list.getAdapter()).getItems();
    await(() -> items.size() == count);
    return items;
  }

  /**
   * A Post titled X maps to "X", a NormalFeedItem wrapping it maps to "grid X", and anything else
   * maps to its simple class name such as "NoMoreItem".
   */
  private static List<String> rows(List<Object> items) {
    return items.stream().map(item -> item instanceof Post ? ((Post) item).title
        : item instanceof NormalFeedItem ? "grid " + ((NormalFeedItem) item).post.title
        : item.getClass().getSimpleName()).toList();
  }

  /** The card at position, scrolled into view (a cover loaded meanwhile may have pushed it out). */
  private View card(int position) {
    list.scrollToPosition(position);
    // The list is measured and laid out by hand at its current size with EXACTLY specs, so the
    // scrolled-to holder exists without idling the looper.
    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View card, int id) {
    return ((TextView) card.findViewById(id)).getText().toString();
  }

  private JsonObject stored(String name, int index) {
    return serverRule.server.collection(name).get(index);
  }

  @Test
  public void aTopicsPostsAppearAsCardsAndTheNextPageLoadsAtTheEnd() throws Exception {
    // The loop is inclusive, so it stores PAGE_SIZE+1 posts in topic t3. The first page fills 10
    // items, and scrolling to position 9 brings the last post plus a NoMoreItem, 12 items in all.
    for (int i = 0; i <= FeedFragment.PAGE_SIZE; i++) {
      // Gson's JsonParser parses leniently, which is why single-quoted strings and unquoted keys
      // are accepted.
      serverRule.server.put("posts", JsonParser.parseString("{id: 'q" + i + "', topicId: 't3', memberId: 'm2', title: '帖子"
          + i + "', keywords: [], blogItems: [], likesCount: 0, commentsCount: 0}").getAsJsonObject());
    }
    List<Object> items = show(ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId("t3").build(), 10);
    shadowOf(Looper.getMainLooper()).idle();
    // The newest stored post, 帖子10, comes first, and 帖子0 ends the list just before NoMoreItem.
    assertEquals("帖子10", rows(items).get(0));
    assertEquals("帖子10 新人", text(card(0), R.id.title) + " " + text(card(0), R.id.name));

    list.scrollToPosition(9);
    await(() -> items.size() == 12);
    assertEquals(List.of("帖子1", "帖子0", "NoMoreItem"), rows(items).subList(9, 12));
  }

  @Test
  public void likeAndFollowReachTheServerAndTheCards() throws Exception {
    List<Object> items = show(ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId("t1").build(), 4);
    assertEquals(List.of("BannerFeedItem", "第一次吃鸡", "跳伞落点怎么选", "NoMoreItem"), rows(items));
    card(1).findViewById(R.id.like).performClick();
    // The wait is on the server's likes collection. The looper is then idled so the card shows the
    // new count of 1 and the task dialog is up.
    await(() -> serverRule.server.collection("likes").size() == 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, stored("posts", 1).get("likesCount").getAsInt());
    assertEquals("1", text(card(1), R.id.like));
    assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).contains("新手任务：点赞"));

    card(1).findViewById(R.id.follow).performClick();
    await(() -> text(card(1), R.id.follow).equals("已关注"));
    // Index 1 is the follow just created, stored as follower m1 and followed member m2.
    assertEquals("{\"followerId\":\"m1\",\"memberId\":\"m2\"}", stored("follows", 1).toString());
    // Advances the main looper's clock by 300 ms between the follow and the second click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    card(1).findViewById(R.id.follow).performClick();
    await(() -> text(card(1), R.id.follow).equals("关注"));
    // Unfollowing removes the new record, leaving only the one follow the collection held before.
    assertEquals(1, serverRule.server.collection("follows").size());
  }

  @Test
  public void aCardsShareCopiesThePostsLink() throws Exception {
    List<Object> items = show(ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId("t1").build(), 4);
    card(1).findViewById(R.id.share).performClick();
    Dialog share = ShadowDialog.getLatestDialog();
    share.findViewById(R.id.share_copy_link).performClick();
    // Copying the link is expected to close the share dialog and put "<server>/posts/<post id>" on
    // the clipboard.
    assertFalse(share.isShowing());
    assertEquals("http://localhost:18035/posts/" + ((Post) items.get(1)).id,
        activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void aPostItsAuthorAndItsCommentsOpenTheirScreens() throws Exception {
    show(ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId("t1").build(), 4);
    card(0).performClick();
    card(2).performClick();
    card(2).findViewById(R.id.name).performClick();
    card(2).findViewById(R.id.comment).performClick();
    // the last started comes first
    String[] expected = {BlogDetailActivity.class + " p1", PersonalActivity.class + " m1",
        BlogDetailActivity.class + " p1", BlogDetailActivity.class + " p2"};
    for (String screen : expected) {
      Intent intent = shadowOf(activity).getNextStartedActivity();
      // Personal screens carry m_member_id and detail screens carry m_blog_id, so the id checked
      // depends on which extra is present.
      String id = intent.hasExtra("m_member_id") ? intent.getStringExtra("m_member_id") : intent.getStringExtra("m_blog_id");
      assertEquals(screen, "class " + intent.getComponent().getClassName() + " " + id);
    }
  }

  @Test
  public void aMembersFeedIsAGridOfTheirPostsOrTheEmptyRow() throws Exception {
    List<Object> items = show(ActivityRouter.feedFragmentBuilder(FeedItem.PERSONAL).setMemberId("m1").build(), 3);
    assertEquals(List.of("grid 决赛圈的站位", "grid 跳伞落点怎么选", "NoMoreItem"), rows(items));
    // A member with no posts gets a single OtherFeedItem row instead of NoMoreItem.
    items = show(ActivityRouter.feedFragmentBuilder(FeedItem.PERSONAL).setMemberId("m9").build(), 1);
    assertEquals(List.of("OtherFeedItem"), rows(items));
  }

  @Test
  public void aFeedActivityHoldsTheFeedOfItsType() throws Exception {
    Intent intent = ActivityRouter.feedActivityBuilder(FeedItem.PERSONAL, null).build(RuntimeEnvironment.getApplication());
    FeedActivity screen = Robolectric.buildActivity(FeedActivity.class, intent).setup().get();
    // FeedActivity puts a FeedFragment in android.R.id.content whose type field matches the
    // intent's type.
    assertEquals(FeedItem.PERSONAL, ((FeedFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content)).type);
    intent = ActivityRouter.feedActivityBuilder(FeedItem.TOPIC, null).build(RuntimeEnvironment.getApplication());
    Robolectric.buildActivity(FeedActivity.class, intent).setup();
    // Real time passes and then the looper is idled, so any toast from the TOPIC feed opened
    // without a topic id would be recorded; none is expected.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowToast.getLatestToast());
  }

  @Test
  public void aVisitorsLikeAndFollowAskToSignInAndADeletedPostLeavesTheFeed() throws Exception {
    List<Object> items = show(ActivityRouter.feedFragmentBuilder(FeedItem.TOPIC).setTopicId("t1").build(), 4);
    // Signing out after the feed has loaded makes the next like and follow clicks each start
    // LoginRegisterActivity. No like reaches the server.
    serverRule.signIn(null);
    card(1).findViewById(R.id.like).performClick();
    card(1).findViewById(R.id.follow).performClick();
    for (int i = 0; i < 2; i++) {
      assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    assertEquals(0, serverRule.server.collection("likes").size());

    serverRule.signIn("m1");
    Intent open = ActivityRouter.blogDetailBuilder("p1").build(activity);
    BlogDetailActivity post = Robolectric.buildActivity(BlogDetailActivity.class, open).setup().get();
    await(() -> post.findViewById(R.id.recycler_view) != null && ((RecyclerView) post.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    post.findViewById(R.id.right_action).performClick();
    // The right-hand action opens a popup whose child at index 1 is the delete entry. Confirming
    // its dialog removes p1 on the server and from the open feed, which drops from 4 items to 3.
    ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    menu.getChildAt(1).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    await(() -> items.size() == 3);
    assertEquals(List.of("BannerFeedItem", "第一次吃鸡", "NoMoreItem"), rows(items));
  }
}
