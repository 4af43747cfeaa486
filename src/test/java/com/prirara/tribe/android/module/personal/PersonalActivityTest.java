package com.prirara.tribe.android.module.personal;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.databinding.PersonalBinding;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.SessionManager;
import app.router.ActivityRouter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Needs the screens of issues 6-11 in the build: runs from integration on. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  private static PersonalActivity open(String memberId) throws InterruptedException {
    PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class,
        ActivityRouter.personalActivityBuilder(memberId).createIntent(RuntimeEnvironment.getApplication())).setup().get();
    await(() -> views(activity).nameView.length() > 0);
    return activity;
  }

  private static PersonalBinding views(PersonalActivity activity) {
    return (PersonalBinding) activity.binding;
  }

  private static String text(TextView view) {
    return view.getText().toString();
  }

  @Test
  public void aMembersProfileShowsNameCountsLevelAndIntroduction() throws Exception {
    serverRule.signIn("m2");
    PersonalActivity activity = open("m1");
    assertEquals("老兵", text(views(activity).nameView));
    assertEquals("0", text(views(activity).followingCount));
    assertEquals("1", text(views(activity).followerCount));
    assertEquals("320", text(views(activity).reputationCount));
    assertEquals(LevelIcons.getIcon(3), shadowOf(views(activity).levelIcon.getDrawable()).getCreatedFromResId());
    assertEquals("已关注", text(views(activity).followText));
    assertEquals(View.GONE, views(activity).logoutButton.getVisibility());
    TextView introduction = null;
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof PersonalEditFragment) {
        introduction = fragment.getView().findViewById(R.id.introduction_text);
      }
    }
    assertEquals("三年老兵，专注落点和决赛圈。", text(introduction));
  }

  @Test
  public void followChangesTheCounts() throws Exception {
    serverRule.signIn("m1");
    PersonalActivity activity = open("m2");
    assertEquals("关注", text(views(activity).followText));
    views(activity).followButton.performClick();
    await(() -> text(views(activity).followerCount).equals("1"));
    assertEquals("已关注", text(views(activity).followText));
    assertEquals(View.VISIBLE, views(activity).mutualBadge.getVisibility());
    views(activity).followButton.performClick();
    await(() -> text(views(activity).followerCount).equals("0"));
  }

  @Test
  public void theOwnProfilesEditSavesAndTheProfileReloads() throws Exception {
    serverRule.signIn("m1");
    PersonalActivity activity = open("m1");
    views(activity).avatarView.performClick();
    Intent edit = shadowOf(activity).getNextStartedActivity();
    assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
    EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
    editor.binding.nicknameInput.setText("老兵王");
    editor.binding.saveButton.performClick();
    await(() -> text(views(activity).nameView).equals("老兵王"));
  }

  @Test
  public void logoutFromTheProfileClearsTheSession() throws Exception {
    serverRule.signIn("m1");
    PersonalActivity activity = open("m1");
    views(activity).logoutButton.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    await(() -> SessionManager.getMember().id == null);
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));
    assertEquals(LoginRegisterActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }
}
