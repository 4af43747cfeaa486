package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.PersonalFragmentBinding;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;

/**
 * memberId is a private field of this fragment. The args helpers in this package don't write to
 * it.
 */
public class PersonalEditFragment extends BaseFragment<PersonalFragmentBinding,BasePresenter> {

    private String memberId;

    static {
        fixHelper.fixfunc(new int[]{794, 795, 796, 797, 798, 799, 800});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void GZ();

    private native void Ly();

    @Override
    protected native void ne();

    /**
     * Takes a member id from the caller. Its body is native, like the other methods declared here.
     */
    public native void cJ(String memberId);

    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onViewStateRestored(Bundle savedInstanceState);
}
