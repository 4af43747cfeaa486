/*
 * An EditText for the editor's text rows. Its input connection turns a soft keyboard's
 * one-character backward delete into a DEL key press and release. That way backspace reaches the
 * View.OnKeyListener set on the field, which the editor uses to remove the row before the cursor
 * or to join two fields. Other deletes, and all other input, go straight to the wrapped
 * connection.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.ali.fixHelper;

public class RichEditText extends AppCompatEditText {

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{4134, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A new wrapper is made on every call; mutable lets the wrapper's target be replaced
        // later.
        return new EditorInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class EditorInputConnection extends InputConnectionWrapper {
        static {
            // 注册 native 方法实现
            fixHelper.fixfunc(new int[]{3772, 3773});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        public EditorInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * Soft keyboards delete one character this way; as key events it also reaches the
         * editor's key listener when the field is empty or the cursor is at its start.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only the pair (1, 0), one character before the cursor, is turned into key events;
            // e.g. (2, 0) or (0, 1) go to the target unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // The release is sent only if the press was accepted, so the result is true only
                // when both were accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }
    }
}
