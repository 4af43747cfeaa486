/*
 * An image view that also carries the path or URL of the image it shows. The editor stores that
 * value when it builds an image row and reads it back when listing the content and when reporting
 * a removed image.
 */
package com.prirara.tribe.android.ui.widget.richeditor;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ali.fixHelper;

public class RichImageView extends AppCompatImageView {

    /**
     * Null until setImagePath is called; the editor sets it right after it inflates an image row.
     */
    private String imagePath;

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{8178, 8179});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public RichImageView(Context context) {
        super(context);
    }

    public RichImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
