/*
 * Forwards focus changes on the editor's text fields to RichTextEditor.onEditTextFocusChange,
 * which records a field as the editor's current one when it gains focus. create makes one instance
 * per editor, and every field of that editor shares it.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class EditorFocusListener implements View.OnFocusChangeListener {

    private final RichTextEditor editor;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6315, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private EditorFocusListener(RichTextEditor editor) {
        this.editor = editor;
    }

    public static View.OnFocusChangeListener create(RichTextEditor editor) {
        return new EditorFocusListener(editor);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        RichTextEditor.onEditTextFocusChange(editor, v, hasFocus);
    }
}
