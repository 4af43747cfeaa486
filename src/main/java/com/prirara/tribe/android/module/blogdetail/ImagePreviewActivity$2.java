package com.prirara.tribe.android.module.blogdetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Pager adapter that creates one zoomable view per URL. The page count always follows
 * imageUrls.size().
 */
class ImagePreviewActivity$2 extends PagerAdapter {
    final ImagePreviewActivity activity;

    ImagePreviewActivity$2(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the view itself, so identity is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
        // -1 and -1 are MATCH_PARENT, so the view fills the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The file is fetched off the main thread and set on the main thread. A failure is told.
        String url = activity.imageUrls.get(position);
        Observable.<File>create(emitter -> access$2200(url, emitter)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(file -> access$2300(imageView, file),
                        e -> Toast.makeText(MagicTribeApplication.getContext(), R.string.image_load_failed, Toast.LENGTH_SHORT).show());
        imageView.setOnClickListener(v -> access$2600(this, v));
        container.addView(imageView);
        return imageView;
    }

    // Downloads the original-size image file in the background.
    static void access$2200(String url, ObservableEmitter emitter) throws Exception {
        // get() blocks, so this must run off the main thread. A failure is emitted as the error.
        // Once disposed, nothing is emitted.
        try {
            File file = Glide.with(MagicTribeApplication.getContext()).load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (!emitter.isDisposed()) {
                emitter.onNext(file);
                emitter.onComplete();
            }
        } catch (InterruptedException | ExecutionException e) {
            emitter.tryOnError(e);
        }
    }

    static void access$2300(SubsamplingScaleImageView view, File file) throws Exception {
        view.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    // Fades the top bar in or out; its tag holds whether it is currently hidden.
    static void access$2600(ImagePreviewActivity$2 adapter, View view) {
        // A null tag counts as shown, so the first tap fades the bar from 1 to 0.
        float opaque = 1.0F;
        boolean hidden;
        if (adapter.activity.binding.topBar.getTag() != null) {
            hidden = (Boolean) adapter.activity.binding.topBar.getTag();
        } else {
            hidden = false;
        }
        // The bar fades from 0 to 1 when hidden and from 1 to 0 otherwise, over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(adapter.activity.binding.topBar, "alpha",
                new float[]{hidden ? 0.0F : 1.0F, !hidden ? 0.0F : opaque});
        animator.setDuration(500L);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // The tag flips only when the fade ends, so a tap during the 500 ms still reads
                // the old state. A null tag becomes true.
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
        container.removeView((View) object);
    }
}
