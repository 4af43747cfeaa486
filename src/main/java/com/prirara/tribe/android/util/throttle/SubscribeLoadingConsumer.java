/*
 * doOnSubscribe callback that shows a view's loading indicator. accept casts the value to
 * Disposable, which doOnSubscribe always supplies, and calls RxTransformers.showLoadingOnSubscribe
 * with the stored view. bindLoading pairs it with FinishAction, which hides the indicator again.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class SubscribeLoadingConsumer implements Consumer<Object> {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{7046, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private SubscribeLoadingConsumer(BaseView view) {
        this.view = view;
    }

    public static Consumer create(BaseView view) {
        return new SubscribeLoadingConsumer(view);
    }

    @Override
    public void accept(Object disposable) throws Exception {
        RxTransformers.showLoadingOnSubscribe(view, (Disposable) disposable);
    }
}
