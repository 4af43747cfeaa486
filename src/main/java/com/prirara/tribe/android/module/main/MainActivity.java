package com.prirara.tribe.android.module.main;

import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.databinding.ActivityMainBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.main.drawer.DrawerHeaderAdapter;
import com.prirara.tribe.android.module.main.drawer.DrawerItemAdapter;
import com.prirara.tribe.android.module.main.drawer.DrawerPagerAdapter;
import com.prirara.tribe.android.module.main.drawer.TaskListAdapter;
import com.prirara.tribe.android.module.main.model.TaskItem;
import com.prirara.tribe.android.parcel.NotificationStatus;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.share.ShareHelper;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.ArrayList;
import java.util.List;

import app.router.ActivityRouter;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The main screen: a page of posts per topic of the community, a button that writes a post, search
 * in the toolbar, and a drawer with the member, the daily check-in, the topics and the beginner
 * tasks.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter>
    implements DrawerItemAdapter.DrawerActionListener, TaskListAdapter.TaskTypeListener {

  /** The member's header row, then the topics. */
  private final List<Object> drawerItems = new ArrayList<>();
  private final MultiTypeAdapter drawerAdapter = new MultiTypeAdapter(drawerItems);
  private final MultiTypeAdapter taskAdapter = new MultiTypeAdapter();
  private final DrawerHeaderAdapter headerAdapter = new DrawerHeaderAdapter(this);
  private ActionBarDrawerToggle toggle;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void setupToolbar() {
    toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.open_drawer, R.string.close_drawer);
    binding.drawerLayout.addDrawerListener(toggle);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toggle.syncState();
  }

  @Override
  protected void initViews() {
    drawerAdapter.register(AccountInfo.class, headerAdapter);
    drawerAdapter.register(Topic.class, new DrawerItemAdapter(this));
    drawerItems.add(SessionManager.getMember());
    binding.drawerList.setAdapter(drawerAdapter);
    taskAdapter.register(TaskItem.class, new TaskListAdapter(this));
    binding.taskList.setAdapter(taskAdapter);
    RxViews.clicks(binding.fab).subscribe(click -> {
      if (signedIn()) {
        ActivityRouter.writeBlogBuilder(null, null).start(this);
      }
    });
  }

  /**
   * The community first, whose name the header shows, then its topics.
   */
  @Override
  protected void initData() {
    MagicTribeApi api = ApiClient.getInstance().getApi();
    api.getCommunity(SessionManager.getCommunityId())
        .doOnNext(SessionManager::setCommunity)
        .flatMap(community -> api.getTopics(community.id))
        .map(topicList -> topicList.topics)
        .compose(RxSchedulers.<List<Topic>>ioToMain())
        .subscribe(this::showTopics, this::showError);
  }

  /**
   * The member, the tasks and the check-in may have changed on another screen.
   */
  @Override
  protected void onResume() {
    super.onResume();
    drawerAdapter.notifyItemChanged(0);
    showTasks();
    String memberId = SessionManager.getMember().id;
    if (!TextUtils.isEmpty(memberId)) {
      ApiClient.getInstance().getApi().getStatus(memberId)
          .compose(RxSchedulers.<NotificationStatus>ioToMain())
          .subscribe(this::showStatus, this::showError);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_search) {
      ActivityRouter.searchActivityBuilder(null).start(this);
      return true;
    }
    return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  private void showTopics(List<Topic> list) {
    String[] titles = new String[list.size()];
    for (int i = 0; i < titles.length; i++) {
      titles[i] = list.get(i).name;
    }
    binding.viewPager.setAdapter(new DrawerPagerAdapter(getSupportFragmentManager(), titles, list));
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    drawerItems.addAll(list);
    drawerAdapter.notifyDataSetChanged();
  }

  private void showTasks() {
    taskAdapter.setItems(TaskHelper.getTaskList());
    taskAdapter.notifyDataSetChanged();
  }

  /**
   * The header shows the day's check-in whenever it is bound.
   */
  private void showStatus(NotificationStatus status) {
    headerAdapter.setCheckedIn(status.hasCheckedInToday);
    drawerAdapter.notifyItemChanged(0);
  }

  private void showError(Throwable throwable) {
    Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
  }

  /**
   * Sends a signed-out visitor to sign in first.
   */
  private boolean signedIn() {
    if (TextUtils.isEmpty(SessionManager.getMember().id)) {
      onSignInClicked();
      return false;
    }
    return true;
  }

  /**
   * The check-in ring is full: the server records the day's check-in, and the first one is the
   * check-in task's.
   */
  @Override
  public void onCheckIn(ItemMainDrawerHeaderBinding header) {
    if (signedIn()) {
      ApiClient.getInstance().getApi().checkIn(SessionManager.getMember().id)
          .compose(RxSchedulers.<NotificationStatus>ioToMain())
          .subscribe(status -> {
            showStatus(status);
            TaskHelper.showCheckInTask(this);
            showTasks();
          }, this::showError);
    }
  }

  @Override
  public void onProfileClicked() {
    if (signedIn()) {
      ActivityRouter.personalActivityBuilder(SessionManager.getMember().id).start(this);
    }
  }

  @Override
  public void onAvatarClicked() {
    if (signedIn()) {
      ActivityRouter.editProfileBuilder(SessionManager.getMember().id, false)
          .accountInfo(SessionManager.getMember()).start(this);
    }
  }

  @Override
  public void onSignInClicked() {
    startActivity(ActivityRouter.loginRegisterBuilder().build(this));
  }

  // No reward screen in this app.
  @Override
  public void onRewardClicked() {
  }

  @Override
  public void onTaskClicked() {
    binding.taskList.setVisibility(binding.taskList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  /**
   * The community's link, under its name.
   */
  @Override
  public void onShareClicked() {
    ShareHelper.showShareDialog(this, SessionManager.getCommunity().getName(), getString(R.string.share_url));
  }

  /**
   * The drawer's back button and the system's: the task list closes first, then the drawer.
   */
  @Override
  public void onBackPressed() {
    if (binding.taskList.getVisibility() == View.VISIBLE) {
      binding.taskList.setVisibility(View.GONE);
    } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerLayout.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onItemSelected(Topic item) {
    binding.viewPager.setCurrentItem(drawerItems.indexOf(item) - 1); // the pages leave out the header
    binding.drawerLayout.closeDrawers();
  }

  @Override
  public void onSignOutClicked() {
    SessionManager.requestLogout();
  }

  /**
   * Check-in is in the header above the list, a new avatar is set on the profile editor, and
   * likes are given on the feed.
   */
  @Override
  public void onTaskTypeClicked(String taskType) {
    binding.taskList.setVisibility(View.GONE);
    if (TaskHelper.ACTION_SET_AVATAR.equals(taskType)) {
      onAvatarClicked();
    } else if (TaskHelper.ACTION_LIKE.equals(taskType)) {
      binding.drawerLayout.closeDrawers();
    }
  }
}
