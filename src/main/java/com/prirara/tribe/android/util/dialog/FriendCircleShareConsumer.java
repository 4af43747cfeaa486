/*
 * Connects an RxJava stream to ShareDialog. create captures one dialog, and each value passed to
 * accept goes, with that dialog, to the static ShareDialog.onFriendCircleClicked.
 */
package com.prirara.tribe.android.util.dialog;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

import io.reactivex.functions.Consumer;

final class FriendCircleShareConsumer implements Consumer<Object> {

    private final ShareDialog source;

    static {
        fixHelper.fixfunc(new int[]{7983, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private FriendCircleShareConsumer(ShareDialog source) {
        this.source = source;
    }

    /**
     * Each call builds a new consumer bound to the given dialog, which is stored without a null
     * check.
     */
    public static Consumer create(ShareDialog shareDialog) {
        return new FriendCircleShareConsumer(shareDialog);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ShareDialog.onFriendCircleClicked(source, obj);
    }
}
