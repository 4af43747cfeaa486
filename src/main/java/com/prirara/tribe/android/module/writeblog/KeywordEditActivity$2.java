package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * TextWatcher bound to one KeywordEditActivity. For each edit its callbacks run in the order
 * before, on, after.
 */
class KeywordEditActivity$2 implements TextWatcher {
    final KeywordEditActivity activity;

    static {
        fixHelper.fixfunc(new int[]{3626, 3627, 3628});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    KeywordEditActivity$2(KeywordEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);
}
