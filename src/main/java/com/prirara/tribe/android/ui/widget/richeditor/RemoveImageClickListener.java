/*
 * Click handler for the remove control of an image row. It holds the editor and that row's
 * RelativeLayout and passes both to RichTextEditor.onRemoveImageClick. The editor removes the row
 * unless a layout transition is running, then reports the image path to any OnRemoveImageListener.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

final class RemoveImageClickListener implements View.OnClickListener {

    private final RichTextEditor editor;
    private final RelativeLayout layout;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{6832, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    private RemoveImageClickListener(RichTextEditor editor, RelativeLayout layout) {
        this.editor = editor;
        this.layout = layout;
    }

    public static View.OnClickListener create(RichTextEditor editor, RelativeLayout layout) {
        return new RemoveImageClickListener(editor, layout);
    }

    @Override
    public void onClick(View v) {
        RichTextEditor.onRemoveImageClick(editor, layout, v);
    }
}
