/*
 * Gathers the views of the personal page in one place. These are an app bar layout over a tab
 * strip and a view pager, a header with the member's avatar, names, level icon, two backgrounds,
 * counts and a reputation progress widget, and a set of buttons and badges. Every view is looked
 * up once by id in the constructor and kept in a final public field, so screens read it without
 * searching again. A view missing from the inflated layout is left null by findViewById.
 */
package com.prirara.tribe.android.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.LevelProgressView;
import com.prirara.tribe.android.ui.widget.slidingtab.SlidingTabLayout;

public class PersonalBinding extends BaseBinding {

  public final AppBarLayout appBarLayout;
  public final ViewPager viewPager;
  /**
   * SlidingTabLayout is the project's own tab strip from the slidingtab package, not a
   * support-library class.
   */
  public final SlidingTabLayout tabLayout;
  /**
   * LevelProgressView is a custom widget from the ui package. The layout must declare that class
   * here, or the cast at assignment fails.
   */
  public final LevelProgressView reputationView;
  public final ImageView avatarView;
  public final ImageView levelIcon;
  /**
   * backgroundA and backgroundB are two separate image views. The binding only finds them and
   * decides nothing about which one shows.
   */
  public final ImageView backgroundA;
  public final ImageView backgroundB;
  public final TextView nameView;
  public final TextView signatureView;
  public final TextView reputationCount;
  public final TextView followingCount;
  public final TextView followerCount;
  public final TextView versionView;
  public final TextView followText;
  /**
   * From here on the fields are plain View, so any widget type in the layout matches. Only
   * position, visibility and clicks are reachable without a cast.
   */
  public final View titleBar;
  public final View titleView;
  public final View backButton;
  public final View logoutButton;
  public final View followButton;
  public final View subscribeButton;
  public final View unsubscribeButton;
  public final View ownerActions;
  public final View mutualBadge;

  /**
   * Each lookup runs once, here. Because the fields are final, a different root needs a new
   * binding.
   */
  public PersonalBinding(View root) {
    super(root);
    appBarLayout = root.findViewById(R.id.app_bar_layout);
    viewPager = root.findViewById(R.id.view_pager);
    tabLayout = root.findViewById(R.id.tab_layout);
    reputationView = root.findViewById(R.id.reputation_view);
    avatarView = root.findViewById(R.id.avatar_view);
    levelIcon = root.findViewById(R.id.level_icon);
    backgroundA = root.findViewById(R.id.background_a);
    backgroundB = root.findViewById(R.id.background_b);
    nameView = root.findViewById(R.id.name_view);
    signatureView = root.findViewById(R.id.signature_view);
    reputationCount = root.findViewById(R.id.reputation_count);
    followingCount = root.findViewById(R.id.following_count);
    followerCount = root.findViewById(R.id.follower_count);
    versionView = root.findViewById(R.id.version_view);
    followText = root.findViewById(R.id.follow_text);
    titleBar = root.findViewById(R.id.title_bar);
    titleView = root.findViewById(R.id.title_view);
    backButton = root.findViewById(R.id.back_button);
    logoutButton = root.findViewById(R.id.logout_button);
    followButton = root.findViewById(R.id.follow_button);
    subscribeButton = root.findViewById(R.id.subscribe_button);
    unsubscribeButton = root.findViewById(R.id.unsubscribe_button);
    ownerActions = root.findViewById(R.id.owner_actions);
    mutualBadge = root.findViewById(R.id.mutual_badge);
  }
}
