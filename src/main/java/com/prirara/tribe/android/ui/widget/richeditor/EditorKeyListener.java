/*
 * Forwards key events from the editor's text fields to RichTextEditor.onEditTextKey, which acts on
 * a backspace press and always returns false, so the field still handles the key itself. Each
 * editor makes one instance through create, and all its fields share it.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;

final class EditorKeyListener implements View.OnKeyListener {

    private final RichTextEditor editor;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6410, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private EditorKeyListener(RichTextEditor editor) {
        this.editor = editor;
    }

    public static View.OnKeyListener create(RichTextEditor editor) {
        return new EditorKeyListener(editor);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return RichTextEditor.onEditTextKey(editor, v, keyCode, event);
    }
}
