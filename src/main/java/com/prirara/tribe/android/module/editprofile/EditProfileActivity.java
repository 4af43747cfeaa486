package com.prirara.tribe.android.module.editprofile;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.databinding.ActivityEditProfileBinding;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.base.view.BaseView;
import com.prirara.tribe.android.parcel.UserProfile;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.ArrayList;

/**
 * Edits the nickname and introduction of the own profile (member id, shown from accountInfo). Once
 * the server keeps them, the session member takes them, the profile screens reload
 * (MemberProfileUpdateEvent) and this screen closes.
 */
public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding, BasePresenter>
    implements BaseView {

  String id;
  boolean isRegister;
  AccountInfo accountInfo;
  ArrayList<String> wallList;

  @Override
  protected void injectComponent() {
    EditProfileRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit_profile;
  }

  @Override
  protected void initViews() {
    if (accountInfo != null) {
      binding.nicknameInput.setText(accountInfo.nickName);
      binding.introductionInput.setText(accountInfo.introduction);
    }
    RxViews.clicks(binding.saveButton).subscribe(click -> save());
  }

  /**
   * The avatar and the walls are not edited here, so they are left out.
   */
  private void save() {
    UserProfile profile = new UserProfile(null, binding.nicknameInput.getText().toString(), null,
        binding.introductionInput.getText().toString());
    ApiClient.getInstance().getApi().updateProfile(id, profile)
        .compose(RxTransformers.<AccountInfo>stopLoadingTransformer(this))
        .subscribe(this::onSaved);
  }

  private void onSaved(AccountInfo member) {
    SessionManager.updateMember(member);
    RxBusHolder.getBus().post(new MemberProfileUpdateEvent());
    finish();
  }

  @Override
  public void showLoading() {
    binding.saveButton.setEnabled(false);
  }

  @Override
  public void hideLoading() {
    binding.saveButton.setEnabled(true);
  }

  @Override
  public void showError(Throwable throwable, String tag) {
    Toast.makeText(this, ErrorUtils.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
  }
}
