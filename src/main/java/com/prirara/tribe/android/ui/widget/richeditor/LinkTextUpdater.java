package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.text.SpannableStringBuilder;

import com.ali.fixHelper;
import com.prirara.tribe.android.module.writeblog.link.LinkDialog;

/**
 * Holds the same builder and link view that LinkSpan.updateLink takes, tying one LinkDialog
 * result from onLinkConfirmed(title, url) to one link view.
 */
final class LinkTextUpdater implements LinkDialog.LinkListener {

    private final SpannableStringBuilder builder;
    private final RichLinkTextView linkView;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6638, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private LinkTextUpdater(SpannableStringBuilder builder, RichLinkTextView linkView) {
        this.builder = builder;
        this.linkView = linkView;
    }

    public static LinkDialog.LinkListener create(SpannableStringBuilder builder,
                                                 RichLinkTextView linkView) {
        return new LinkTextUpdater(builder, linkView);
    }

    @Override
    public void onLinkConfirmed(String title, String url) {
        LinkSpan.updateLink(builder, linkView, title, url);
    }
}
