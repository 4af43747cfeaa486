package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * The text is fixed when the listener is created, while insertAt supplies the index at insert time.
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
    public void insertAt(int index) {
        RichTextEditor.insertTextRow(editor, text, index);
    }
}
