/*
 * Moves CommentFragment's four input fields into and out of Bundles in two separate ways.
 * saveState and restoreState copy postId, parentComment, imagePath and fromPersonalComment into a
 * saved-state Bundle under camel-case keys, then read them back. ArgsBuilder collects the same
 * values, toBundle writes them under snake_case keys, and build attaches that bundle as a new
 * fragment's arguments. ArgsReader, obtained from parse, reads those keys back, and inject copies
 * the ones that are present onto a fragment. The two key sets differ, so a state bundle and an
 * arguments bundle cannot be read the other way.
 */
package com.prirara.tribe.android.module.comment;

import android.os.Bundle;

import com.prirara.tribe.android.data.model.Comment;

public class CommentArgs {

  /**
   * Reuses the given state, or creates one when it is null, and returns it. A null string or
   * parent comment is left out rather than stored, so restoreState then keeps the fragment's
   * current value for that field.
   */
  public static Bundle saveState(CommentFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (target.postId != null) {
      state.putString("mPostId", target.postId);
    }
    if (target.parentComment != null) {
      state.putParcelable("mParentComment", target.parentComment);
    }
    if (target.imagePath != null) {
      state.putString("mImagePath", target.imagePath);
    }

    // The flag is written on every call, so a saved state always carries it.
    state.putBoolean("mFromPersonalComment", target.fromPersonalComment);

    return state;
  }

  /**
   * A null state changes nothing, and an absent key leaves its field as it was.
   */
  public static void restoreState(CommentFragment target, Bundle state) {
    if (state != null) {
      if (state.containsKey("mPostId")) {
        target.postId = state.getString("mPostId");
      }
      if (state.containsKey("mParentComment")) {
        target.parentComment = state.getParcelable("mParentComment");
      }
      if (state.containsKey("mImagePath")) {
        target.imagePath = state.getString("mImagePath");
      }

      // The field's current value is the fallback, so a state without this key leaves the flag
      // unchanged.
      target.fromPersonalComment = state.getBoolean("mFromPersonalComment", target.fromPersonalComment);
    }
  }

  public static ArgsBuilder builder() {
    return new ArgsBuilder();
  }

  public static ArgsReader parse(Bundle bundle) {
    return new ArgsReader(bundle);
  }

  public static class ArgsBuilder {
    private String postId;

    private Comment parentComment;

    private String imagePath;

    /**
     * Boxed so that an unset flag (null) differs from an explicit false; toBundle writes the key
     * only after setFromPersonalComment has run.
     */
    private Boolean fromPersonalComment;

    private ArgsBuilder() {
    }

    public ArgsBuilder setPostId(String postId) {
      this.postId = postId;
      return this;
    }

    public ArgsBuilder setParentComment(Comment parentComment) {
      this.parentComment = parentComment;
      return this;
    }

    public ArgsBuilder setImagePath(String imagePath) {
      this.imagePath = imagePath;
      return this;
    }

    public ArgsBuilder setFromPersonalComment(boolean fromPersonalComment) {
      this.fromPersonalComment = fromPersonalComment;
      return this;
    }

    /**
     * Each value is written only if it was set, so ArgsReader's has-methods report exactly which
     * setters the builder received.
     */
    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (postId != null) {
        bundle.putString("m_post_id", postId);
      }
      if (parentComment != null) {
        bundle.putParcelable("m_parent_comment", parentComment);
      }
      if (imagePath != null) {
        bundle.putString("m_image_path", imagePath);
      }
      if (fromPersonalComment != null) {
        bundle.putBoolean("m_from_personal_comment", fromPersonalComment);
      }
      return bundle;
    }

    /**
     * Each call makes a fresh fragment whose arguments are a fresh toBundle() result.
     */
    public CommentFragment build() {
      CommentFragment fragment = new CommentFragment();
      fragment.setArguments(toBundle());
      return fragment;
    }
  }

  public static class ArgsReader {
    private Bundle bundle;

    private ArgsReader(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Empty here means there is no bundle at all; a bundle with no keys is not empty, but every
     * has-method then returns false.
     */
    public boolean isEmpty() {
      return bundle == null;
    }

    public boolean hasPostId() {
      return !isEmpty() && bundle.containsKey("m_post_id");
    }

    public String getPostId() {
      return isEmpty() ? null : bundle.getString("m_post_id");
    }

    public boolean hasParentComment() {
      return !isEmpty() && bundle.containsKey("m_parent_comment");
    }

    public Comment getParentComment() {
      return isEmpty() ? null : bundle.getParcelable("m_parent_comment");
    }

    public boolean hasImagePath() {
      return !isEmpty() && bundle.containsKey("m_image_path");
    }

    public String getImagePath() {
      return isEmpty() ? null : bundle.getString("m_image_path");
    }

    public boolean hasFromPersonalComment() {
      return !isEmpty() && bundle.containsKey("m_from_personal_comment");
    }

    /**
     * Returns defaultValue when there is no bundle or the key is absent.
     */
    public boolean getFromPersonalComment(boolean defaultValue) {
      return !isEmpty() ? bundle.getBoolean("m_from_personal_comment", defaultValue) : defaultValue;
    }

    /**
     * Copies only keys that are present, so absent arguments keep the fragment's current values;
     * for example, a bundle holding only m_post_id changes postId and nothing else.
     */
    public void inject(CommentFragment target) {
      if (hasPostId()) {
        target.postId = getPostId();
      }
      if (hasParentComment()) {
        target.parentComment = getParentComment();
      }
      if (hasImagePath()) {
        target.imagePath = getImagePath();
      }
      if (hasFromPersonalComment()) {
        target.fromPersonalComment = getFromPersonalComment(target.fromPersonalComment);
      }
    }
  }
}
