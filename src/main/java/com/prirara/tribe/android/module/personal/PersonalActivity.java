/*
 * Closes the dialog passed to create when the view is clicked; showLogoutDialog attaches it to the
 * dialog's "no" button, leaving logout itself untouched.
 */
package com.prirara.tribe.android.module.personal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.huohuashe.juediqiusheng.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.databinding.PersonalBinding;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.adapter.PagerAdapter;
import com.prirara.tribe.android.module.feed.FeedItem;
import com.prirara.tribe.android.module.personal.presenter.PersonalPresenter;
import com.prirara.tribe.android.module.personal.presenter.impl.PersonalPresenterImpl;
import com.prirara.tribe.android.module.personal.view.PersonalView;
import com.prirara.tribe.android.ui.widget.slidingtab.SlidingTabLayout;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.CollectionUtils;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.shape.RectLightShape;

public class PersonalActivity extends BaseActivity<PersonalBinding, PersonalPresenter> implements PersonalView {

    /**
     * Member whose profile is shown; nothing in this class assigns it, and it is passed to the
     * pages, to analytics and to every presenter load.
     */
    String memberId;

    /**
     * When non-null, initViews opens the leave-words page first, and that page's fragment is built
     * with it.
     */
    Comment comment;

    /**
     * Wall image URLs from the last loaded profile; null or empty makes the default wall drawable
     * show instead.
     */
    private List<String> wallUrls;

    // wall pages auto display animation
    private AnimatorSet mAnimatorSet;

    /**
     * The front wall image; it swaps with backgroundB after each crossfade, so it does not stay
     * bound to binding.backgroundA. Read it through getBackgroundA, which fills it lazily.
     */
    private ImageView backgroundA;

    /**
     * The back wall image, kept at alpha 0 between fades and faded in over backgroundA during one.
     */
    private ImageView backgroundB;

    /**
     * Index in wallUrls of the image now in the front view; resetAnimation sets it back to 0.
     */
    private int currentWallIndex;

    /**
     * Kept so the scroll listener and showProfile can reach the created pages at positions 1 and
     * 2.
     */
    private PagerAdapter pagerAdapter;

    /**
     * Built in showProfile for the owner's own profile; next expects it to exist.
     */
    private HighLight guideHelper;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the framework has saved its own state, so ActivityRouter adds this screen's
        // fields to the same bundle.
        ActivityRouter.savePersonalActivityState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityRouter.restorePersonalActivityState(this, savedInstanceState);
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void injectComponent() {
        ActivityRouter.injectPersonalActivity(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).
                titleBar(binding.titleBar).init();
    }

    @Override
    protected void initViews() {
        // Titles in page order; their positions must match the cases in createFragment.
        String[] titles = new String[]{getString(R.string.blog),
                getString(R.string.leave_words), getString(R.string.personal_introduction)};

        // init viewpager
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            protected Fragment createFragment(int position) {
                Fragment fragment = null;
                // Positions 0, 1 and 2 give the blog feed, the leave-words page and the
                // introduction; any other position returns null, which a count of 3 keeps from
                // happening.
                switch (position) {
                    case 0:
                        fragment = ActivityRouter.feedFragmentBuilder(FeedItem.PERSONAL).
                                setMemberId(memberId).
                                build();
                        break;
                    case 1:
                        fragment = ActivityRouter.personalFragmentBuilder(memberId).
                                setComment(comment).
                                build();
                        break;
                    case 2:
                        fragment = ActivityRouter.personalEditFragmentBuilder().
                                build();
                        // The profile may have loaded before the pager made this page.
                        if (null != presenter.getAccountInfo()) {
                            ((PersonalEditFragment) fragment).setIntroduction(presenter.getAccountInfo().introduction);
                        }
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        // A limit of 3 keeps all three pages alive once created instead of destroying the
        // off-screen ones.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);


        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Heights are cached on the first callback that reads a non-zero value; a zero reading
            // is tried again on the next callback.
            int collapsedHeight = 0;
            int expandedHeight = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (0 == collapsedHeight) {
                    collapsedHeight = binding.titleBar.getHeight();
                }
                if (0 == expandedHeight) {
                    expandedHeight = appBarLayout.getHeight();
                }
                // offset is the collapsible range. Example: expanded 600 px and title bar 150 px
                // give offset 450; verticalOffset runs from 0 to -450, so alpha goes from 1 when
                // expanded to 0 when collapsed, and is 0.5 at -225.
                int offset = expandedHeight - collapsedHeight;
                float alpha = (offset + verticalOffset) * 1.0f / offset;
                binding.titleView.setAlpha(alpha);

                // The leave-words page gets the header height still visible, here offset plus
                // verticalOffset.
                Fragment fragment = pagerAdapter.getFragment(1);
                if (null != fragment) {
                    if (fragment instanceof PersonalFragment) {
                        ((PersonalFragment) fragment).onScroll(offset + verticalOffset);
                    }
                }
            }
        });

        // init tab layout
        binding.tabLayout.setCustomTabView(R.layout.item_personal_tab, R.id.tv_tab_title);
        binding.tabLayout.setTabStateListener(new SlidingTabLayout.TabStateListener() {
            @Override
            public void onTabSelected(View tab, TextView vTabTitle, int position) {
                // Only the title's selected state changes; its styling comes from the tab layout
                // and colors set below.
                vTabTitle.setSelected(true);
            }

            @Override
            public void onTabUnselected(View tab, TextView vTabTitle, int position) {
                vTabTitle.setSelected(false);
            }

            @Override
            public void onTabReselected(View tab, TextView vTabTitle, int position) {
                // do nothing
            }
        });
        binding.tabLayout.setSelectedIndicatorColors(ResourceUtils.getColor(R.color.colorAccent));
        binding.tabLayout.setSelectedIndicatorThickness(3);
        binding.tabLayout.setBackground(Color.WHITE);
        binding.tabLayout.setDefTabTextColor(getResources().getColor(R.color.color_333333));
        binding.tabLayout.setSelectedTabTextColor(ResourceUtils.getColor(R.color.colorAccent));
        binding.tabLayout.setDividerColors(Color.TRANSPARENT);
        binding.tabLayout.setIndicatorDrawMode(1);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setFillTabsEnabled(true);

        // Each click stream is handed to a consumer that holds this activity and calls one of its
        // methods.
        RxViews.clicks(binding.logoutButton)
                .subscribe(ShowLogoutConsumer.create(this));

        RxViews.clicks(binding.backButton)
                .subscribe(FinishConsumer.create(this));

        RxViews.clicks(binding.avatarView)
                .subscribe(ShareConsumer.create(this));

        RxViews.clicks(binding.followButton)
                .subscribe(FollowConsumer.create(this));

        RxViews.clicks(binding.subscribeButton)
                .subscribe(SubscribeConsumer.create(this));

        RxViews.clicks(binding.unsubscribeButton)
                .subscribe(UnsubscribeConsumer.create(this));

        // Registration lets the @Subscribe method onMemberProfileUpdateEvent receive events;
        // onDestroy unregisters.
        RxBusHolder.getBus().register(this);

        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        AnalyticsHelper.trackEventWithProperties("PROFILE_CLICKED", map);

        if (null != comment) {
            // Opening from a comment goes straight to the leave-words page.
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * Stops any running crossfade, then shows either the default wall or the first URL in the
     * front view. resetAnimation leaves mAnimatorSet null, so two or more walls always make the
     * presenter start the rotation.
     */
    private void refreshBackground() {
        resetAnimation();
        if (CollectionUtils.isEmpty(wallUrls)) {
            // use default
            showDefaultBackground();
        } else {
            if (wallUrls.size() > 1 && null == mAnimatorSet) {
                presenter.startBackgroundAnimation();
            }
            ImageLoader.loadCachedImage(getBackgroundA(), wallUrls.get(0));
        }
    }

    /**
     * Hides the back view and cancels the set. Listeners are removed before cancel because cancel
     * also ends the set, and the end listener would otherwise swap views and schedule another
     * fade. The index resets only when a set existed.
     */
    private void resetAnimation() {
        getBackgroundB().setAlpha(0f);
        if (null != mAnimatorSet) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
            currentWallIndex = 0;
        }
    }

    /**
     * Builds one crossfade step: after 5 s, over 0.5 s, the front view fades to 0 while the back
     * view fades to 1. The end listener swaps the views and calls this method again, so the walls
     * cycle until resetAnimation cancels the set.
     */
    @Override
    public void startBackgroundAnimation() {
        // A replaced set loses its listeners before cancel, so it does not chain a second loop.
        if (null != mAnimatorSet) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(getBackgroundA(), "alpha", 0);

        final ObjectAnimator showAnim = ObjectAnimator.ofFloat(getBackgroundB(), "alpha", 1);
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setStartDelay(5000L);
        mAnimatorSet.setDuration(500L);
        mAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
        mAnimatorSet.playTogether(hideAnim, showAnim);


        // Wraps to the first wall after the last: with 3 URLs, index 0 goes to 1, 1 to 2, and 2
        // back to 0.
        final int nextIndex = (currentWallIndex < wallUrls.size() - 1) ?
                currentWallIndex + 1 : 0;
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The next image loads into the hidden back view when the fade begins, after the 5
                // s delay.
                ImageLoader.loadCachedImage(getBackgroundB(), wallUrls.get(nextIndex));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // wallUrls may have been replaced by a newer profile during the step; an empty
                // list shows the default image and stops the cycle.
                if (CollectionUtils.isEmpty(wallUrls)) {
                    showDefaultBackground();
                } else {
                    currentWallIndex = nextIndex;
                    // swap
                    ImageView temp = backgroundA;
                    backgroundA = backgroundB;
                    backgroundB = temp;

                    startBackgroundAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimatorSet.start();
    }

    /**
     * Puts the bundled default wall in the current front view, makes it fully opaque and hides the
     * back view.
     */
    private void showDefaultBackground() {
        getBackgroundA().setImageResource(R.drawable.wall_default);
        getBackgroundA().setAlpha(1f);
        getBackgroundB().setAlpha(0f);
    }

    /**
     * Binds to binding.backgroundB on first use; after swaps it returns whichever view is
     * currently in the back role.
     */
    private ImageView getBackgroundB() {
        if (null == backgroundB) {
            backgroundB = binding.backgroundB;
        }
        return backgroundB;
    }

    private ImageView getBackgroundA() {
        if (null == backgroundA) {
            backgroundA = binding.backgroundA;
        }
        return backgroundA;
    }

    @Override
    protected void onDestroy() {
        // The crossfade loop is cancelled before teardown so its listener no longer loads images
        // into the views.
        resetAnimation();
        RxBusHolder.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Click handler for the guide layouts: it moves to the next highlight while the overlay is
     * showing and has one left, and otherwise removes the overlay.
     */
    public void next(View view) {
        if (guideHelper.isShowing() && guideHelper.isNext()) {
            guideHelper.next();
        } else {
            guideHelper.remove();
        }
    }

    @Override
    protected void initData() {
        // The presenter answers through showProfile, so the header stays empty until it calls
        // back.
        presenter.loadProfile(memberId);
    }

    @Override
    public void showProfile(AccountInfo accountInfo) {
        // The introduction page may not exist yet; in that case createFragment reads it from the
        // presenter when it builds the page.
        Fragment fragment = pagerAdapter.getFragment(2);
        if (fragment instanceof PersonalEditFragment) {
            ((PersonalEditFragment) fragment).setIntroduction(accountInfo.introduction);
        }

        // Compares the loaded account with the signed-in member to choose owner or visitor
        // controls.
        boolean isSelf = TextUtils.equals(accountInfo.id, SessionManager.getMember().id);

        ImageLoader.loadImage(binding.avatarView, accountInfo.avatar);
        binding.nameView.setText(accountInfo.nickName);
        binding.signatureView.setText(accountInfo.getSignature());
        binding.reputationView.setReputation(accountInfo.reputation);
        binding.levelIcon.setImageResource(LevelIcons.getIcon(accountInfo.level));
        binding.reputationCount.setText(String.valueOf(accountInfo.reputation));
        binding.followingCount.setText(String.valueOf(accountInfo.followingCount));
        binding.followerCount.setText(String.valueOf(accountInfo.followerCount));
        binding.versionView.setText(MagicTribeApplication.getVersionName());

        // The owner gets logout, owner actions and a clickable avatar. The guide overlay is built
        // here, and its layout callback runs showGuide.
        if (isSelf) {
            binding.logoutButton.setVisibility(View.VISIBLE);
            binding.ownerActions.setVisibility(View.VISIBLE);
            binding.followButton.setVisibility(View.GONE);
            // 修改头像
            binding.avatarView.setClickable(true);
            // setup guide helper
            guideHelper = new HighLight(this)
                    .enableNext()
                    .maskColor(ResourceUtils.getColor(R.color.color_B2000000))
                    .autoRemove(false)
                    .setOnLayoutCallback(GuideNextListener.create(this));
        } else {
            binding.logoutButton.setVisibility(View.GONE);
            binding.ownerActions.setVisibility(View.GONE);
            binding.followButton.setVisibility(View.VISIBLE);
            // 不显示更换头像
            binding.avatarView.setClickable(false);

            // Only visitors see the follow button, so only they need its state.
            updateFollowState();
        }

        // This check uses memberId from the screen's input, not the loaded account id.
        if (memberId.equals(SessionManager.getMember().id)) {
            TaskHelper.showReputationTask(this);
        }

        // The background is refreshed last, after the header views are filled.
        wallUrls = accountInfo.walls;
        refreshBackground();
    }

    // Adds the guide steps and shows them only while the guide has not been seen yet
    static void showGuide(PersonalActivity activity) {
        // The flag is set true after this check whether or not the guide was shown, so later calls
        // skip it.
        if (!MagicTribeApplication.getPreferences().getBoolean("guide_personal")) {
            activity.guideHelper
                    .addHighLight(R.id.level_mask_group, R.layout.layout_guide_level_personal,
                            new OnBaseCallback() {
                                @Override
                                public void getPosition(float dx, float dy, RectF rectF, HighLight.MarginInfo marginInfo) {
                                    // Puts the tip 18 dp left of the level area and 15 dp above
                                    // its bottom edge.
                                    marginInfo.leftMargin = rectF.left - ResourceUtils.dpToPx(18.0F);
                                    marginInfo.topMargin = rectF.top + rectF.height()
                                            - ResourceUtils.dpToPx(15.0F);
                                }
                            },
                            new RectLightShape(0.0F, 0.0F,
                                    ResourceUtils.dpToPx(4.0F),
                                    ResourceUtils.dpToPx(22.0F),
                                    ResourceUtils.dpToPx(22.0F)))
                    .addHighLight(R.id.reputation_layout, R.layout.layout_guide_reputation_personal,
                            new OnBaseCallback() {
                                @Override
                                public void getPosition(float dx, float dy, RectF rectF, HighLight.MarginInfo marginInfo) {
                                    // Puts the tip 50 dp left of the reputation area's right edge
                                    // and 40 dp below its top.
                                    marginInfo.leftMargin = rectF.right - ResourceUtils.dpToPx(50.0F);
                                    marginInfo.topMargin = rectF.top + ResourceUtils.dpToPx(40.0F);
                                }
                            },
                            new CircleLightShape(
                                    ResourceUtils.dpToPx(23.0F),
                                    ResourceUtils.dpToPx(23.0F),
                                    ResourceUtils.dpToPx(4.0F)))
                    .addHighLight(R.id.avatar, R.layout.layout_guide_avatar_personal,
                            new OnBaseCallback() {
                                @Override
                                public void getPosition(float dx, float dy, RectF rectF, HighLight.MarginInfo marginInfo) {
                                    // Puts the tip 30 dp left of the avatar and 18 dp above its
                                    // bottom edge.
                                    marginInfo.leftMargin = rectF.left - ResourceUtils.dpToPx(30.0F);
                                    marginInfo.topMargin = rectF.bottom - ResourceUtils.dpToPx(18.0F);
                                }
                            },
                            new CircleLightShape(0.0F, 0.0F, 0.0F));

            activity.guideHelper.show();
        }

        MagicTribeApplication.getPreferences().putBoolean("guide_personal", true);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void updateFollowState() {
        // Reads the presenter's loaded account, so it must run after a profile has loaded; the
        // button and its text share the selected state.
        if (presenter.getAccountInfo().followed) {
            binding.followButton.setSelected(true);
            binding.followText.setSelected(true);
            binding.followText.setText(R.string.followed);
        } else {
            binding.followButton.setSelected(false);
            binding.followText.setSelected(false);
            binding.followText.setText(R.string.follow_me);
        }
        // The mutual badge shows only when the account reports a mutual follow.
        if (presenter.getAccountInfo().mutual) {
            binding.mutualBadge.setVisibility(View.VISIBLE);
            binding.mutualBadge.setSelected(true);
        } else {
            binding.mutualBadge.setVisibility(View.GONE);
        }

        // Counts are reread too, because a follow or unfollow may change them on the loaded
        // account.
        binding.followingCount
                .setText(String.valueOf(presenter.getAccountInfo().followingCount));
        binding.followerCount
                .setText(String.valueOf(presenter.getAccountInfo().followerCount));
    }


    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    @Subscribe
    public void onMemberProfileUpdateEvent(MemberProfileUpdateEvent event) {
        // Any profile update event reloads this member's profile, which rebuilds the header and
        // background through showProfile.
        presenter.loadProfile(memberId);
    }

    /**
     * Opens profile editing. It passes a copy of the walls (empty when the account has none), so
     * edits there do not change the presenter's list.
     */
    public void editProfile() {
        // The copy starts empty, so the editor gets an empty list, not null, when the account has
        // no walls.
        ArrayList<String> currentWall = new ArrayList<>();
        if (null != presenter.getAccountInfo().walls) {
            currentWall.addAll(presenter.getAccountInfo().walls);
        }

        ActivityRouter.editProfileBuilder(memberId, false).
                accountInfo(presenter.getAccountInfo()).
                wallList(currentWall).
                start(this);
    }

    /**
     * Opens the follow screen for this member with true; unsubscribeMember passes false.
     */
    public void subscribeMember() {
        ActivityRouter.followBuilder(memberId, true).
                start(this);
    }

    public void unsubscribeMember() {
        ActivityRouter.followBuilder(memberId, false).
                start(this);
    }

    /**
     * Picks follow or unfollow from the loaded account's current state; only a follow is tracked
     * in analytics.
     */
    public void toggleFollow() {
        if (!presenter.getAccountInfo().followed) {
            presenter.follow(presenter.getAccountInfo().id);

            Map<String, Object> map = new HashMap<>();
            map.put("memberId", presenter.getAccountInfo().id);
            AnalyticsHelper.trackEventWithProperties("FOLLOW_CLICKED", map);
        } else {
            presenter.unfollow(presenter.getAccountInfo().id);
        }
    }

    /**
     * The dialog cannot be closed by touching outside it; "no" just dismisses it, and "yes" goes
     * through DialogClickListener.
     */
    public void showLogoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        view.findViewById(R.id.no).setOnClickListener(DismissClickListener.create(dialog));
        view.findViewById(R.id.yes).setOnClickListener(DialogClickListener.create(this, dialog));
    }

    /**
     * Dismisses the dialog before asking the presenter to log out.
     */
    static void confirmLogout(PersonalActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.presenter.logout();
    }
}
