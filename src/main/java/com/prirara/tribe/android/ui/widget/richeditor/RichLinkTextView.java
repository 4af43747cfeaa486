/*
 * A text view for a link row that keeps the link's target url next to its visible text. The editor
 * reads both when it saves the content and when it opens the link dialog. LinkSpan.updateLink
 * replaces both once the dialog is confirmed.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ali.fixHelper;

public class RichLinkTextView extends AppCompatTextView {
    /**
     * LinkSpan.updateLink sets the text first and this url second, so one update changes both
     * together.
     */
    private String url;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{3278, 3279});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public RichLinkTextView(Context context) {
        super(context);
    }

    public RichLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl() {
        // Null until setUrl is first called; createLinkView calls it right after setting the text.
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
