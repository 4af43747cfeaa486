/*
 * Tests the post presenter directly against the ServerRule server. A dynamic proxy implementing
 * WriteBlogView records every call's name and arguments in told. attach signs in, installs that
 * proxy and sets a draft with a topic id. told(call) then waits for a call and returns its first
 * argument, which each test checks along with what the server stored. The tests cover image upload
 * and delete, draft save and load, publishing, and refusals when the topic or body is missing.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.module.writeblog.model.BlogData;
import com.prirara.tribe.android.module.writeblog.view.WriteBlogView;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WriteBlogPresenterTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /** What the view was told: each call's method name, then its arguments. */
  private final List<Object> told = new ArrayList<>();
  private final WriteBlogPresenterImpl presenter = new WriteBlogPresenterImpl();

  /** Waits for the view to be told call and gives its first argument. */
  private Object told(String call) throws InterruptedException {
    ServerRule.await(() -> told.contains(call));
    // Returns null when the name is the last entry, meaning the call had no arguments. If the name
    // was recorded more than once, its first occurrence is used.
    return told.size() > told.indexOf(call) + 1 ? told.get(told.indexOf(call) + 1) : null;
  }

  private static BlogItem item(String type, String data) {
    BlogItem item = new BlogItem();
    item.type = type;
    item.data = data;
    return item;
  }

  private void attach(String topicId) {
    serverRule.signIn("m1");
    // Returning null suits void view methods. A view method with a primitive return type would
    // throw NullPointerException when called through this proxy.
    presenter.attachView(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WriteBlogView.class},
        (proxy, method, args) -> {
          told.add(method.getName());
          // args is null for a call with no parameters, so only the name is recorded then.
          told.addAll(args == null ? List.of() : List.of(args));
          return null;
        }));
    BlogData draft = new BlogData();
    draft.topicId = topicId;
    presenter.setDraft(draft);
  }

  @Test
  public void anUploadedImageIsServedBackUntilDeleted() throws Exception {
    attach("t1");
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload.jpg");
    // Three known bytes let the download be compared byte for byte.
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    presenter.uploadImage(file.getPath(), "blog");
    UploadedImage image = (UploadedImage) told("insertImage");
    // insertImage receives the uploaded image, then the local path, then the category blog, in
    // that order.
    assertEquals(List.of(file.getPath(), "blog"), told.subList(told.indexOf(image) + 1, told.size()));
    try (InputStream in = new URL(image.url).openStream()) {
      assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
    }

    // After deletion the images collection empties, and the same URL then answers 404.
    presenter.deleteImage(image.id);
    ServerRule.await(() -> serverRule.server.collection("images").isEmpty());
    assertEquals(404, ((HttpURLConnection) new URL(image.url).openConnection()).getResponseCode());
  }

  @Test
  public void aPublishedPostIsStoredInItsTopicWithItsBlocksAndEndsTheDraft() throws Exception {
    attach("t2");
    List<BlogItem> items = List.of(item("text", "第一段"), item("image", "http://localhost:18035/files/9"),
        item("text", "第二段"), item("link", "<a href=\"http://x.cn\">官网</a>"));
    // Saves a draft titled 草稿 with four blocks. Loading it must return the same title and the
    // blocks in the same order.
    presenter.publishDraft(null, "草稿", null, null, null, "战术", items, null);
    told("onSaveSuccess");
    presenter.loadDraft();
    DraftData draft = (DraftData) told("showDraft");
    assertEquals("草稿", draft.title);
    assertEquals(new Gson().toJson(items), new Gson().toJson(draft.blogItems));

    // The keyword string 战术,落点 is stored as a two-element JSON array. The post takes topic t2 from
    // the attached draft and member m1 from the sign-in, and starts with zero likes.
    presenter.publishBlog(null, "决赛圈", null, "http://c.cn/1.jpg", null, null, "战术,落点", items, null);
    told("onPublishSuccess");
    List<JsonObject> posts = serverRule.server.collection("posts");
    JsonObject post = posts.get(posts.size() - 1);
    assertEquals("t2", post.get("topicId").getAsString());
    assertEquals("m1", post.get("memberId").getAsString());
    assertEquals("[\"战术\",\"落点\"]", post.get("keywords").toString());
    assertEquals(new Gson().toJsonTree(items), post.get("blogItems"));
    assertEquals(0, post.get("likesCount").getAsInt());
    // Clearing told makes the next showDraft lookup find the new call, not the earlier one. A null
    // title shows that publishing ended the saved draft.
    told.clear();
    presenter.loadDraft();
    assertNull(((DraftData) told("showDraft")).title);
  }

  @Test
  public void aPostWithoutTopicOrBodyIsRefused() throws Exception {
    attach(null);
    presenter.publishBlog(null, "标题", null, null, null, null, "", List.of(item("text", "正文")), null);
    // Without a topic the topic error is reported, even though a body is present.
    assertEquals("请选择话题", told("showError"));
    told.clear();
    // Setting the topic on the presenter's own draft object lets the second call pass that check
    // and reach the empty-body check.
    presenter.getDraft().topicId = "t1";
    presenter.publishBlog(null, "标题", null, null, null, null, "", List.of(), null);
    assertEquals("内容不能为空", told("showError"));
  }
}
