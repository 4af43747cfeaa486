/*
 * Shows a member's introduction text in a fragment laid out with personal_fragment. The text can
 * arrive through setIntroduction before or after the view exists. It is stored in a field and
 * written to introductionText each time showIntroduction runs, which happens in setIntroduction
 * and again in initViews. Saving and restoring state both go through ActivityRouter.
 */
package com.prirara.tribe.android.module.personal;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.PersonalFragmentBinding;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;

import app.router.ActivityRouter;

public class PersonalEditFragment extends BaseFragment<PersonalFragmentBinding,BasePresenter> {

    private String memberId;
    private String introduction;

    static {
        fixHelper.fixfunc(new int[]{794, 795, 796, 797, 798, 799, 800});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personal_fragment;
    }

    @Override
    protected void initViews() {
        showIntroduction();
    }

    private void showIntroduction() {
        // The write is skipped while binding is null, which it is before the view is created.
        if (binding != null) {
            binding.introductionText.setText(introduction);
        }
    }

    /**
     * Kept until the view exists, which shows it then.
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        showIntroduction();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityRouter.savePersonalEditFragmentState(this, outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ActivityRouter.restorePersonalEditFragmentState(this, savedInstanceState);
    }
}
