package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * Both text and url are fixed when the listener is created. Only the index arrives later, through
 * insertAt.
 */
final class LinkDeleteListener implements RichTextEditor.OnItemDeleteListener {

    private final RichTextEditor editor;
    private final String text;
    private final String url;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6743, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private LinkDeleteListener(RichTextEditor editor, String text, String url) {
        this.editor = editor;
        this.text = text;
        this.url = url;
    }

    public static RichTextEditor.OnItemDeleteListener create(RichTextEditor editor,
                                                             String text, String url) {
        return new LinkDeleteListener(editor, text, url);
    }

    @Override
    public void insertAt(int index) {
        RichTextEditor.insertLinkRow(editor, text, url, index);
    }
}
