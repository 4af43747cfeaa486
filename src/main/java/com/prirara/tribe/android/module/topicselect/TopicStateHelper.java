/*
 * Carries TopicActivity's topic id in two ways. As the intent or result extra "m_topic_id", it is
 * written by TopicBuilder and read by TopicIntentReader. As the saved-state key "mTopicId", it is
 * written by saveState and read by restoreState. Because the keys differ, a saved-state bundle
 * cannot be read with parse or fromBundle, and extras cannot be read with restoreState. Each read
 * leaves topicId untouched when its key is absent.
 */
package com.prirara.tribe.android.module.topicselect;

import a.does.not.Exists0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

public class TopicStateHelper {

    public static Bundle saveState(TopicActivity target, Bundle state) {
        // A null state gets a fresh bundle that only the return value exposes; TopicActivity
        // ignores the return.
        Bundle bundle = state != null ? state : new Bundle();

        if (target.topicId != null) {
            bundle.putString("mTopicId", target.topicId);
        }
        return bundle;
    }

    public static void restoreState(TopicActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("mTopicId")) {
            target.topicId = state.getString("mTopicId");
        }

    }

    public static TopicStateHelper.TopicBuilder builder() {
        return new TopicStateHelper.TopicBuilder();
    }

    public static TopicStateHelper.TopicIntentReader fromBundle(Bundle bundle) {
        return new TopicStateHelper.TopicIntentReader(bundle);
    }

    public static TopicStateHelper.TopicIntentReader parse(Intent intent) {
        // A null intent, like an intent without extras, gives a reader whose isEmpty is true and
        // whose getTopicId returns null.
        if (intent == null) {
            return new TopicStateHelper.TopicIntentReader(null);
        } else {
            return fromBundle(intent.getExtras());
        }
    }

    /**
     * Wraps a bundle that may be null.
     */
    public static class TopicIntentReader {

        private Bundle bundle;

        static {
            fixHelper.fixfunc(new int[]{4426, 4427, 4428, 4429});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        private TopicIntentReader(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isEmpty() {
            return bundle == null;
        }

        public boolean hasTopicId() {
            // True only when a bundle exists and holds the key, even if the stored value is null.
            return !isEmpty() && bundle.containsKey("m_topic_id");
        }

        public String getTopicId() {
            return isEmpty() ? null : bundle.getString("m_topic_id");
        }

        public void inject(TopicActivity target) {
            // Checking hasTopicId first keeps an earlier topicId when the key is absent.
            if (hasTopicId()) {
                target.topicId = getTopicId();
            }
        }
    }

    /**
     * Holds a topicId until a bundle or intent is produced. setTopicId returns the builder so calls
     * can be chained.
     */
    public static class TopicBuilder {

        private String topicId;

        static {
            fixHelper.fixfunc(new int[]{4477, 4478, 4479});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        /**
         * Obtained only through builder.
         */
        private TopicBuilder() {
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // A null id leaves the bundle empty, so readers see no key rather than a null value.
            if (topicId != null) {
                bundle.putString("m_topic_id", topicId);
            }
            return bundle;
        }

        public Intent createIntent(Context context) {
            // Builds an explicit intent for TopicActivity with the same extras, so
            // builder().setTopicId("7").createIntent(context) carries "m_topic_id" set to "7".
            return new Intent(context, TopicActivity.class).putExtras(toBundle());
        }

        public TopicStateHelper.TopicBuilder setTopicId(String topicId) {
            this.topicId = topicId;
            return this;
        }
    }
}
