/*
 * Forwards RxJava clicks from the page's back button to WebViewActivity.onBackClick, passing the
 * held activity and the click object. Instances come only from of, because the constructor is
 * private.
 */
package com.prirara.tribe.android.module.webview;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class WebViewConsumer implements Consumer {
    private final WebViewActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8048, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private WebViewConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    public static Consumer of(WebViewActivity activity) {
        return new WebViewConsumer(activity);
    }

    /**
     * The back button's click: the page closes.
     */
    @Override
    public void accept(Object click) throws Exception {
        WebViewActivity.onBackClick(activity, click);
    }
}
