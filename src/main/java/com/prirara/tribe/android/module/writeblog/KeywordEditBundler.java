package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

import java.util.ArrayList;

public class KeywordEditBundler {

  /**
   * A null bundle is replaced by a new one. changed is always written under "mIsCreateFirstEdit",
   * while keywords are written under "mKeywords" only when non-null.
   */
  public static Bundle toBundle(KeywordEditActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    if (target.keywords != null) {
      bundle.putStringArrayList("mKeywords", target.keywords);
    }
    bundle.putBoolean("mIsCreateFirstEdit", target.changed);

    return bundle;
  }

  public static void applyBundle(KeywordEditActivity target, Bundle bundle) {
    if (bundle != null) {
      if (bundle.containsKey("mKeywords")) {
        target.keywords = bundle.getStringArrayList("mKeywords");
      }
      // Passing the current value as the default keeps changed as it is when the key is absent.
      target.changed = bundle.getBoolean("mIsCreateFirstEdit", target.changed);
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
   * None of these methods has a Java body. The static block binds them before any Reader exists.
   */
  public static class Reader {
    private Bundle bundle;

    static {
      // Registers the native bodies of the methods below.
      fixHelper.fixfunc(new int[]{4875, 4876, 4877, 4878, 4879, 4880});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    private Reader(Bundle bundle) {
      this.bundle = bundle;
    }

    public native boolean Hd();

    public native boolean JF();

    public native ArrayList<String> Mg();

    public native boolean Mh();

    public native boolean bF(boolean def);

    public native void d(KeywordEditActivity target);
  }

  /**
   * None of these methods has a Java body. The static block binds them before any Builder exists.
   */
  public static class Builder {

    private ArrayList<String> keywords;
    private Boolean createFirstEdit;

    static {
      // Registers the native bodies of the methods below.
      fixHelper.fixfunc(new int[]{4830, 4831, 4832, 4833});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists0.class.toString();
      }
    }

    private Builder() {
    }

    public native Bundle GY();

    public native Intent am(Context context);

    public native Builder bE(boolean value);

    public native Builder k(ArrayList<String> value);
  }
}
