/*
 * A clickable span over the whole text of a link row; clicking it opens the editor's link dialog
 * for that row, and the link is drawn without an underline. The span keeps the editor, the link
 * view it sits in and the SpannableStringBuilder that view shows. updateLink rewrites that builder
 * in place, so the same span still covers the text after the title changes.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.link.TouchableSpan;

class LinkSpan extends TouchableSpan {

    final RichTextEditor editor;
    final RichLinkTextView linkView;
    final SpannableStringBuilder builder;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{1417, 1418});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    LinkSpan(RichTextEditor editor, int color, int unpicked, RichLinkTextView linkView, SpannableStringBuilder builder) {
        super(color, unpicked);
        this.editor = editor;
        this.linkView = linkView;
        this.builder = builder;
    }

    // 用新文字替换原有内容，并更新链接地址
    static void updateLink(SpannableStringBuilder builder, RichLinkTextView linkView, String title, String url) {
        // The new title is appended before the old text is deleted, so the span, which is
        // inclusive at both ends, first grows over the new text and then keeps covering it;
        // example: old "ab" and new "xyz" give "abxyz", and delete(0, 2) leaves "xyz".
        int length = builder.length();
        builder.append(title);
        builder.delete(0, length);
        linkView.setText(builder);
        linkView.setUrl(url);
    }

    /**
     * The view argument is ignored. The span's editor and linkView are what editLink receives.
     */
    static void onLinkViewClick(LinkSpan span, RichLinkTextView linkView, View view) {
        span.editor.editLink(linkView);
    }

    @Override
    public void onClick(View widget) {
        editor.editLink(linkView);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super, so it overrides any underline the parent draw state turned on; the
        // colour set by super stays.
        ds.setUnderlineText(false);
    }
}
