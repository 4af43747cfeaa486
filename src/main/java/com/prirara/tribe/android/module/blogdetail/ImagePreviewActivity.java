/*
 * Shows a swipeable full-screen gallery of image URLs, starting at an injected position, with
 * back, share and save actions for the image on screen. ImagePagerAdapter makes one zoomable view
 * per page and fetches that page's file in the background, setting it once loaded; tapping a page
 * fades the top bar in or out. A page-change listener keeps the "n/total" title current and is
 * removed in onDestroy. The URL list, start position and title are injected by ActivityRouter and
 * saved to and restored from the instance state, so they outlast the activity being recreated.
 */
package com.prirara.tribe.android.module.blogdetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.databinding.ActivityImagePreviewBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding, BasePresenter> {

    /**
     * The pager's data. getCount, the title and both actions read it, so it must be injected
     * before initViews runs.
     */
    ArrayList<String> imageUrls;
    /**
     * Zero-based index of the start page, passed to setCurrentItem.
     */
    int mPosition;
    /**
     * Title handed on when an image is downloaded for sharing or saved to the device.
     */
    String shareTitle;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // One-based label: selecting position 2 in a pager of 5 images shows 3/5.
            binding.tvTitle.setText((position + 1) + "/" + binding.viewPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initViews() {
        // For the first image (mPosition 0) with 5 URLs this reads 1/5; for any other start
        // position the number shown is mPosition itself.
        binding.tvTitle.setText((mPosition == 0 ? mPosition + 1 : mPosition) + "/" + imageUrls.size());
        // The listener is added before the adapter and the start item are set, so it is attached
        // before any page change the pager reports.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new ImagePagerAdapter(this));
        binding.viewPager.setCurrentItem(mPosition);
        RxViews.clicks(binding.ivBack).subscribe(o -> onBackClick(this, o));
        RxViews.clicks(binding.ivShare).subscribe(o -> onShareClick(this, o));
        RxViews.clicks(binding.ivDownload).subscribe(o -> onDownloadClick(this, o));
    }

    static void onBackClick(ImagePreviewActivity activity, Object o) throws Exception {
        activity.closeActivity();
    }

    static void onShareClick(ImagePreviewActivity activity, Object o) throws Exception {
        activity.shareImage();
    }

    static void onDownloadClick(ImagePreviewActivity activity, Object o) throws Exception {
        activity.downloadImage();
    }

    @Override
    protected void injectComponent() {
        ActivityRouter.injectImagePreviewActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the injected fields into the bundle; onRestoreInstanceState reads them back
        // through the router.
        ActivityRouter.saveImagePreviewState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityRouter.restoreImagePreviewState(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener holds this activity, so it is detached from the pager here.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    final void closeActivity() {
        onBackPressed();
    }

    final void shareImage() {
        // The URL of the page on screen is logged. The same page's file is then downloaded on an
        // io thread; on success it is shared from the main thread, and any error shows a toast.
        String url = imageUrls.get(binding.viewPager.getCurrentItem());
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", url);
        AnalyticsHelper.trackEventWithProperties("IMAGE_SHARE_CLICKED", params);
        LevelIcons.downloadImageFile(this, imageUrls.get(binding.viewPager.getCurrentItem()), shareTitle, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> shareFile(this, file), e -> onShareFailed(this, e));
    }

    // Shares the downloaded image through the system chooser, titled with the app label.
    static void shareFile(ImagePreviewActivity activity, File file) throws Exception {
        CharSequence chooserTitle = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A content Uri of the app's FileProvider: from Android 7 a file:// Uri may not leave the app.
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Lets the app picked in the chooser read the content Uri without needing storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    static void onShareFailed(ImagePreviewActivity activity, Throwable e) throws Exception {
        Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
    }

    final void downloadImage() {
        // Logs the on-screen URL, then passes the same URL and shareTitle to LevelIcons.saveImage.
        String url = imageUrls.get(binding.viewPager.getCurrentItem());
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", url);
        AnalyticsHelper.trackEventWithProperties("IMAGE_DOWNLOAD_CLICKED", params);
        LevelIcons.saveImage(this, imageUrls.get(binding.viewPager.getCurrentItem()), shareTitle);
    }

    static class ImagePagerAdapter extends PagerAdapter {
        final ImagePreviewActivity activity;

        ImagePagerAdapter(ImagePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // One page per URL; an empty list gives an empty pager.
            return activity.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call makes a fresh view and starts a fresh download, and destroyItem removes
            // the view again.
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The file is fetched off the main thread and set on the main thread. A failure is told.
            String url = activity.imageUrls.get(position);
            Observable.<File>create(emitter -> downloadFile(url, emitter)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(file -> showFile(imageView, file),
                            e -> Toast.makeText(MagicTribeApplication.getContext(), R.string.image_load_failed, Toast.LENGTH_SHORT).show());
            // Every page shares the one top bar, so a tap on any page toggles it.
            imageView.setOnClickListener(v -> toggleTopBar(this, v));
            container.addView(imageView);
            return imageView;
        }

        // Downloads the original-size image file in the background.
        static void downloadFile(String url, ObservableEmitter emitter) throws Exception {
            // get() blocks, so this must run off the main thread. A failure is emitted as the error.
            // Once disposed, nothing is emitted.
            try {
                // Integer.MIN_VALUE for both sizes is Glide's original-size value. An exception
                // other than the two caught here is thrown out of create, and RxJava passes it to
                // onError, which shows the same toast.
                File file = Glide.with(MagicTribeApplication.getContext()).load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                if (!emitter.isDisposed()) {
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            } catch (InterruptedException | ExecutionException e) {
                // tryOnError drops the error quietly when the subscriber is already gone, instead
                // of sending it to the global error handler.
                emitter.tryOnError(e);
            }
        }

        static void showFile(SubsamplingScaleImageView view, File file) throws Exception {
            // The view decodes the image from this local file Uri.
            view.setImage(ImageSource.uri(Uri.fromFile(file)));
        }

        // Fades the top bar in or out; its tag holds whether it is currently hidden.
        static void toggleTopBar(ImagePagerAdapter adapter, View view) {
            boolean hidden;
            // A missing tag counts as visible, so the first tap fades the bar out.
            if (adapter.activity.binding.topBar.getTag() != null) {
                hidden = (Boolean) adapter.activity.binding.topBar.getTag();
            } else {
                hidden = false;
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(adapter.activity.binding.topBar, "alpha",
                    new float[]{hidden ? 0.0F : 1.0F, !hidden ? 0.0F : 1.0F});
            animator.setDuration(500L);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The tag flips only when the fade ends: null becomes true, and after that
                    // true and false alternate. A second tap within the 500 ms still reads the old
                    // state.
                    if (adapter.activity.binding.topBar.getTag() == null) {
                        adapter.activity.binding.topBar.setTag(Boolean.valueOf(true));
                    } else {
                        boolean current = (Boolean) adapter.activity.binding.topBar.getTag();
                        adapter.activity.binding.topBar.setTag(Boolean.valueOf(!current));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
