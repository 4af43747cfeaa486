/*
 * Robolectric tests of FeedAdapter that bind rows into a RecyclerView inside a bare activity, with
 * an ItemListener built as a dynamic proxy that records each callback as "method subject". row
 * creates a fresh activity, list and adapter for each call and returns the first laid-out row.
 * post builds a Post through Gson with two likes, one comment, author m1 and an image block before
 * a text block. The tests map each clickable view on the post card, grid card and banner to the
 * callback it fires, and check rebinding and banner rotation.
 */
package com.prirara.tribe.android.module.feed.adapter;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BannerFeedItem;
import com.prirara.tribe.android.data.model.NormalFeedItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.FeedItemBinding;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sumimakito.android.advtextswitcher.AdvTextSwitcher;

@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {

  /**
   * Calls accumulate across every row built in a test, so later checks index past the earlier
   * calls.
   */
  private final List<String> calls = new ArrayList<>();
  /** Records each call with its post's title; a like marks the post liked at once, as the feed does. */
  private final BaseFeedDelegate.ItemListener listener = (BaseFeedDelegate.ItemListener) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {BaseFeedDelegate.ItemListener.class}, (proxy, method, args) -> {
        // The last argument is taken as the subject: a Post is recorded by its title and anything
        // else as it is, so onUserClick records "m1".
        Object arg = args[args.length - 1];
        calls.add(method.getName() + " " + (arg instanceof Post ? ((Post) arg).title : arg));
        if (method.getName().equals("onItemLike")) {
          ((Post) arg).praised = true;
        }
        return null;
      });

  private static Post post(String title) {
    // Lenient Gson parsing accepts this single-quoted JSON. The image block has empty data and the
    // text block supplies the card's content line.
    return new Gson().fromJson("{title: '" + title + "', likesCount: 2, commentsCount: 1, user: {id: 'm1', nickName: '老兵'},"
        + " blogItems: [{type: 'image', data: ''}, {type: 'text', data: '正文'}]}", Post.class);
  }

  /**
   * Idling after setContentView runs the layout, so getChildAt(0) is the row for adapter position
   * 0.
   */
  private View row(Object... items) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    FeedAdapter adapter = new FeedAdapter(listener);
    adapter.setItems(List.of(items));
    list.setAdapter(adapter);
    activity.setContentView(list);
    shadowOf(Looper.getMainLooper()).idle();
    return list.getChildAt(0);
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void aPostCardShowsThePostAndEachViewDoesWhatItShows() throws Exception {
    View card = row(post("跳伞"));
    assertEquals("老兵 关注 跳伞 正文 2 1", String.join(" ", text(card, R.id.name), text(card, R.id.follow),
        text(card, R.id.title), text(card, R.id.content), text(card, R.id.like), text(card, R.id.comment)));
    // Wraps the already inflated card so its child views can be reached as binding fields.
    FeedItemBinding binding = new FeedItemBinding(card);
    // Waits for the like animation's composition to load, so the animation can run when like is
    // clicked.
    await(() -> binding.likeAnimation.getComposition() != null);
    // This click order fixes the order of the recorded calls compared below.
    for (View view : new View[] {card, binding.avatar, binding.follow, binding.like, binding.comment, binding.share}) {
      view.performClick();
    }
    assertEquals(List.of("onItemClick 跳伞", "onUserClick m1", "onFollowClick 跳伞", "onItemLike 跳伞", "onCommentClick 跳伞",
        "onShareClick 跳伞"), calls);
    // the listener liked the post at once, and the animation plays all the same
    assertTrue(binding.likeAnimation.isAnimating());
    assertEquals(View.VISIBLE, binding.likeAnimation.getVisibility());

    View grid = row(new NormalFeedItem(post("落点")));
    grid.findViewById(R.id.comment).performClick();
    grid.findViewById(R.id.praise).performClick();
    // Indexes 6 and 7 follow the six calls from the post card.
    assertEquals(List.of("onCommentClick 落点", "onItemLike 落点"), calls.subList(6, 8));

    // the grid card bound again to a post without a picture drops the one it showed
    ImageView image = grid.findViewById(R.id.image);
    // A red drawable is set first, so the assertion proves the rebind replaced it and did not just
    // leave it untouched.
    image.setImageDrawable(new ColorDrawable(Color.RED));
    RecyclerView list = (RecyclerView) grid.getParent();
    FeedAdapter adapter = (FeedAdapter) list.getAdapter();
    // The items are swapped and the existing holder is bound again directly, reusing the same view
    // for a post whose only block is text.
    adapter.setItems(List.of(new NormalFeedItem(new Gson().fromJson("{title: '无图', blogItems: [{type: 'text', data: '正文'}]}", Post.class))));
    adapter.onBindViewHolder(list.getChildViewHolder(grid), 0);
    assertEquals(R.drawable.default_background, shadowOf(image.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void aBannerOfTwoTitlesRotatesAndOpensTheOneShown() {
    BannerFeedItem banner = new BannerFeedItem();
    banner.items = List.of(post("甲"), post("乙"));
    View row = row(banner);
    AdvTextSwitcher switcher = row.findViewById(R.id.text_switcher);
    assertEquals("甲", ((TextView) switcher.getCurrentView()).getText().toString());
    // Five seconds of looper time is expected to rotate the switcher from the first title to the
    // second. A click on the row then reports the post currently shown.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertEquals("乙", ((TextView) switcher.getCurrentView()).getText().toString());
    row.performClick();
    assertEquals(List.of("onBannerClick 乙"), calls);
  }
}
