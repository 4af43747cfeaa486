/*
 * Opens a member's profile screen from ActivityRouter's intent builder against the ServerRule
 * server and checks what it shows and does: counts, level icon, follow toggle, profile editing,
 * logout and the wall of leave-words. Each test signs a member in first, so viewing one's own
 * profile and viewing another's take different paths. The wall helpers scroll the fragment's
 * RecyclerView to a position and idle the looper before fetching a holder, since rows not laid out
 * have none. Comments are typed into the CommentFragment dialog, and their stored JSON is read
 * back from the server's comments collection to check blogId, parentId and likedBy.
 */
package com.prirara.tribe.android.module.personal;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirara.tribe.android.module.comment.CommentFragment;
import java.util.ArrayList;
import java.util.List;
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

  /**
   * Waits until the name view has text, which is how the tests tell that the profile has loaded.
   */
  private static PersonalActivity open(String memberId) throws InterruptedException {
    PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class,
        ActivityRouter.personalActivityBuilder(memberId).createIntent(RuntimeEnvironment.getApplication())).setup().get();
    await(() -> views(activity).nameView.length() > 0);
    return activity;
  }

  private static PersonalBinding views(PersonalActivity activity) {
    // The binding field is cast so tests can reach the profile layout's named views.
    return (PersonalBinding) activity.binding;
  }

  private static String text(TextView view) {
    return view.getText().toString();
  }

  @Test
  public void aMembersProfileShowsNameCountsLevelAndIntroduction() throws Exception {
    // m2 views m1's profile, so the follow text shows the followed state and the logout button is
    // hidden.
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
    // The introduction sits in the PersonalEditFragment's view rather than in the activity
    // binding. If no such fragment is attached, introduction stays null and text() throws.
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
    // Following m2 raises its follower count to 1 and shows the mutual badge; a second click
    // unfollows and brings the count back to 0.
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
    // On one's own profile the avatar opens the editor. A nickname saved there must reach this
    // still-open activity, which reloads and shows it.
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
    // Logout asks for confirmation. Pressing the dialog's yes button clears the member id and the
    // stored session token, and starts the login screen from the application context.
    ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    await(() -> SessionManager.getMember().id == null);
    assertNull(MagicTribeApplication.getPreferences().getString("session_token"));
    assertEquals(LoginRegisterActivity.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Returns the first attached PersonalFragment's view, or null if none is attached.
   */
  private static View wall(PersonalActivity activity) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof PersonalFragment) {
        return fragment.getView();
      }
    }
    return null;
  }

  private static View row(View wall, int position) {
    RecyclerView list = wall.findViewById(R.id.recycler_view);
    // Scrolling and then idling runs the layout pass that creates the holder; without it,
    // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static int rows(View wall) {
    return ((RecyclerView) wall.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
  }

  /** Types text in the comment dialog and sends it. */
  private static void send(PersonalActivity activity, String text) {
    // Idling first lets the comment fragment's pending commit run, so findFragmentByTag can find
    // it.
    shadowOf(Looper.getMainLooper()).idle();
    View dialog = activity.getSupportFragmentManager().findFragmentByTag(CommentFragment.TAG).getView();
    ((EditText) dialog.findViewById(R.id.comment_content)).setText(text);
    dialog.findViewById(R.id.btn_submit).performClick();
  }

  private static List<String> menu() {
    ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.item_container);
    List<String> texts = new ArrayList<>();
    // Texts are collected in child order, and the tests compare them as ordered lists.
    for (int i = 0; i < items.getChildCount(); i++) {
      texts.add(text((TextView) items.getChildAt(i)));
    }
    return texts;
  }

  private JsonObject lastComment() {
    List<JsonObject> comments = serverRule.server.collection("comments");
    // Returns the most recently stored comment; throws if the collection is empty.
    return comments.get(comments.size() - 1);
  }

  @Test
  public void aLeaveWordIsPostedRepliedToLikedAndDeletedOnTheWall() throws Exception {
    serverRule.signIn("m2");
    // Seeds an image comment c9 by m1 on m1's wall before the screen opens; the wall must then
    // show two rows.
    serverRule.server.put("comments", JsonParser.parseString("{id: 'c9', blogId: 'm1', memberId: 'm1', content: '图', "
        + "image: 'http://localhost:18035/files/none', parentId: null, likedBy: []}").getAsJsonObject());
    View wall = wall(open("m1"));
    await(() -> rows(wall) == 2);
    // A long press on the image offers a single item, while a long press on the row itself offers
    // two items to m2.
    row(wall, 0).findViewById(R.id.image).performLongClick();
    assertEquals(List.of("保存到手机"), menu());
    row(wall, 0).performLongClick();
    assertEquals(List.of("举报", "回复"), menu());

    PersonalActivity activity = (PersonalActivity) wall.getContext();
    // The comment bar opens the dialog. The sent leave-word shows at row 0 and is stored with
    // blogId m1, and its id is kept to check the reply.
    wall.findViewById(R.id.comment_bar).performClick();
    send(activity, "带带我");
    await(() -> rows(wall) == 3 && text(row(wall, 0).findViewById(R.id.content)).equals("带带我"));
    assertEquals("m1", lastComment().get("blogId").getAsString());
    String leaveWord = lastComment().get("id").getAsString();
    // Clicking a row replies to it, so the next stored comment's parentId is that leave-word's id.
    row(wall, 0).performClick();
    send(activity, "好");
    await(() -> rows(wall) == 4);
    assertEquals(leaveWord, lastComment().get("parentId").getAsString());

    // Liking row 1 stores m2 in likedBy of the comment at index 4, and the row's like view becomes
    // selected. Its menu's first item differs from the seeded row's first item.
    row(wall, 1).findViewById(R.id.like).performClick();
    await(() -> row(wall, 1).findViewById(R.id.like).isSelected());
    assertEquals("[\"m2\"]", serverRule.server.collection("comments").get(4).getAsJsonArray("likedBy").toString());
    row(wall, 1).performLongClick();
    assertEquals(List.of("删除", "回复"), menu());
    ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_container)).getChildAt(0).performClick();
    await(() -> rows(wall) == 2);
  }
}
