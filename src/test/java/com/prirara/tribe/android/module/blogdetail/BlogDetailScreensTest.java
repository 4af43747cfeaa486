/*
 * Robolectric tests that drive the post detail screen, the all-replies screen, the comment dialog
 * and the image preview screen against the ServerRule fake server, signed in as member m1. Every
 * screen is started through open, which loads the activity class by name from this package and
 * runs its full setup with the given extras. The helpers then await rows from the server, scroll a
 * row into view after idling the main looper, and read its text. Tests check the server's stored
 * collections, and the intents, toasts and dialogs the screens produce.
 */
package com.prirara.tribe.android.module.blogdetail;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.util.RxBusHolder;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.JsonObject;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.Comment;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The post page, its replies page, the comment dialog and the image viewer, opened as the router
 * opens them (by class name: they join the build with the router).
 */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailScreensTest {

  /**
   * As a JUnit rule this gives each test its own fake server, stored collections and sign-in
   * state, because JUnit builds a new test instance per method.
   */
  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * The Robolectric application, used for intents, permission grants and string lookups by every
   * test.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signIn() {
    // Every test runs as m1, and the assertions about seeded data are written from that member's
    // view; the like test, for example, expects the first thread already liked.
    serverRule.signIn("m1");
    // Read and write storage are granted before any screen opens, so the picker and save flows run
    // without permission prompts.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * The screen is resolved at run time with Class.forName on "<this package>.<screen>", so an
   * unknown name ends the test with ClassNotFoundException. Robolectric's setup drives the
   * activity through create, start and resume with the extras attached.
   */
  @SuppressWarnings("unchecked")
  private FragmentActivity open(String screen, Bundle extras) throws Exception {
    Class<FragmentActivity> type = (Class<FragmentActivity>) Class.forName(getClass().getPackage().getName() + "." + screen);
    return Robolectric.buildActivity(type, new Intent(app, type).putExtras(extras)).setup().get();
  }

  /**
   * Opens post p1 and waits for more than one row, which means the post header plus at least one
   * comment thread has loaded from the server.
   */
  private FragmentActivity openPost() throws Exception {
    Bundle extras = new Bundle();
    extras.putString("m_blog_id", "p1");
    FragmentActivity activity = open("BlogDetailActivity", extras);
    await(() -> rows(activity) > 1);
    return activity;
  }

  private static int rows(Activity activity) {
    return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
  }

  /**
   * The main looper is idled after scrolling so the layout pass runs; until then
   * findViewHolderForAdapterPosition has no holder for an off-screen position and returns null.
   */
  private static View row(Activity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  private static View commentDialog(FragmentActivity activity) {
    // Idling first lets the pending fragment transaction commit, so the dialog fragment can be
    // found by its "CommentFragment" tag.
    shadowOf(Looper.getMainLooper()).idle();
    return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment")).getView();
  }

  /** Opens the comment dialog from the comment bar and types text in it. */
  private static View typeComment(FragmentActivity activity, String text) {
    activity.findViewById(R.id.comment_bar).performClick();
    View dialog = commentDialog(activity);
    ((EditText) dialog.findViewById(R.id.comment_content)).setText(text);
    return dialog;
  }

  /**
   * Posted comments are appended to the server collection, so the last entry is the one just
   * submitted.
   */
  private JsonObject lastComment() {
    List<JsonObject> comments = serverRule.server.collection("comments");
    return comments.get(comments.size() - 1);
  }

  /**
   * Writes a 4x4 single-colour PNG after creating its parent directories. PNG is lossless, so the
   * quality value of 100 does not affect the bytes.
   */
  private static File png(File file, int color) throws Exception {
    file.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  @Test
  public void aPostOpensWithItsThreadsAndItsGuideOnce() throws Exception {
    FragmentActivity activity = openPost();
    assertEquals("跳伞落点怎么选", text(activity.findViewById(R.id.toolbar), R.id.tv_title));
    assertEquals(2, rows(activity));
    TextView firstBlock = (TextView) ((ViewGroup) row(activity, 0).findViewById(R.id.blocks)).getChildAt(0);
    assertEquals("远离航线的小城镇更安全。", firstBlock.getText().toString());
    TextView link = (TextView) ((ViewGroup) firstBlock.getParent()).getChildAt(2);
    assertEquals("落点图", link.getText().toString());
    link.performClick();
    Intent web = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName() + " 落点图 http://localhost:18035/files/p1.png",
        web.getComponent().getClassName() + " " + web.getStringExtra("m_title") + " " + web.getStringExtra("m_url"));
    assertNull(((AppCompatActivity) activity).getSupportActionBar());
    assertEquals("学到了", text(row(activity, 1), R.id.content));
    assertEquals("查看1条回复", text(row(activity, 1), R.id.extra));

    // On the first open, android.R.id.content holds the screen plus a second overlay child. A
    // click on the overlay removes it, and the count of 1 on a fresh openPost shows the overlay is
    // not shown again.
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(2, content.getChildCount());
    content.getChildAt(1).performClick();
    assertEquals(1, content.getChildCount());
    assertEquals(1, ((ViewGroup) openPost().findViewById(android.R.id.content)).getChildCount());
  }

  @Test
  public void aCommentIsPostedWithoutAndWithAPicture() throws Exception {
    FragmentActivity activity = openPost();
    typeComment(activity, "好帖").findViewById(R.id.btn_submit).performClick();
    // Three rows means the header, the seeded thread and the new comment. Without a picture, the
    // stored comment has no "image" key at all.
    await(() -> rows(activity) == 3);
    assertEquals("好帖", lastComment().get("content").getAsString());
    assertEquals("m1", lastComment().get("memberId").getAsString());
    assertFalse(lastComment().has("image"));
    assertEquals("好帖", text(row(activity, 2), R.id.content));

    // Puts a real image in the public Pictures directory so the picker has an entry at item 0 to
    // choose.
    png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.png"), 0xFF00FF00);
    activity.findViewById(R.id.iv_pick_image).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The comment dialog starts the picker for a result. The test builds the picker from that same
    // intent and later feeds the picker's result intent back with RESULT_OK.
    ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    Activity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
    shadowOf((ListView) shadowOf(picker).getContentView()).performItemClick(0);
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    View dialog = commentDialog(activity);
    assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.image_list)).getAdapter().getItemCount());
    ((EditText) dialog.findViewById(R.id.comment_content)).setText("有图");
    dialog.findViewById(R.id.btn_submit).performClick();
    await(() -> rows(activity) == 4);
    assertEquals("有图", lastComment().get("content").getAsString());
    // The image URL is expected to end with "/files/comment-" followed by the new comment's own
    // id. For a stored id of c9 that would be "/files/comment-c9".
    assertTrue(lastComment().get("image").getAsString().endsWith("/files/comment-" + lastComment().get("id").getAsString()));
    assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.image).getVisibility());
  }

  @Test
  public void theDraftIsKeptAndAnEmptyCommentIsRefused() throws Exception {
    FragmentActivity activity = openPost();
    // A touch on the view outside the dialog's content must dismiss it and leave the typed text as
    // a draft for the next open.
    typeComment(activity, "草稿").findViewById(R.id.outside)
        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("CommentFragment"));

    activity.findViewById(R.id.comment_bar).performClick();
    EditText content = commentDialog(activity).findViewById(R.id.comment_content);
    assertEquals("草稿", content.getText().toString());
    // Two spaces are expected to be refused just like an empty body, with the comment_empty toast.
    content.setText("  ");
    commentDialog(activity).findViewById(R.id.btn_submit).performClick();
    assertEquals(app.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());
    // Nothing is posted in this test, so the collection must still hold only the seeded comments.
    assertEquals(3, serverRule.server.collection("comments").size());
  }

  @Test
  public void aCommentIsUnlikedAndLikedAgain() throws Exception {
    FragmentActivity activity = openPost();
    assertTrue(row(activity, 1).findViewById(R.id.like).isSelected());
    row(activity, 1).findViewById(R.id.like).performClick();
    // Each click is a server round trip, so the test waits for the selected state to flip before
    // it inspects the stored likedBy array.
    await(() -> !row(activity, 1).findViewById(R.id.like).isSelected());
    assertEquals(0, serverRule.server.collection("comments").get(0).getAsJsonArray("likedBy").size());

    row(activity, 1).findViewById(R.id.like).performClick();
    await(() -> row(activity, 1).findViewById(R.id.like).isSelected());
    assertEquals("m1", serverRule.server.collection("comments").get(0).getAsJsonArray("likedBy").get(0).getAsString());
    // Liking again is expected to open the like-task dialog, found as the latest shown dialog.
    assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).contains(app.getString(R.string.task_like_title)));
  }

  @Test
  public void theThirdDistinctPostReadGivesTheReadingTask() throws Exception {
    // The sequence p1, p2, p1, p3 opens four screens but only three distinct posts. The dialog is
    // checked to be absent before each open, so after p1, p2, p1 it has still not appeared and the
    // repeated p1 does not count.
    for (String post : new String[] {"p1", "p2", "p1", "p3"}) {
      assertNull(ShadowDialog.getLatestDialog());
      Bundle extras = new Bundle();
      extras.putString("m_blog_id", post);
      FragmentActivity activity = open("BlogDetailActivity", extras);
      await(() -> rows(activity) > 0);
    }
    assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title).startsWith(app.getString(R.string.task_read_title)));
  }

  @Test
  public void allRepliesOfACommentShowUnderThePost() throws Exception {
    Comment thread = new Comment();
    thread.id = "c1";
    thread.blogId = "p1";
    Bundle extras = new Bundle();
    extras.putString("m_blog_id", "p1");
    extras.putBoolean("m_from_blog_detail", true);
    // The parent comment c1 of post p1 is passed as a Parcelable. m_from_blog_detail marks the
    // page as opened from the post screen.
    extras.putParcelable("m_parent_comment", thread);
    FragmentActivity activity = open("AllReplyActivity", extras);
    // The three rows are row 0 with the parent, then the two replies checked below.
    await(() -> rows(activity) == 3);
    assertEquals(app.getString(R.string.all_reply), text(activity.findViewById(R.id.toolbar), R.id.tv_title));
    assertEquals("学到了", text(row(activity, 1), R.id.content));
    assertEquals("多练跳伞就好", text(row(activity, 2), R.id.content));

    row(activity, 0).findViewById(R.id.comment_count).performClick();
    // When the page was opened from the post screen, tapping the comment count on row 0 finishes
    // it rather than starting another screen.
    assertTrue(activity.isFinishing());
    Bundle post = new Bundle();
    post.putString("m_blog_id", "p1");
    // A second replies page is created and destroyed with only a blog id. A NewCommentEvent is
    // then posted on the bus and the looper idled, so a destroyed page receiving the event would
    // surface here.
    Robolectric.buildActivity(AllReplyActivity.class, new Intent(app, AllReplyActivity.class).putExtras(post)).setup().destroy();
    RxBusHolder.getBus().post(new NewCommentEvent(thread)); // a page that is gone hears nothing
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theViewerPagesThroughImagesSharesOneAndSavesIt() throws Exception {
    File red = png(new File(app.getCacheDir(), "red.png"), 0xFFFF0000);
    File blue = png(new File(app.getCacheDir(), "blue.png"), 0xFF0000FF);
    // The third path does not exist, so its page is expected to fail to load.
    ArrayList<String> urls = new ArrayList<>(List.of(red.getPath(), blue.getPath(), red.getPath() + ".missing"));
    Bundle extras = new Bundle();
    extras.putStringArrayList("m_uri", urls);
    extras.putString("m_id", "图");
    FragmentActivity activity = open("ImagePreviewActivity", extras);
    TextView title = activity.findViewById(R.id.tv_title);
    // The title shows "position/count", counted from 1, with the first of 3 images at "1/3".
    assertEquals("1/3", title.getText().toString());
    ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
    assertEquals("2/3", title.getText().toString());
    // Moving to index 1 makes the ViewPager also load its neighbour at index 2, whose default
    // offscreen limit is one page. That neighbour is the missing file, so the failure toast
    // appears without paging to it.
    await(() -> app.getString(R.string.image_load_failed).equals(ShadowToast.getTextOfLatestToast()));

    activity.findViewById(R.id.iv_share).performClick();
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(app.getString(R.string.app_name), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

    activity.findViewById(R.id.iv_download).performClick();
    // Formatting image_saved with an empty argument gives the toast's fixed prefix. The rest of
    // the toast is taken as the saved file's path and compared byte for byte with blue, the image
    // on show.
    String saved = app.getString(R.string.image_saved, "");
    await(() -> ShadowToast.getTextOfLatestToast().startsWith(saved));
    File file = new File(ShadowToast.getTextOfLatestToast().substring(saved.length()));
    assertArrayEquals(Files.readAllBytes(blue.toPath()), Files.readAllBytes(file.toPath()));
  }
}
