/*
 * Exercises the profile presenter, the follow lists, the profile editor and picture upload against
 * the ServerRule server. A stub PersonalView records each callback in the told list as a word, or
 * as the error message itself, and awaitTold polls that list so presenter results can be waited on
 * without a screen. Editor tests build EditProfileActivity from EditProfileRouter intents, press
 * save, and then read the stored members, images and feedback back from the server collections and
 * from SessionManager. Picture picking runs the BoxingActivity picker, and the UCropActivity
 * cropper when one is requested, and passes each result back by hand, since Robolectric records
 * started activities without running them.
 */
package com.prirara.tribe.android.module.personal;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonObject;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.module.editprofile.PhotoWallActivity;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.event.MemberProfileUpdateEvent;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.editprofile.EditProfileRouter;
import com.prirara.tribe.android.module.follow.FollowActivity;
import com.prirara.tribe.android.module.follow.FollowRouter;
import com.prirara.tribe.android.module.personal.presenter.impl.PersonalPresenterImpl;
import com.prirara.tribe.android.module.personal.view.PersonalView;
import com.prirara.tribe.android.util.CommentMenuUtil;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

  @Rule public ServerRule serverRule = new ServerRule();

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Holds one entry per view callback, in call order. A test clears it when it must wait for the
   * same callback a second time.
   */
  private final List<String> told = new ArrayList<>();
  private final PersonalView view = new PersonalView() {
    @Override
    public void showProfile(AccountInfo accountInfo) {
      told.add("profile");
    }

    @Override
    public void updateFollowState() {
      told.add("follow");
    }

    @Override
    public void notifyDataSetChanged() {
      told.add("comments");
    }

    @Override
    public void showError(String message) {
      told.add(message);
    }
  };

  private PersonalPresenterImpl<PersonalView> presenter(PersonalPresenterImpl<PersonalView> presenter) {
    // The stub view is attached before the presenter is returned, so every result reaches told.
    presenter.attachView(view);
    return presenter;
  }

  private void awaitTold(String what) throws InterruptedException {
    await(() -> told.contains(what));
  }

  @Test
  public void followingChangesTheProfilesCountsAndFlags() throws Exception {
    serverRule.signIn("m1");
    PersonalPresenterImpl<PersonalView> presenter = presenter(new PersonalPresenterImpl<>());
    presenter.loadProfile("m2");
    awaitTold("profile");
    assertEquals("新人", presenter.getAccountInfo().nickName);
    assertEquals(0, presenter.getAccountInfo().followerCount);
    assertFalse(presenter.getAccountInfo().followed);

    // Following m2 as m1 updates the presenter's account info: follower count 1, followed and
    // mutual. Unfollowing clears mutual and brings the count back to 0.
    presenter.follow("m2");
    awaitTold("follow");
    assertEquals(1, presenter.getAccountInfo().followerCount);
    assertTrue(presenter.getAccountInfo().followed);
    assertTrue(presenter.getAccountInfo().mutual);

    // Clearing told makes the next wait need a new follow callback rather than the earlier one.
    told.clear();
    presenter.unfollow("m2");
    awaitTold("follow");
    assertEquals(0, presenter.getAccountInfo().followerCount);
    assertFalse(presenter.getAccountInfo().mutual);
  }

  @Test
  public void noOneFollowsThemselvesOrAnUnknownMember() throws Exception {
    serverRule.signIn("m1");
    PersonalPresenterImpl<PersonalView> presenter = presenter(new PersonalPresenterImpl<>());
    // A self-follow and an unknown member id both come back through showError, and awaitTold
    // matches on the message text.
    presenter.follow("m1");
    awaitTold("不能关注自己");
    presenter.loadProfile("m9");
    awaitTold("no such member");
  }

  @Test
  public void theWallListsItsCommentsAndItsMenuReportsOne() throws Exception {
    // The presenter is built for m1's wall with no one signed in; the loaded wall holds exactly
    // one comment, c3.
    PersonalPresenterImpl<PersonalView> presenter = presenter(new PersonalPresenterImpl<>("m1"));
    presenter.loadComments(true, 0);
    awaitTold("comments");
    assertEquals("c3", presenter.getComments().get(0).id);
    assertEquals(1, presenter.getComments().size());

    FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, FollowRouter.builder().setId("m1")
        .setFollow(false).build(app)).setup().get();
    CommentMenuUtil.handle(activity, "m2", "c3");
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("已举报", ShadowToast.getTextOfLatestToast());
    assertEquals("举报评论 c3", serverRule.server.collection("feedback").get(0).get("feedbackMessage").getAsString());
  }

  @Test
  public void theFollowingListShowsTheMembersFollowed() throws Exception {
    // setFollow(true) lists the members m2 follows, and the first entry is m1's nickname;
    // setFollow(false) for m2 shows the empty view.
    FollowActivity following = Robolectric.buildActivity(FollowActivity.class, FollowRouter.builder().setId("m2")
        .setFollow(true).build(app)).setup().get();
    await(() -> following.binding.listView.getAdapter() != null);
    assertEquals("老兵", following.binding.listView.getAdapter().getItem(0));

    FollowActivity followers = Robolectric.buildActivity(FollowActivity.class, FollowRouter.builder().setId("m2")
        .setFollow(false).build(app)).setup().get();
    await(() -> followers.binding.listView.getAdapter() != null);
    assertEquals(View.VISIBLE, followers.binding.emptyView.getVisibility());
  }

  /**
   * Bus subscriber that counts every MemberProfileUpdateEvent delivered while it is registered.
   */
  public static class ProfileUpdates {
    int count;

    @Subscribe
    public void onUpdate(MemberProfileUpdateEvent event) {
      count++;
    }
  }

  /**
   * Signs m1 in and opens the editor with account info holding only a nickname, so the field must
   * be prefilled from it. It then enters the given nickname and a fixed introduction and saves,
   * leaving the caller to wait for the outcome.
   */
  private EditProfileActivity editOwnProfile(String nickName) {
    serverRule.signIn("m1");
    AccountInfo info = new AccountInfo();
    info.nickName = "老兵";
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
        EditProfileRouter.builder().setId("m1").accountInfo(info).build(app)).setup().get();
    assertEquals("老兵", activity.binding.nicknameInput.getText().toString());
    activity.binding.nicknameInput.setText(nickName);
    activity.binding.introductionInput.setText("只跳野区");
    activity.binding.saveButton.performClick();
    return activity;
  }

  @Test
  public void theOwnProfileIsSavedAndTheProfileScreensAreTold() throws Exception {
    ProfileUpdates updates = new ProfileUpdates();
    // The subscriber is registered before saving so the event is counted, and unregistered in
    // finally so a failed wait does not leave it on the bus.
    RxBusHolder.getBus().register(updates);
    try {
      EditProfileActivity activity = editOwnProfile("老兵王");
      // Saving must finish the editor and post exactly one update event, after which member 0 on
      // the server and the session member both hold the new values.
      await(() -> activity.isFinishing() && updates.count == 1);
    } finally {
      RxBusHolder.getBus().unregister(updates);
    }
    assertEquals("老兵王", serverRule.server.collection("members").get(0).get("nickName").getAsString());
    assertEquals("只跳野区", serverRule.server.collection("members").get(0).get("introduction").getAsString());
    assertEquals("老兵王", SessionManager.getMember().nickName);
    assertEquals("只跳野区", SessionManager.getMember().introduction);
  }

  /** Picks the one picture there through the picker (and its cropper, when asked). */
  private static void pick(EditProfileActivity editor, View button) {
    // Idling 300 ms lets posted work on the editor run before the click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    button.performClick();
    IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
    Activity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
    // Clicks the first list entry, the only picture written. If the picker started a cropper, the
    // cropper's result is handed to the picker first, and then the picker's result is handed to
    // the editor.
    shadowOf((ListView) shadowOf(picker).getContentView()).performItemClick(0);
    IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
    if (crop != null) {
      Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
      shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
    shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  @Test
  public void aSquareAvatarAndWallImagesAreUploadedAndSaved() throws Exception {
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    // Writes a 40×30 PNG to the public pictures directory and grants storage read permission, so
    // the picker has one picture to list.
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "shot.png"))) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    serverRule.signIn("m1");
    EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
        EditProfileRouter.builder().setId("m1").accountInfo(SessionManager.getMember()).build(app)).setup().get();
    pick(editor, editor.binding.avatarImage);
    await(() -> serverRule.server.collection("images").size() == 1);
    File[] avatars = editor.getCacheDir().listFiles((dir, name) -> name.startsWith("avatar_"));
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // Decodes only the bounds of the cached avatar_ file. The avatar is cut square to the shorter
    // side, so the 40×30 source gives 30×30.
    BitmapFactory.decodeFile(avatars[0].getPath(), bounds);
    assertEquals(30, bounds.outWidth);
    assertEquals(30, bounds.outHeight);

    // Two wall pictures are added and a long press removes the first one; tapping the remaining
    // one opens the photo wall, which shows a single photo.
    pick(editor, editor.binding.addWallButton);
    await(() -> editor.binding.wallList.getChildCount() == 1);
    pick(editor, editor.binding.addWallButton);
    await(() -> editor.binding.wallList.getChildCount() == 2);
    editor.binding.wallList.getChildAt(0).performLongClick();
    assertEquals(1, editor.binding.wallList.getChildCount());
    editor.binding.wallList.getChildAt(0).performClick();
    Activity wall = Robolectric.buildActivity(PhotoWallActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    assertEquals(1, ((ViewGroup) wall.findViewById(R.id.photo_list)).getChildCount());

    editor.binding.saveButton.performClick();
    await(() -> ShadowDialog.getLatestDialog() != null);
    List<JsonObject> images = serverRule.server.collection("images");
    JsonObject member = serverRule.server.collection("members").get(0);
    // Images 0, 1 and 2 are the avatar and the two wall uploads; the first wall picture was
    // removed, so walls holds only image 2's url, and the session avatar matches image 0.
    assertEquals(images.get(0).get("url"), member.get("avatar"));
    assertEquals("[" + images.get(2).get("url") + "]", member.get("walls").toString());
    assertEquals(images.get(0).get("url").getAsString(), SessionManager.getMember().avatar);
    // Confirming the dialog finishes the editor.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    assertTrue(editor.isFinishing());
  }

  @Test
  public void aBlankNicknameIsRefused() throws Exception {
    // A nickname of one space is refused: a toast appears, the editor stays open and the save
    // button remains enabled.
    EditProfileActivity activity = editOwnProfile(" ");
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    assertTrue(activity.binding.saveButton.isEnabled());
  }
}
