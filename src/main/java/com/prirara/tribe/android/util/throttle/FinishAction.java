/*
 * Action that calls hideLoading on its stored BaseView. bindLoading installs it with doFinally, so
 * it runs once after the stream completes, fails or is disposed.
 */
package com.prirara.tribe.android.util.throttle;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.base.view.BaseView;

import io.reactivex.functions.Action;

final class FinishAction implements Action {

    private final BaseView view;

    static {
        fixHelper.fixfunc(new int[]{7076, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private FinishAction(BaseView view) {
        this.view = view;
    }

    public static Action create(BaseView view) {
        return new FinishAction(view);
    }

    @Override
    public void run() {
        view.hideLoading();
    }
}
