package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * The text is fixed when the listener is created, while gO supplies the index at delete time.
 */
final class TextDeleteListener implements RichTextEditor.OnItemDeleteListener {

    private final RichTextEditor editor;
    private final String text;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6861, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private TextDeleteListener(RichTextEditor editor, String text) {
        this.editor = editor;
        this.text = text;
    }

    public static RichTextEditor.OnItemDeleteListener create(RichTextEditor editor, String text) {
        return new TextDeleteListener(editor, text);
    }

    @Override
    public void gO(int index) {
        RichTextEditor.access$3000(editor, text, index);
    }
}
