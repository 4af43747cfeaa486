package com.prirara.tribe.android.module.writeblog.view;

/**
 * The keyword editor as its activity declares it.
 */
public interface KeywordEditView {

    void onInputDone();
}
