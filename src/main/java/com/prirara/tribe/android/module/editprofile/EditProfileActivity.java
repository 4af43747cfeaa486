/*
 * Edits the signed-in member's profile. The fields start from the accountInfo extra, and avatarUrl
 * and wallList hold the working state until save. Picking an image first asks for storage
 * permission. The picked file is uploaded at once, and only the url returned by the server goes
 * into the avatar or the wall list. Save sends all fields in one updateProfile call. onSaved then
 * refreshes the session member, posts MemberProfileUpdateEvent and closes the screen, showing the
 * avatar task prompt first when the avatar changed.
 */
package com.prirara.tribe.android.module.editprofile;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing_impl.ui.BoxingActivity;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.databinding.ActivityEditProfileBinding;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.base.view.BaseView;
import com.prirara.tribe.android.parcel.UserProfile;
import com.prirara.tribe.android.util.DensityUtil;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.throttle.RxTransformers;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.io.File;
import java.util.ArrayList;

import app.router.ActivityRouter;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Edits the avatar, nickname, introduction and wall of the own profile (member id, shown from
 * accountInfo). A picked avatar (cut square) or wall image is uploaded at once; a held wall image
 * leaves the wall, a tapped one opens the wall's photos. Once the server keeps them, the session
 * member takes them, the profile screens reload (MemberProfileUpdateEvent), a first avatar gives
 * its task's prompt and this screen closes.
 */
public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding, BasePresenter>
    implements BaseView {

  /**
   * Filled from the intent extras by EditProfileRouter, which is why these fields are
   * package-private.
   */
  String id;
  boolean isRegister;
  AccountInfo accountInfo;
  ArrayList<String> wallList;
  private String avatarUrl;
  /**
   * Set only after a new avatar upload succeeds. It decides whether onSaved offers the avatar task
   * prompt.
   */
  private boolean avatarChanged;

  /**
   * The request codes let onActivityResult tell an avatar pick from a wall pick.
   */
  private static final int REQUEST_AVATAR = 1002;
  private static final int REQUEST_WALL = 1003;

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
      avatarUrl = accountInfo.avatar;
      // A wallList extra takes priority over accountInfo's walls. The new ArrayList keeps edits
      // out of accountInfo's own list.
      if (wallList == null && accountInfo.walls != null) {
        wallList = new ArrayList<>(accountInfo.walls);
      }
    }
    // From here on wallList is never null, so add, remove and showWalls can use it directly.
    if (wallList == null) {
      wallList = new ArrayList<>();
    }
    ImageLoader.loadImage(binding.avatarImage, avatarUrl);
    showWalls();
    RxViews.clicks(binding.saveButton).subscribe(click -> save());
    RxViews.clicks(binding.avatarImage).subscribe(click -> pick(REQUEST_AVATAR));
    RxViews.clicks(binding.addWallButton).subscribe(click -> pick(REQUEST_WALL));
  }

  /**
   * The avatar is cut square in the picker.
   */
  private void pick(int requestCode) {
    BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.drawable.default_background);
    if (requestCode == REQUEST_AVATAR) {
      // An avatar pick is cropped into a new cache file named with the current time, at most 400
      // by 400 pixels.
      config.withCropOption(new BoxingCropOption(Uri.fromFile(new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg")))
          .withMaxResultSize(400, 400));
    }
    // The picker opens only when permission is granted. A refusal is filtered out and nothing
    // happens.
    requestRuntimePermissions(Manifest.permission.READ_EXTERNAL_STORAGE).filter(granted -> granted)
        .subscribe(granted -> Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, requestCode));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, or a result with no path, gives null. Unknown request codes are ignored as
    // well.
    String path = resultCode == RESULT_OK ? LevelIcons.getFirstPath(Boxing.getResult(data)) : null;
    if (path == null || (requestCode != REQUEST_AVATAR && requestCode != REQUEST_WALL)) {
      return;
    }
    // The upload kind is "avatar" or "wall", and the file is sent as image/jpeg.
    ApiClient.getInstance().getApi()
        .uploadImage(requestCode == REQUEST_AVATAR ? "avatar" : "wall", RequestBody.create(MediaType.parse("image/jpeg"), new File(path)))
        .compose(RxSchedulers.<UploadedImage>ioToMain())
        .subscribe(image -> {
          if (requestCode == REQUEST_AVATAR) {
            avatarUrl = image.url;
            avatarChanged = true;
            ImageLoader.loadImage(binding.avatarImage, avatarUrl);
          } else {
            wallList.add(image.url);
            showWalls();
          }
        }, throwable -> showError(throwable, null));
  }

  private void showWalls() {
    // The thumbnails are rebuilt from wallList each time, so they always match the list after an
    // add or a remove.
    binding.wallList.removeAllViews();
    for (String url : wallList) {
      ImageView image = new ImageView(this);
      image.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(64), DensityUtil.dp2px(64)));
      ImageLoader.loadCachedImage(image, url);
      // Tapping any thumbnail opens the photo wall screen over the whole list.
      image.setOnClickListener(v -> ActivityRouter.photoWallBuilder(wallList, false).start(this));
      image.setOnLongClickListener(v -> {
        // remove(url) drops the first equal entry, so with duplicate urls each long press removes
        // one copy. The row is then rebuilt.
        wallList.remove(url);
        showWalls();
        return true;
      });
      binding.wallList.addView(image);
    }
  }

  private void save() {
    // Sends the current input text together with the working avatar url and wall list. Unchanged
    // fields are sent as they are.
    UserProfile profile = new UserProfile(avatarUrl, binding.nicknameInput.getText().toString(), wallList,
        binding.introductionInput.getText().toString());
    ApiClient.getInstance().getApi().updateProfile(id, profile)
        .compose(RxTransformers.<AccountInfo>quietRequestWithLoadingTransformer(this))
        .subscribe(this::onSaved);
  }

  private void onSaved(AccountInfo member) {
    SessionManager.updateMember(member);
    RxBusHolder.getBus().post(new MemberProfileUpdateEvent());
    // When the avatar changed and showSetAvatarTask returns true, finishing waits for the prompt's
    // callback. Otherwise the screen closes at once.
    if (!avatarChanged || !TaskHelper.showSetAvatarTask(this, view -> finish())) {
      finish();
    }
  }

  @Override
  public void showLoading() {
    // The save button stands in for the loading state: it is disabled while a request runs.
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
