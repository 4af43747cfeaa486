/*
 * Lists the drawer's topics, one row per Topic showing its name and icon. Each holder subscribes
 * once to clicks on its root view, and through ItemBindConsumer it reports its current topic to
 * DrawerActionListener.onItemSelected. The same listener interface also carries the header's
 * callbacks, so one implementation serves both this adapter and DrawerHeaderAdapter.
 */
package com.prirara.tribe.android.module.main.drawer;


import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.databinding.ItemMainDrawerBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter.BaseViewHolder;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

public class DrawerItemAdapter
        extends BaseAdapter<ItemMainDrawerBinding, Topic, DrawerItemAdapter.DrawerItemViewHolder> {

    private final DrawerActionListener listener;

    public DrawerItemAdapter(DrawerActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_main_drawer;
    }

    @Override
    protected DrawerItemViewHolder onCreateHolder(ItemMainDrawerBinding binding) {
        return newHolder(binding);
    }

    protected DrawerItemViewHolder newHolder(ItemMainDrawerBinding binding) {
        return new DrawerItemViewHolder(binding, listener);
    }

    /**
     * Callbacks from the drawer header and topic rows. onCheckIn is called when the check-in
     * ring finishes without a reset.
     */
    public interface DrawerActionListener {
        void onCheckIn(ItemMainDrawerHeaderBinding binding);

        void onProfileClicked();

        void onAvatarClicked();

        void onSignInClicked();

        void onRewardClicked();

        void onTaskClicked();

        void onShareClicked();

        void onBackPressed();

        void onItemSelected(Topic item);

        void onSignOutClicked();
    }

    static class DrawerItemViewHolder extends BaseViewHolder<ItemMainDrawerBinding, Topic> {

        DrawerItemViewHolder(ItemMainDrawerBinding binding,
                             DrawerActionListener listener) {
            super(binding);
            // The topic is read from mItem when the click arrives, not captured here, so a
            // recycled row reports whichever topic it is showing at that moment.
            RxViews.clicks(binding.getRoot()).subscribe(ItemBindConsumer.create(this, listener));
        }

        /**
         * The click value o is ignored. Only the holder's current item is passed on.
         */
        static void notifyItemSelected(DrawerItemViewHolder holder, DrawerActionListener listener, Object o) throws Exception {
            listener.onItemSelected(holder.mItem);
        }

        @Override
        public void bind(Topic item) {
            bindItemData(item);
        }

        public void bindItemData(Topic data) {
            binding.nameText.setText(data.name);
            // ic_default_image is passed to the loader as the default drawable for the icon.
            ImageLoader.loadImage(binding.iconImage, data.iconUrl, R.drawable.ic_default_image);
        }
    }
}
