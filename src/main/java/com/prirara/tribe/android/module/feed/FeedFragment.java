package com.prirara.tribe.android.module.feed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.BannerFeedItem;
import com.prirara.tribe.android.data.model.NormalFeedItem;
import com.prirara.tribe.android.data.model.OtherFeedItem;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.databinding.FragmentFeedBinding;
import com.prirara.tribe.android.event.RefreshEvent;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.feed.adapter.BaseFeedDelegate;
import com.prirara.tribe.android.module.feed.adapter.FeedAdapter;
import com.prirara.tribe.android.module.feed.model.NoMoreItem;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.listener.LinearScrollListener;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.share.ShareHelper;

import app.router.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of posts: a topic's (full cards under its banner) or a member's (grid cards), narrowed by
 * keywords when given. The next page loads when the list reaches its end; a short page is the last.
 */
public class FeedFragment extends BaseFragment<FragmentFeedBinding, BasePresenter>
    implements BaseFeedDelegate.ItemListener {

  static final int PAGE_SIZE = 10;

  FeedItem type;
  String topicId;
  String keywords;
  String memberId;

  /**
   * Kept with the fragment, so a view made again shows what was loaded.
   */
  private final List<Object> items = new ArrayList<>();
  private final FeedAdapter adapter = new FeedAdapter(this);
  private int nextPage;
  private boolean loading;
  private boolean ended;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_feed;
  }

  @Override
  protected void injectComponent() {
    ActivityRouter.injectFeedFragment(this);
    RxBusHolder.getBus().register(this);
  }

  @Override
  public void onDestroy() {
    RxBusHolder.getBus().unregister(this);
    super.onDestroy();
  }

  /**
   * A post was published or deleted elsewhere: the feed loads again from its first page.
   */
  @Subscribe
  public void onRefreshEvent(RefreshEvent event) {
    items.clear();
    adapter.notifyDataSetChanged();
    nextPage = 0;
    loading = false;
    ended = false;
    initData();
  }

  @Override
  protected void initViews() {
    adapter.setItems(items);
    LinearLayoutManager layoutManager;
    if (type == FeedItem.PERSONAL) {
      // Two columns of grid cards; the other rows span both
      final GridLayoutManager grid = new GridLayoutManager(getContext(), 2);
      grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return items.get(position) instanceof NormalFeedItem ? 1 : 2;
        }
      });
      layoutManager = grid;
    } else {
      layoutManager = new LinearLayoutManager(getContext());
    }
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnScrollListener(new LinearScrollListener(layoutManager) {
      @Override
      public void onPageChanged(int page) {
        loadPage();
      }
    });
  }

  @Override
  protected void initData() {
    if (nextPage > 0 || loading) {
      return;
    }
    if (type == FeedItem.TOPIC && topicId != null) {
      api().getBanners(topicId, viewerId())
          .compose(RxSchedulers.<List<Post>>ioToMain())
          .subscribe(this::showBanner, this::showError);
    }
    loadPage();
  }

  private static MagicTribeApi api() {
    return ApiClient.getInstance().getApi();
  }

  /**
   * The signed-in member, who likes and follows.
   */
  private static String viewerId() {
    return SessionManager.getMember().id;
  }

  /**
   * Sends a signed-out visitor to sign in first, as the main screen does.
   */
  private boolean signedIn() {
    if (TextUtils.isEmpty(viewerId())) {
      startActivity(ActivityRouter.loginRegisterBuilder().build(getContext()));
      return false;
    }
    return true;
  }

  /**
   * Our own page count: the scroll listener only says that the list reached its end.
   */
  private void loadPage() {
    if (loading || ended) {
      return;
    }
    loading = true;
    api().getPosts(topicId, memberId, keywords, nextPage, PAGE_SIZE, viewerId())
        .compose(RxSchedulers.<List<Post>>ioToMain())
        .subscribe(this::showPage, throwable -> {
          loading = false;
          showError(throwable);
        });
  }

  private void showBanner(List<Post> posts) {
    if (!posts.isEmpty()) {
      BannerFeedItem banner = new BannerFeedItem();
      banner.items = posts;
      items.add(0, banner);
      adapter.notifyItemInserted(0);
    }
  }

  private void showPage(List<Post> posts) {
    loading = false;
    int start = items.size();
    for (Post post : posts) {
      items.add(type == FeedItem.PERSONAL ? new NormalFeedItem(post) : post);
    }
    if (posts.size() < PAGE_SIZE) {
      ended = true;
      items.add(nextPage == 0 && posts.isEmpty() ? new OtherFeedItem() : new NoMoreItem());
    }
    nextPage++;
    adapter.notifyItemRangeInserted(start, items.size() - start);
  }

  private void showError(Throwable throwable) {
    Toast.makeText(MagicTribeApplication.getContext(), ErrorUtils.getErrorMessage(throwable),
        Toast.LENGTH_SHORT).show();
  }

  private static Post postOf(Object item) {
    return item instanceof NormalFeedItem ? ((NormalFeedItem) item).post
        : item instanceof Post ? (Post) item : null;
  }

  /**
   * Binds the post's card again; the payload keeps the card's holder, and so its like animation.
   */
  private void showPost(Post post) {
    for (int i = 0; i < items.size(); i++) {
      if (postOf(items.get(i)) == post) {
        adapter.notifyItemChanged(i, post);
      }
    }
  }

  private void showLike(Post post, boolean praised, int likesCount) {
    post.praised = praised;
    post.likesCount = likesCount;
    showPost(post);
  }

  /**
   * Every card of the author shows the new state.
   */
  private void showFollow(AccountInfo member) {
    for (Object item : items) {
      Post post = postOf(item);
      if (post != null && post.user.id.equals(member.id)) {
        post.user.followed = member.followed;
        showPost(post);
      }
    }
  }

  @Override
  public void onBannerClick(Post post) {
    onItemClick(0, post);
  }

  @Override
  public void onItemClick(int position, Post post) {
    ActivityRouter.blogDetailBuilder(post.id).start(getContext());
  }

  /**
   * The card shows the like at once; the server's answer, or a failure, then sets it. A like it
   * accepts is the like task's.
   */
  @Override
  public void onItemLike(int position, final Post post) {
    if (!signedIn()) {
      return;
    }
    final boolean praised = post.praised;
    final int likesCount = post.likesCount;
    showLike(post, !praised, likesCount + (praised ? -1 : 1));
    (praised ? api().unlike(post.id, viewerId()) : api().like(post.id, viewerId()))
        .compose(RxSchedulers.<Post>ioToMain())
        .subscribe(answer -> {
          showLike(post, answer.praised, answer.likesCount);
          if (answer.praised) {
            TaskHelper.showLikeTask(getContext());
          }
        }, throwable -> {
          showLike(post, praised, likesCount);
          showError(throwable);
        });
  }

  @Override
  public void onUserClick(String id) {
    ActivityRouter.personalActivityBuilder(id).start(getContext());
  }

  @Override
  public void onCommentClick(Post post) {
    ActivityRouter.blogDetailBuilder(post.id).start(getContext());
  }

  @Override
  public void onFollowClick(Post post) {
    if (!signedIn()) {
      return;
    }
    (post.user.followed ? api().unfollow(post.user.id, viewerId()) : api().follow(post.user.id, viewerId()))
        .compose(RxSchedulers.<AccountInfo>ioToMain())
        .subscribe(this::showFollow, this::showError);
  }

  /**
   * The post's link, under its title.
   */
  @Override
  public void onShareClick(Post post) {
    ShareHelper.showShareDialog(getActivity(), post.title, getString(R.string.share_url) + "posts/" + post.id);
  }
}
