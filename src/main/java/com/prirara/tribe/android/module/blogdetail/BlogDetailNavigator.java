package com.prirara.tribe.android.module.blogdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.data.model.Comment;

/**
 * Builds intents for AllReplyActivity and reads their extras back.
 */
public class BlogDetailNavigator {

    /**
     * Each call returns a new builder, so values set for one intent never carry over to the next.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Convenience creator to create a new Reader based on a bundle
     */
    public static Reader fromBundle(Bundle bundle) {
        return new Reader(bundle);
    }

    /**
     * Convenience creator to create a new Reader based on a intents extras bundle
     */
    public static Reader parse(Intent intent) {
        // A null intent gives a reader over a null bundle. Every has method then returns false,
        // and getters return null or the given default.
        if (intent == null) {
            return new Reader(null);
        }
        // getExtras() can also be null, which leads to the same empty-reader state.
        return fromBundle(intent.getExtras());
    }

    /**
     * This class can retrieve data from a bundles / intents. Use it to get intent extra values in your Activities.
     */
    public static class Reader {

        private Bundle bundle;

        private Reader(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * <code>true</code> if the original Bundle is null
         */
        public boolean isEmpty() {
            return bundle == null;
        }

        public boolean hasBlogId() {
            return isEmpty() ? false : bundle.containsKey("m_blog_id");
        }

        public String getBlogId() {
            return isEmpty() ? null : bundle.getString("m_blog_id");
        }

        public boolean hasFromBlogDetail() {
            return isEmpty() ? false : bundle.containsKey("m_from_blog_detail");
        }

        /**
         * The default is returned both when there is no bundle and when the key is absent.
         */
        public boolean getFromBlogDetail(boolean defaultValue) {
            return isEmpty() ? defaultValue : bundle.getBoolean("m_from_blog_detail", defaultValue);
        }

        public boolean hasParentComment() {
            return isEmpty() ? false : bundle.containsKey("m_parent_comment");
        }

        public Comment getParentComment() {
            return isEmpty() ? null : bundle.getParcelable("m_parent_comment");
        }

        public boolean hasReplyComment() {
            return isEmpty() ? false : bundle.containsKey("m_reply_comment");
        }

        public Comment getReplyComment() {
            return isEmpty() ? null : bundle.getParcelable("m_reply_comment");
        }

        /**
         * Copies the extras present in the bundle into the given target.
         */
        public void inject(final AllReplyActivity target) {
            // Only keys present in the bundle overwrite target fields. Missing keys leave whatever
            // the target already holds.
            if (hasBlogId()) {
                target.blogId = getBlogId();
            }
            if (hasFromBlogDetail()) {
                // The current isOwner is passed as the default, so it stays unchanged if the
                // stored value cannot be read as a boolean.
                target.isOwner = getFromBlogDetail(target.isOwner);
            }
            if (hasParentComment()) {
                target.parentComment = getParentComment();
            }
            if (hasReplyComment()) {
                target.replyTarget = getReplyComment();
            }
        }
    }

    /**
     * Use this class to create Intents for the Activity class "AllReplyActivity".
     * You can also create a bundle using {@link Builder#toBundle()} instead of a intent
     */
    public static class Builder {

        private String blogId;
        /**
         * This is boxed so that "never set" stays distinct from false. toBundle writes the key
         * only after the setter has run.
         */
        private Boolean fromBlogDetail;
        private Comment parentComment;
        private Comment replyComment;

        private Builder() {
            // private constructor so that a instance can only get created with BlogDetailNavigator.builder()
        }

        public Builder setBlogId(String blogId) {
            this.blogId = blogId;
            return this;
        }

        public Builder setIsMine(boolean isMine) {
            this.fromBlogDetail = isMine;
            return this;
        }

        public Builder setParentComment(Comment parentComment) {
            this.parentComment = parentComment;
            return this;
        }

        public Builder setReplyComment(Comment replyComment) {
            this.replyComment = replyComment;
            return this;
        }

        /**
         * Add the extras that have been configured to the given Bundle
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // Null fields are left out of the bundle, so the reader's has method reports false for
            // them instead of finding a null value.
            if (this.blogId != null) {
                bundle.putString("m_blog_id", blogId);
            }
            if (this.fromBlogDetail != null) {
                bundle.putBoolean("m_from_blog_detail", fromBlogDetail);
            }
            if (this.parentComment != null) {
                bundle.putParcelable("m_parent_comment", parentComment);
            }
            if (this.replyComment != null) {
                bundle.putParcelable("m_reply_comment", replyComment);
            }
            return bundle;
        }

        /**
         * Builds a new {@link Intent} that can be used with
         * <ul>
         * <li><code>context.startActivity()</code></li>
         * <li><code>context.startActivityForResult()</code></li>
         * <li><code>context.setResult()</code></li>
         * <li>...</li>
         * </ul>
         */
        public Intent toIntent(final Context context) {
            // The explicit component means the intent always opens AllReplyActivity, whatever
            // intent filters exist.
            Intent intent = new Intent(context, AllReplyActivity.class);
            {
                intent.putExtras(toBundle());
            }

            return intent;
        }

        /**
         * Method shortcut for {@code context.startActivity(intent)}
         */
        public void start(final Context context) {
            context.startActivity(toIntent(context));
        }
    }
}
