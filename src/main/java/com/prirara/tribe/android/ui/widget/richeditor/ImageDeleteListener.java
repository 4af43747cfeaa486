package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;

/**
 * The image path is fixed when the listener is created, while insertAt supplies the index at insert
 * time.
 */
final class ImageDeleteListener implements RichTextEditor.OnItemDeleteListener {

    private final RichTextEditor editor;
    private final String imagePath;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6685, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private ImageDeleteListener(RichTextEditor editor, String imagePath) {
        this.editor = editor;
        this.imagePath = imagePath;
    }

    public static RichTextEditor.OnItemDeleteListener create(RichTextEditor editor, String imagePath) {
        return new ImageDeleteListener(editor, imagePath);
    }

    @Override
    public void insertAt(int index) {
        RichTextEditor.insertImageRow(editor, imagePath, index);
    }
}
