/*
 * Packs a feed fragment's four arguments (type, topic id, keywords and member id) into a Bundle
 * and reads them back. Builder collects the values and returns either the Bundle or a new
 * FeedFragment with that Bundle set as its arguments. parse wraps any Bundle in a Reader, whose
 * inject copies the values that are present into the fragment's fields. saveState and restoreState
 * make the same round trip for saved instance state under a second key set ("mType" and so on), so
 * each key set must be read by its matching method.
 */
package com.prirara.tribe.android.module.feed;

import android.os.Bundle;

public class FeedFragmentBundler
{

    public static class Reader
    {

        /**
         * Null when parse was given null; every accessor checks isEmpty first, so a null bundle
         * reads as holding nothing.
         */
        private Bundle bundle;

        private Reader(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean isEmpty()
        {
            return bundle == null;
        }

        public boolean hasType()
        {
            // Presence is tested by key alone, so a key stored with a null value still counts as
            // present.
            return !isEmpty() && bundle.containsKey("m_type");
        }

        public FeedItem getType()
        {
            // The cast throws ClassCastException if something other than a FeedItem was stored
            // under this key.
            return hasType() ? (FeedItem) bundle.getSerializable("m_type") : null;
        }

        public boolean hasTopicId()
        {
            return !isEmpty() && bundle.containsKey("m_topic_id");
        }

        public String getTopicId()
        {
            // Only isEmpty is checked here, so a missing key yields null through Bundle.getString
            // rather than through hasTopicId.
            return isEmpty() ? null : bundle.getString("m_topic_id");
        }

        public boolean hasKeywords()
        {
            return !isEmpty() && bundle.containsKey("m_keywords");
        }

        public String getKeywords()
        {
            return isEmpty() ? null : bundle.getString("m_keywords");
        }

        public boolean hasMemberId()
        {
            return !isEmpty() && bundle.containsKey("m_member_id");
        }

        public String getMemberId()
        {
            return isEmpty() ? null : bundle.getString("m_member_id");
        }

        /**
         * Only keys that are present overwrite fields, so an empty or null bundle leaves the
         * fragment's existing values untouched.
         */
        public void inject(FeedFragment fragment)
        {
            if (hasType())
            {
                fragment.type = getType();
            }
            if (hasTopicId())
            {
                fragment.topicId = getTopicId();
            }
            if (hasKeywords())
            {
                fragment.keywords = getKeywords();
            }
            if (hasMemberId())
            {
                fragment.memberId = getMemberId();
            }
        }
    }

    public static class Builder
    {

        /**
         * All four start null and stay out of the Bundle unless a setter gives them a value.
         */
        private FeedItem type;
        private String topicId;
        private String keywords;
        private String memberId;

        private Builder()
        {
        }

        /**
         * Each setter returns the builder for chaining, and calling one twice keeps the last
         * value.
         */
        public Builder setType(FeedItem type)
        {
            this.type = type;
            return this;
        }

        public Builder setTopicId(String topicId)
        {
            this.topicId = topicId;
            return this;
        }

        public Builder setKeywords(String keywords)
        {
            this.keywords = keywords;
            return this;
        }

        public Builder setMemberId(String memberId)
        {
            this.memberId = memberId;
            return this;
        }


        /**
         * Null fields are left out, so the reader's has methods report false for them and inject
         * skips them.
         */
        public Bundle buildBundle()
        {
            Bundle bundle = new Bundle();
            if (type != null)
            {
                bundle.putSerializable("m_type", type);
            }
            if (topicId != null)
            {
                bundle.putString("m_topic_id", topicId);
            }
            if (keywords != null)
            {
                bundle.putString("m_keywords", keywords);
            }
            if (memberId != null)
            {
                bundle.putString("m_member_id", memberId);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a fresh Bundle from buildBundle, so one builder can
         * produce several fragments that share no Bundle.
         */
        public FeedFragment build()
        {
            FeedFragment fragment = new FeedFragment();
            fragment.setArguments(buildBundle());
            return fragment;
        }
    }

    /**
     * Writes into state when it is non-null and returns it; otherwise it writes into a new Bundle.
     * Null fields are skipped, so a key left in a reused state by an earlier save keeps its old
     * value.
     */
    public static Bundle saveState(FeedFragment target, Bundle state)
    {
        Bundle bundle = state;
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        if (target.type != null)
        {
            bundle.putSerializable("mType", target.type);
        }
        if (target.topicId != null)
        {
            bundle.putString("mTopicId", target.topicId);
        }
        if (target.keywords != null)
        {
            bundle.putString("mKeywords", target.keywords);
        }
        if (target.memberId != null)
        {
            bundle.putString("mMemberId", target.memberId);
        }
        return bundle;
    }

    /**
     * A null state does nothing, and absent keys leave fields as they are. Only the "m"-prefixed
     * keys written by saveState are read here, never the "m_" argument keys.
     */
    public static void restoreState(FeedFragment target, Bundle state)
    {
        if (state == null)
        {
            return;
        }
        if (state.containsKey("mType"))
        {
            target.type = (FeedItem) state.getSerializable("mType");
        }
        if (state.containsKey("mTopicId"))
        {
            target.topicId = state.getString("mTopicId");
        }
        if (state.containsKey("mKeywords"))
        {
            target.keywords = state.getString("mKeywords");
        }
        if (state.containsKey("mMemberId"))
        {
            target.memberId = state.getString("mMemberId");
        }
    }


    /**
     * Every call returns a fresh Builder with all fields null.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Accepts null; the returned Reader then reports isEmpty and injects nothing.
     */
    public static Reader parse(Bundle bundle)
    {
        return new Reader(bundle);
    }
}
