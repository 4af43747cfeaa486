/*
 * Carries a page title and URL between callers and WebViewActivity. A caller builds the extras
 * with Builder and starts the activity, and the activity reads them back with parse and inject.
 * saveState and restoreState copy the same two fields into and out of the instance-state Bundle.
 * Extras use the keys m_title and m_url, while saved state uses mTitle and mUrl, so one kind of
 * Bundle cannot be read as the other.
 */
package com.prirara.tribe.android.module.webview;

import a.does.not.Exists0;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

public class WebViewIntents {
    /**
     * Writes into the given Bundle, or into a new one when it is null, and returns it. A null
     * field leaves its key absent, so a later restore keeps that field's current value.
     */
    public static Bundle saveState(WebViewActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.title != null) {
            bundle.putString("mTitle", target.title);
        }
        if (target.url != null) {
            bundle.putString("mUrl", target.url);
        }
        return bundle;
    }

    /**
     * A key that is present always sets the field. If its value is null or not a String, getString
     * gives null and the field becomes null.
     */
    public static void restoreState(WebViewActivity target, Bundle state) {
        if (state != null) {
            if (state.containsKey("mTitle")) {
                target.title = state.getString("mTitle");
            }
            if (state.containsKey("mUrl")) {
                target.url = state.getString("mUrl");
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ExtrasReader fromBundle(Bundle bundle) {
        return new ExtrasReader(bundle);
    }

    /**
     * Intent.getExtras is null when there are no extras. A null intent and an intent without
     * extras both give a reader whose isEmpty is true and whose getters return null.
     */
    public static ExtrasReader parse(Intent intent) {
        if (intent == null) {
            return new ExtrasReader(null);
        }
        return fromBundle(intent.getExtras());
    }

    public static class ExtrasReader {
        private Bundle bundle;

        static {
            fixHelper.fixfunc(new int[]{4798, 4799, 4800, 4801, 4802, 4803});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        private ExtrasReader(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasTitle() {
            return !isEmpty() && bundle.containsKey("m_title");
        }

        public boolean hasUrl() {
            return !isEmpty() && bundle.containsKey("m_url");
        }

        public boolean isEmpty() {
            return bundle == null;
        }

        public String getTitle() {
            return isEmpty() ? null : bundle.getString("m_title");
        }

        public String getUrl() {
            return isEmpty() ? null : bundle.getString("m_url");
        }

        /**
         * Copies only the keys that are present, so a field keeps its value when the extras lack
         * that key.
         */
        public void inject(WebViewActivity target) {
            if (hasTitle()) {
                target.title = getTitle();
            }
            if (hasUrl()) {
                target.url = getUrl();
            }
        }
    }

    public static class Builder {
        private String title;
        private String url;

        static {
            fixHelper.fixfunc(new int[]{4774, 4775, 4776, 4777, 4778});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        private Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Makes a fresh Bundle on each call. Null fields are left out, which lets hasTitle and
         * hasUrl tell an unset value from a set one.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("m_title", title);
            }
            if (url != null) {
                bundle.putString("m_url", url);
            }
            return bundle;
        }

        public Intent createIntent(Context context) {
            // putExtras copies the Bundle's entries into the intent.
            return new Intent(context, WebViewActivity.class).putExtras(toBundle());
        }

        public void start(Context context) {
            context.startActivity(createIntent(context));
        }
    }
}
