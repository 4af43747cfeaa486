package com.prirara.tribe.android.module.blogdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityImagePreviewBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.util.AnalyticsHelper;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.throttle.RxViews;

import app.router.ActivityRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen pager over imageUrls, with back, share and download actions for the page currently
 * shown.
 */
public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding, BasePresenter> {

    /**
     * These three fields are filled by router injection and kept across recreation through the
     * saved instance state.
     */
    ArrayList<String> imageUrls;
    int mPosition;
    String shareTitle;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The counter is 1-based: position 2 of 5 images shows "3/5".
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
        binding.tvTitle.setText((mPosition == 0 ? mPosition + 1 : mPosition) + "/" + imageUrls.size());
        // This listener is removed again in onDestroy.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.viewPager.setAdapter(new ImagePreviewActivity$2(this));
        binding.viewPager.setCurrentItem(mPosition);
        RxViews.clicks(binding.ivBack).subscribe(o -> access$3800(this, o));
        RxViews.clicks(binding.ivShare).subscribe(o -> access$4100(this, o));
        RxViews.clicks(binding.ivDownload).subscribe(o -> access$4300(this, o));
    }

    static void access$3800(ImagePreviewActivity activity, Object o) throws Exception {
        activity.closeActivity();
    }

    static void access$4100(ImagePreviewActivity activity, Object o) throws Exception {
        activity.shareImage();
    }

    static void access$4300(ImagePreviewActivity activity, Object o) throws Exception {
        activity.downloadImage();
    }

    @Override
    protected void injectComponent() {
        ActivityRouter.injectImagePreviewActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    final void closeActivity() {
        onBackPressed();
    }

    final void shareImage() {
        // The URL of the current page is logged first, then downloaded for sharing.
        String url = imageUrls.get(binding.viewPager.getCurrentItem());
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", url);
        AnalyticsHelper.trackEventWithProperties("IMAGE_SHARE_CLICKED", params);
        // The download runs on the io scheduler and the result arrives on the main thread. Success
        // goes to the share chooser and failure shows a toast.
        LevelIcons.downloadImageFile(this, imageUrls.get(binding.viewPager.getCurrentItem()), shareTitle, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> access$4500(this, file), e -> access$4800(this, e));
    }

    // Shares the downloaded image through the system chooser, titled with the app label.
    static void access$4500(ImagePreviewActivity activity, File file) throws Exception {
        CharSequence chooserTitle = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        // A content Uri of the app's FileProvider: from Android 7 a file:// Uri may not leave the app.
        intent.putExtra("android.intent.extra.STREAM",
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    static void access$4800(ImagePreviewActivity activity, Throwable e) throws Exception {
        Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * The image is saved under the same title that is used when sharing.
     */
    final void downloadImage() {
        String url = imageUrls.get(binding.viewPager.getCurrentItem());
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", url);
        AnalyticsHelper.trackEventWithProperties("IMAGE_DOWNLOAD_CLICKED", params);
        LevelIcons.saveImage(this, imageUrls.get(binding.viewPager.getCurrentItem()), shareTitle);
    }
}
