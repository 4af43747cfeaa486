/*
 * Covers the post editor end to end. One test writes a post with text, a picked image, a link and
 * keywords, then publishes it to a topic on the ServerRule server. Other tests save and restore
 * drafts on the server and on the device, exercise the rich text editor's row removal, joining and
 * link editing, and check the keyword screen. The helpers sign in before each editor opens, fill
 * the title dialog, type into fields and build BlogItem lists to compare with what the server
 * stored. Native graphics mode lets Bitmap.compress write real PNG data.
 */
package com.prirara.tribe.android.module.writeblog;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.router.ActivityRouter;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.ui.widget.richeditor.RichTextEditor;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor screens: they join the build with the router (see the pom's excludes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteBlogActivityTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * Sign-in comes before setup(), so the activity sees member m1 signed in from its first
   * lifecycle callback on.
   */
  private WriteBlogActivity open() {
    serverRule.signIn("m1");
    return Robolectric.buildActivity(WriteBlogActivity.class).setup().get();
  }

  /** Confirms a title in the dialog that a post without one opens with. */
  private static void title(String title) throws InterruptedException {
    // The dialog can appear after setup returns. This polls until the latest dialog is the one
    // holding a title field, not some earlier dialog.
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title_edit) != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.title_edit)).setText(title);
    dialog.findViewById(R.id.save_button).performClick();
  }

  /**
   * Focusing first and putting the caret after the last character makes the field behave as if the
   * text had been typed into it.
   */
  private static void type(EditText field, String text) {
    field.requestFocus();
    field.setText(text);
    field.setSelection(text.length());
  }

  /**
   * Takes alternating type and data strings, so items("text", "a", "image", "u") gives two items.
   * An odd count reads past the end and throws ArrayIndexOutOfBoundsException.
   */
  private static List<BlogItem> items(String... typesAndData) {
    List<BlogItem> items = new ArrayList<>();
    for (int i = 0; i < typesAndData.length; i += 2) {
      BlogItem item = new BlogItem();
      item.type = typesAndData[i];
      item.data = typesAndData[i + 1];
      items.add(item);
    }
    return items;
  }

  @Test
  public void aPostWithParagraphsAnImageAndALinkIsPublishedToItsTopicsFeed() throws Exception {
    // A 40x30 PNG is written to the public Pictures directory and read permission is granted, so
    // the image picker has a file to list at position 0.
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "shot.png"))) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    WriteBlogActivity activity = open();
    title("跳伞心得");
    type(activity.binding.inputEdit, "第一段");

    activity.binding.photoButton.performClick();
    // The picker is built from the intent the photo button started, its row 0 is tapped, and its
    // result is handed back to the editor by hand, because Robolectric does not pass results
    // between activities.
    IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    Activity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).create().get();
    ((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
    shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // The two blocks are the first paragraph and the image. The empty text row at index 2, where
    // the second paragraph goes, is not yet counted.
    await(() -> activity.binding.richEditor.getBlogItems().size() == 2);
    ViewGroup rows = (ViewGroup) activity.binding.richEditor.getChildAt(0);
    type((EditText) rows.getChildAt(2), "第二段");

    // Confirming the link dialog adds a link block titled 官网 to the post.
    activity.binding.linkButton.performClick();
    Dialog link = ShadowDialog.getLatestDialog();
    ((EditText) link.findViewById(R.id.title_edit)).setText("官网");
    ((EditText) link.findViewById(R.id.link_edit)).setText("http://www.example.com");
    link.findViewById(R.id.btn_positive).performClick();

    activity.binding.keywordButton.performClick();
    IntentForResult keywords = shadowOf(activity).getNextStartedActivityForResult();
    // The keyword screen's result is produced with a bundle built by the router that carries the
    // single keyword 跳伞.
    shadowOf(activity).receiveResult(keywords.intent, Activity.RESULT_OK, new Intent()
        .putExtras(ActivityRouter.keywordEditBuilder(new ArrayList<>(List.of("跳伞")), true).toBundle()));

    activity.binding.publishButton.performClick();
    IntentForResult topics = shadowOf(activity).getNextStartedActivityForResult();
    // Publishing first asks for a topic with request code 3, and the post is sent only once that
    // result comes back with t2.
    assertEquals(3, topics.requestCode);
    shadowOf(activity).receiveResult(topics.intent, Activity.RESULT_OK,
        new Intent().putExtras(ActivityRouter.topicBuilder("t2").toBundle()));
    // The editor finishing marks the end of the publish.
    await(activity::isFinishing);

    // The feed of topic t2 lists the posts stored with its topicId.
    List<JsonObject> posts = serverRule.server.collection("posts");
    // The newest post is the last one in the collection. The image URL is the first stored image,
    // the one uploaded from shot.png.
    JsonObject post = posts.get(posts.size() - 1);
    String image = serverRule.server.collection("images").get(0).get("url").getAsString();
    assertEquals("t2", post.get("topicId").getAsString());
    assertEquals("跳伞心得", post.get("title").getAsString());
    assertEquals("[\"跳伞\"]", post.get("keywords").toString());
    // The block order is text, image, text, link, and the link block stores an anchor tag built
    // from the dialog's URL and title.
    assertEquals(new Gson().toJsonTree(items("text", "第一段", "image", image, "text", "第二段",
        "link", "<a href=\"http://www.example.com\">官网</a>")), post.get("blogItems"));
  }

  @Test
  public void aDraftSavedToTheServerComesBackOnReopening() throws Exception {
    WriteBlogActivity activity = open();
    title("草稿");
    type(activity.binding.inputEdit, "写了一半");
    // Saving to the server closes the editor. Reopening with the same sign-in brings the title and
    // body back.
    activity.binding.saveDraftButton.performClick();
    await(activity::isFinishing);

    WriteBlogActivity again = open();
    // The body arrives asynchronously, so the test waits on it before checking the title.
    await(() -> again.binding.inputEdit.getText().toString().equals("写了一半"));
    assertEquals("草稿", again.binding.titleText.getText().toString());
  }

  @Test
  public void leavingKeepsTheDraftOnTheDeviceOrDiscardsIt() throws Exception {
    WriteBlogActivity activity = open();
    title("留着");
    type(activity.binding.inputEdit, "正文");
    // Back on an edited post offers keep or discard. Keep stores the draft on the device, and the
    // assertions right after the next open show that it is read back without waiting.
    activity.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.keep_button).performClick();
    assertTrue(activity.isFinishing());

    WriteBlogActivity again = open();
    assertEquals("正文", again.binding.inputEdit.getText().toString());
    assertEquals("留着", again.binding.titleText.getText().toString());
    again.onBackPressed();
    ShadowDialog.getLatestDialog().findViewById(R.id.discard_button).performClick();
    assertTrue(again.isFinishing());
    // Discarding clears both preference keys, blog and blog_title.
    assertNull(MagicTribeApplication.getPreferences().getString("blog"));
    assertNull(MagicTribeApplication.getPreferences().getString("blog_title"));
  }

  @Test
  public void theEditorRemovesRowsJoinsFieldsAndEditsLinks() {
    // The editor runs in a bare activity. setBlogItems followed by getBlogItems must return the
    // four blocks unchanged, compared as JSON.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RichTextEditor editor = new RichTextEditor(host);
    host.setContentView(editor);
    List<BlogItem> items = items("text", "甲", "image", "http://localhost:18035/files/1", "text", "乙",
        "link", "<a href=\"http://a.cn\">甲站</a>");
    editor.setBlogItems(items);
    assertEquals(new Gson().toJson(items), new Gson().toJson(editor.getBlogItems()));

    ViewGroup rows = (ViewGroup) editor.getChildAt(0);
    // Idling lets pending layout work run before the remove click. The two-second idle then lets
    // the removal finish, after which the texts on either side of the image are joined with a
    // newline into one field, 甲\n乙.
    shadowOf(Looper.getMainLooper()).idle();
    rows.getChildAt(1).findViewById(R.id.remove_image).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("甲\n乙", ((EditText) rows.getChildAt(0)).getText().toString());

    TextView linkView = (TextView) rows.getChildAt(1);
    ((Spanned) linkView.getText()).getSpans(0, linkView.length(), ClickableSpan.class)[0].onClick(linkView);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("甲站", ((EditText) dialog.findViewById(R.id.title_edit)).getText().toString());
    ((EditText) dialog.findViewById(R.id.title_edit)).setText("乙站");
    dialog.findViewById(R.id.btn_positive).performClick();
    assertEquals("乙站", linkView.getText().toString());

    EditText last = (EditText) rows.getChildAt(2);
    last.setSelection(0);
    // Delete at position 0 of the trailing field removes the link row before it, leaving a single
    // text block, 甲\n乙.
    last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(new Gson().toJson(items("text", "甲\n乙")), new Gson().toJson(editor.getBlogItems()));
  }

  @Test
  public void keywordsAreTrimmedUniqueAndReturned() {
    // The keyword screen starts with 吃鸡. The padded duplicate is refused with the keyword_exists
    // toast, the blank input adds nothing and shows no later toast, and 落点 is added trimmed.
    KeywordEditActivity screen = Robolectric.buildActivity(KeywordEditActivity.class, ActivityRouter
        .keywordEditBuilder(new ArrayList<>(List.of("吃鸡")), false).createIntent(RuntimeEnvironment.getApplication()))
        .setup().get();
    for (String typed : new String[] {" 吃鸡 ", "  ", " 落点 "}) {
      screen.binding.keywordInput.setText(typed);
      screen.binding.addButton.performClick();
    }
    assertEquals(screen.getString(R.string.keyword_exists), ShadowToast.getTextOfLatestToast());
    // Idling lets the list lay out its rows before the first row is read.
    shadowOf(Looper.getMainLooper()).idle();
    View firstRow = screen.binding.keywordList.getChildAt(0);
    assertEquals("吃鸡", ((TextView) firstRow.findViewById(R.id.keyword_text)).getText().toString());
    firstRow.findViewById(R.id.remove_button).performClick();
    screen.binding.confirmButton.performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    // Removing the first row, 吃鸡, leaves only 落点 in the returned keywords.
    assertEquals(List.of("落点"), KeywordEditBundler.parse(shadowOf(screen).getResultIntent()).getKeywords());
  }
}
