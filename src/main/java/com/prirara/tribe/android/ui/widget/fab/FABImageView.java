/*
 * An image view that hands show and hide to a ViewVisibilityToggler bound to this view. After
 * every size change it calls that helper's centerPivot, so the helper always works from the
 * current size. All constructors chain to the three-argument one.
 */
package com.prirara.tribe.android.ui.widget.fab;

import a.does.not.Exists0;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ali.fixHelper;
import com.prirara.tribe.android.util.animation.ViewVisibilityToggler;

public class FABImageView extends AppCompatImageView {

    /**
     * One helper per view, created with the view itself; hide, show and onSizeChanged all go
     * through this same instance.
     */
    private final ViewVisibilityToggler fabHelper = new ViewVisibilityToggler(this);

    static {
        // 注册 native 方法实现
        fixHelper.fixfunc(new int[]{4698, 4699, 4700});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    public FABImageView(Context context) {
        this(context, null);
    }

    public FABImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FABImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        fabHelper.hide();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged also runs on the first layout, coming from 0x0, so the pivot is set before
        // the view is first shown or hidden.
        fabHelper.centerPivot();
    }

    public void show() {
        fabHelper.show();
    }
}
