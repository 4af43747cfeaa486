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
   * Writes into the given bundle, or into a new one when it is null, and returns it.
   */
  public static Bundle toBundle(WriteBlogActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    // Keys differ from the field names: blogTitle goes under "mType", tagText under "mPostType"
    // and draft under "mBlog". A null field is skipped, so its key stays absent.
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
   * by toBundle.
   */
  public static void applyBundle(WriteBlogActivity target, Bundle bundle) {
    if (bundle != null) {
      if (bundle.containsKey("mType")) {
        target.blogTitle = bundle.getString("mType");
      }
      if (bundle.containsKey("mPostType")) {
        target.tagText = bundle.getString("mPostType");
      }
      if (bundle.containsKey("mBlog")) {
        target.draft = (Post) bundle.getParcelable("mBlog");
      }
    }
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static Reader reader(Bundle bundle) {
    return new Reader(bundle);
  }

  public static Reader readerFromIntent(Intent intent) {
    // A null intent gives a Reader over a null bundle, never null.
    return intent == null ? new Reader(null) : reader(intent.getExtras());
  }

  /**
   * None of these methods has a Java body. The static block binds all eight before any Reader
   * exists.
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

    public native boolean Hd();

    public native boolean JR();

    public native String Kr();

    public native boolean Mv();

    public native String Mw();

    public native boolean Mx();

    public native Post My();

    public native void f(WriteBlogActivity target);
  }

  /**
   * None of these methods has a Java body. The static block binds all six before any Builder
   * exists.
   */
  public static class Builder {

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

    public native Bundle GY();

    public native Intent am(Context context);

    public native void an(Context context);

    public native Builder de(String value);

    public native Builder df(String value);

    public native Builder v(Post value);
  }
}
