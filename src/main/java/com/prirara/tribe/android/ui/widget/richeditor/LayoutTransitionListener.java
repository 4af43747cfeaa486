/*
 * Watches the LayoutTransition on the editor's content layout and asks the editor to merge
 * neighbouring text fields after a row removal has finished animating. Start events are ignored.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.animation.LayoutTransition;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

class LayoutTransitionListener implements LayoutTransition.TransitionListener {

    final RichTextEditor editor;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{1457, 1458});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    LayoutTransitionListener(RichTextEditor editor) {
        this.editor = editor;
    }

    /**
     * Once the rows have closed up over a removed one, fields that now touch are joined.
     */
    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // CHANGE_DISAPPEARING marks the rows sliding up to fill a removed row's gap. The isRunning
        // check holds the merge back while any animation of the transition is still going.
        if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
            editor.mergeEditTexts();
        }
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
    }
}
