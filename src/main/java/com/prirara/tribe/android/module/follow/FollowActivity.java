/*
 * Lists, by nickname, the members that one member follows, or the members who follow that member.
 * In injectComponent, FollowRouter's parse and inject fill id and follow. initViews then picks the
 * title from follow, and initData picks getFollowing or getFollowers, so both must run after the
 * injection. The answer is fetched off the main thread and shown on it, and a failure only shows a
 * short toast with ErrorUtils' message.
 */
package com.prirara.tribe.android.module.follow;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ActivityFollowBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The nicknames of the members that member id follows (follow true) or that follow it.
 */
public class FollowActivity extends BaseActivity<ActivityFollowBinding, BasePresenter> {

  String id;
  boolean follow;

  @Override
  protected void injectComponent() {
    FollowRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_follow;
  }

  @Override
  protected void initViews() {
    setTitle(follow ? R.string.following : R.string.followers);
  }

  @Override
  protected void initData() {
    MagicTribeApi api = ApiClient.getInstance().getApi();
    (follow ? api.getFollowing(id) : api.getFollowers(id))
        .compose(RxSchedulers.<List<AccountInfo>>ioToMain())
        .subscribe(this::showMembers,
            error -> Toast.makeText(this, ErrorUtils.getErrorMessage(error), Toast.LENGTH_SHORT).show());
  }

  /**
   * Names keep the server's order. The empty view is attached together with the adapter, so an
   * empty answer shows binding.emptyView rather than a blank list.
   */
  private void showMembers(List<AccountInfo> members) {
    List<String> names = new ArrayList<>();
    for (AccountInfo member : members) {
      names.add(member.nickName);
    }
    binding.listView.setEmptyView(binding.emptyView);
    binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
  }
}
