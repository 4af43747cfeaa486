package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Pairs a span with its link view. LinkSpan.onLinkViewClick uses that same pair to pass the link view
 * to the editor's editLink.
 */
final class LinkClickListener implements View.OnClickListener {

    private final LinkSpan linkSpan;
    private final RichLinkTextView linkView;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6674, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private LinkClickListener(LinkSpan linkSpan, RichLinkTextView linkView) {
        this.linkSpan = linkSpan;
        this.linkView = linkView;
    }

    public static View.OnClickListener create(LinkSpan linkSpan, RichLinkTextView linkView) {
        return new LinkClickListener(linkSpan, linkView);
    }

    @Override
    public void onClick(View v) {
        LinkSpan.onLinkViewClick(linkSpan, linkView, v);
    }
}
