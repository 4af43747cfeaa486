/*
 * Carries WriteBlogActivity's blogTitle, tagText and draft (a Post) through Bundles. saveState and
 * restoreState use the instance-state keys "mType", "mPostType" and "mBlog". Builder writes, and
 * Reader reads, intent extras under "m_type", "m_post_type" and "m_blog", so one set cannot stand
 * in for the other. A caller fills a Builder and calls start or createIntent. The opened activity
 * can then parse its intent and inject whatever values are present.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.prirara.tribe.android.data.model.Post;

public class WriteBlogBundler {

  /**
   * Reuses the given bundle, or makes one when it is null, and returns it. Null fields are
   * skipped, so restoreState leaves those fields untouched rather than setting them to null.
   */
  public static Bundle saveState(WriteBlogActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    if (target.blogTitle != null) {
      bundle.putString("mType", target.blogTitle);
    }
    if (target.tagText != null) {
      bundle.putString("mPostType", target.tagText);
    }
    if (target.draft != null) {
      bundle.putParcelable("mBlog", target.draft);
    }

    return bundle;
  }

  /**
   * A null bundle or an absent key leaves the field unchanged. The keys must match those written
   * by saveState.
   */
  public static void restoreState(WriteBlogActivity target, Bundle bundle) {
    if (bundle != null) {
      if (bundle.containsKey("mType")) {
        target.blogTitle = bundle.getString("mType");
      }
      if (bundle.containsKey("mPostType")) {
        target.tagText = bundle.getString("mPostType");
      }
      if (bundle.containsKey("mBlog")) {
        // Only a Post may be stored under this key, because the value is cast to Post.
        target.draft = (Post) bundle.getParcelable("mBlog");
      }
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Reader reader(Bundle bundle) {
    return new Reader(bundle);
  }

  public static Reader parse(Intent intent) {
    // A null intent yields an empty Reader, so a later inject changes nothing.
    return intent == null ? new Reader(null) : reader(intent.getExtras());
  }

  /**
   * Reads "m_type", "m_post_type" and "m_blog" from a bundle that may be null; inject puts them
   * where saveState keeps them (blogTitle, tagText, draft).
   */
  public static class Reader {
    private Bundle bundle;

    static {
      // Registers the native bodies of the methods below.
      fixHelper.fixfunc(new int[]{4680, 4681, 4682, 4683, 4684, 4685, 4686, 4687});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    private Reader(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isEmpty() {
      return bundle == null;
    }

    public boolean hasType() {
      return !isEmpty() && bundle.containsKey("m_type");
    }

    public String getType() {
      return isEmpty() ? null : bundle.getString("m_type");
    }

    public boolean hasPostType() {
      return !isEmpty() && bundle.containsKey("m_post_type");
    }

    public String getPostType() {
      return isEmpty() ? null : bundle.getString("m_post_type");
    }

    public boolean hasBlog() {
      return !isEmpty() && bundle.containsKey("m_blog");
    }

    public Post getBlog() {
      return isEmpty() ? null : (Post) bundle.getParcelable("m_blog");
    }

    /**
     * A field is set only when its key is present. A key that is present but maps to null still
     * overwrites the field with null.
     */
    public void inject(WriteBlogActivity target) {
      if (hasType()) {
        target.blogTitle = getType();
      }
      if (hasPostType()) {
        target.tagText = getPostType();
      }
      if (hasBlog()) {
        target.draft = getBlog();
      }
    }
  }

  /**
   * setBlogId and setDraftId are the router's names for type and postType.
   */
  public static class Builder {

    /**
     * Each field stays null until its setter runs, and toBundle leaves null fields out, so only
     * the values actually set reach the intent.
     */
    private String type;
    private String postType;
    private Post blog;

    static {
      // Registers the native bodies of the methods below.
      fixHelper.fixfunc(new int[]{4792, 4793, 4794, 4795, 4796, 4797});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    private Builder() {
    }

    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (type != null) {
        bundle.putString("m_type", type);
      }
      if (postType != null) {
        bundle.putString("m_post_type", postType);
      }
      if (blog != null) {
        bundle.putParcelable("m_blog", blog);
      }
      return bundle;
    }

    public Intent createIntent(Context context) {
      return new Intent(context, WriteBlogActivity.class).putExtras(toBundle());
    }

    public void start(Context context) {
      context.startActivity(createIntent(context));
    }

    /**
     * Feeds toBundle's "m_type" entry, which Reader.getType returns. setDraftId likewise feeds
     * "m_post_type".
     */
    public Builder setBlogId(String value) {
      type = value;
      return this;
    }

    public Builder setDraftId(String value) {
      postType = value;
      return this;
    }

    public Builder setBlog(Post value) {
      blog = value;
      return this;
    }
  }
}
