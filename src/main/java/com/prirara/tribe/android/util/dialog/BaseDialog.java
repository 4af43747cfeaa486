package com.prirara.tribe.android.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Base of the app's dialogs: a themed dialog whose content is one view.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void setContent(View view) {
        setContentView(view);
    }
}
