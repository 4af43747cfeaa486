/*
 * Moves KeywordEditActivity's keywords list and changed flag into and out of Bundles. saveState
 * and restoreState handle instance state under "mKeywords" and "mIsCreateFirstEdit". Builder
 * writes, and Reader reads, intent extras under "m_keywords" and "m_is_create_first_edit". Because
 * the two key sets differ, a bundle written by one side is not seen by the other. A caller sets
 * values on Builder and calls toBundle or createIntent; the opened activity wraps its extras with
 * parse and calls inject to copy the present values.
 */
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
   * Fills the given bundle, or a new one when it is null, and returns it. A null keyword list is
   * left out, so restoreState then keeps the field as it was. The flag is always written, even
   * when false.
   */
  public static Bundle saveState(KeywordEditActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    if (target.keywords != null) {
      bundle.putStringArrayList("mKeywords", target.keywords);
    }
    bundle.putBoolean("mIsCreateFirstEdit", target.changed);

    return bundle;
  }

  /**
   * A null bundle changes nothing. When the flag key is absent, the activity's current value is
   * passed as the default, so target.changed keeps its value.
   */
  public static void restoreState(KeywordEditActivity target, Bundle bundle) {
    if (bundle != null) {
      if (bundle.containsKey("mKeywords")) {
        target.keywords = bundle.getStringArrayList("mKeywords");
      }
      target.changed = bundle.getBoolean("mIsCreateFirstEdit", target.changed);
    }

  }

  public static Builder builder() {
    return new Builder();
  }

  public static Reader reader(Bundle bundle) {
    return new Reader(bundle);
  }

  public static Reader parse(Intent intent) {
    // A null intent gives a Reader over a null bundle: isEmpty is true, the has methods return
    // false and inject changes nothing.
    return intent == null ? new Reader(null) : reader(intent.getExtras());
  }

  /**
   * Reads "m_keywords" and "m_is_create_first_edit" from a bundle that may be null.
   */
  public static class Reader {
    /**
     * Null when the intent had no extras. Each accessor checks isEmpty before touching it.
     */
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

    public boolean isEmpty() {
      return bundle == null;
    }

    public boolean hasKeywords() {
      return !isEmpty() && bundle.containsKey("m_keywords");
    }

    public ArrayList<String> getKeywords() {
      return isEmpty() ? null : bundle.getStringArrayList("m_keywords");
    }

    public boolean hasCreateFirstEdit() {
      return !isEmpty() && bundle.containsKey("m_is_create_first_edit");
    }

    public boolean getCreateFirstEdit(boolean def) {
      return isEmpty() ? def : bundle.getBoolean("m_is_create_first_edit", def);
    }

    /**
     * Copies only keys that are present, so missing extras leave the activity's own defaults in
     * place. Passing target.changed as the default means that value is kept if the stored entry
     * cannot be read as a boolean.
     */
    public void inject(KeywordEditActivity target) {
      if (hasKeywords()) {
        target.keywords = getKeywords();
      }
      if (hasCreateFirstEdit()) {
        target.changed = getCreateFirstEdit(target.changed);
      }
    }
  }

  /**
   * setKeyword and setIsSuggestion are the router's names for keywords and createFirstEdit.
   */
  public static class Builder {

    private ArrayList<String> keywords;
    /**
     * A Boolean rather than a boolean, so an unset flag stays null and toBundle leaves it out
     * instead of writing false.
     */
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

    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (keywords != null) {
        bundle.putStringArrayList("m_keywords", keywords);
      }
      if (createFirstEdit != null) {
        bundle.putBoolean("m_is_create_first_edit", createFirstEdit);
      }
      return bundle;
    }

    public Intent createIntent(Context context) {
      return new Intent(context, KeywordEditActivity.class).putExtras(toBundle());
    }

    public Builder setIsSuggestion(boolean value) {
      createFirstEdit = value;
      return this;
    }

    public Builder setKeyword(ArrayList<String> value) {
      keywords = value;
      return this;
    }
  }
}
