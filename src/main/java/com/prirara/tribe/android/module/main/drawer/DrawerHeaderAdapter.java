/*
 * Shows the signed-in account at the top of the main drawer and turns its buttons into
 * DrawerActionListener calls. Each view holder subscribes once, at construction, to click streams
 * for eight buttons, a raw touch stream for the check-in button and a finish callback on the
 * check-in ring. Binding fills the nickname, community name and avatar from SessionManager, and
 * the adapter's checkedIn flag sets the checked-in label's visibility. handleCheckInTouch later
 * reads that visibility to decide whether a press may start a check-in, so a change made through
 * setCheckedIn reaches the touch logic only after the header is bound again.
 */
package com.prirara.tribe.android.module.main.drawer;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter.BaseViewHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

public class DrawerHeaderAdapter
        extends BaseAdapter<ItemMainDrawerHeaderBinding, AccountInfo, DrawerHeaderAdapter.DrawerHeaderViewHolder> {

    private final DrawerItemAdapter.DrawerActionListener listener;
    /**
     * The day's check-in, as the server's status last said.
     */
    private boolean checkedIn;

    public DrawerHeaderAdapter(DrawerItemAdapter.DrawerActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_main_drawer_header;
    }

    @Override
    protected DrawerHeaderViewHolder onCreateHolder(ItemMainDrawerHeaderBinding binding) {
        return newHolder(binding);
    }

    /**
     * Only stores the flag. The label does not change until the header is next bound.
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    @Override
    protected void onBindViewHolder(@NonNull DrawerHeaderViewHolder holder, @NonNull AccountInfo item) {
        super.onBindViewHolder(holder, item);
        // INVISIBLE is used here rather than GONE because handleCheckInTouch tests for exactly
        // INVISIBLE before it allows a new check-in. Any other hidden state would block the ring
        // fill.
        holder.binding.checkedInLabel.setVisibility(checkedIn ? View.VISIBLE : View.INVISIBLE);
    }

    protected DrawerHeaderViewHolder newHolder(ItemMainDrawerHeaderBinding binding) {
        return new DrawerHeaderViewHolder(binding, listener);
    }

    static class DrawerHeaderViewHolder extends BaseViewHolder<ItemMainDrawerHeaderBinding, AccountInfo> {
        private YoYo.YoYoString headerAnimation;

        DrawerHeaderViewHolder(
                ItemMainDrawerHeaderBinding binding,
                DrawerItemAdapter.DrawerActionListener listener) {
            super(binding);
            binding.animationView.setImageAssetsFolder("images");
            // These subscriptions are made once per holder, not on each bind, so a recycled holder
            // keeps forwarding to the same listener without adding new subscriptions.
            RxViews.clicks(binding.profileLayout).subscribe(ListenerProfileConsumer.create(listener));
            RxViews.clicks(binding.avatarImage).subscribe(ListenerAvatarConsumer.create(listener));
            RxViews.clicks(binding.signInButton).subscribe(ListenerSignInConsumer.create(listener));
            RxViews.clicks(binding.rewardButton).subscribe(ListenerRewardConsumer.create(listener));
            RxViews.clicks(binding.taskButton).subscribe(ListenerTaskConsumer.create(listener));
            RxViews.clicks(binding.shareButton).subscribe(ListenerShareConsumer.create(listener));
            RxViews.clicks(binding.backButton).subscribe(ListenerBackConsumer.create(listener));
            RxViews.clicks(binding.signOutButton).subscribe(ListenerSignOutConsumer.create(listener));
            // Raw touches are used instead of clicks because the press and the release each change
            // the check-in views. RxView.touches reports every event as handled.
            RxView.touches(binding.checkInButton).subscribe(CheckInTouchConsumer.create(this, binding));
            // A check-in reaches the listener through the ring's finish callback, not through the
            // touch handler.
            binding.checkInRing.setOnFinishListener(RingFinishCallback.create(binding, listener));
        }

        // Pressing the check-in button fills the ring while not checked in; releasing restores the button.
        static void handleCheckInTouch(DrawerHeaderViewHolder holder, ItemMainDrawerHeaderBinding binding,
                                       MotionEvent event) throws Exception {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops any header animation before the press is handled.
                    if (holder.headerAnimation != null) {
                        holder.headerAnimation.stop();
                    }
                    // An INVISIBLE label means checkedIn was false at the last bind. Only then
                    // does a press show the ring, aim it at 100 percent and switch to the pressed
                    // background.
                    if (binding.checkedInLabel.getVisibility() == View.INVISIBLE) {
                        binding.checkInRing.setVisibility(View.VISIBLE);
                        binding.checkInRing.setTargetPercent(100);
                        binding.checkInText.setText(R.string.check_in_progress);
                        binding.checkInButton.setBackgroundResource(R.drawable.round_color_40a71e);
                    }
                    // The ring is disabled for the whole press, even after check-in, and is
                    // enabled again on release or cancel.
                    binding.checkInRing.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                // A cancelled gesture ends the press the same way a release does, so the button
                // does not stay in its pressed look.
                case MotionEvent.ACTION_CANCEL:
                    if (binding.checkedInLabel.getVisibility() == View.INVISIBLE) {
                        if (!binding.checkInRing.isAnimating()) {
                            binding.checkInRing.startAnimation();
                            binding.checkInText.setText(R.string.long_check_in);
                        } else {
                            binding.checkInText.setText(R.string.daily_check_in);
                        }
                        // Both branches restore the unpressed background that was swapped in on
                        // ACTION_DOWN.
                        binding.checkInButton.setBackgroundResource(R.drawable.round_color_51d126);
                    }
                    binding.checkInRing.setEnabled(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bind(AccountInfo item) {
            bindDrawerData(item);
        }

        public void bindDrawerData(AccountInfo data) {
            // The item argument is not read. The nickname, community and avatar come from
            // SessionManager's current member and community, whatever AccountInfo was passed in.
            binding.nicknameText.setText(SessionManager.getMember().nickName);
            binding.communityNameText.setText(SessionManager.getCommunity().name);
            ImageLoader.loadImage(binding.avatarImage, SessionManager.getMember().avatar);
        }
    }
}
