/*
 * Argument and state helpers for PersonalEditFragment that carry no values. saveState only returns
 * the given Bundle or a new one, while restoreState and Reader.inject do nothing. Builder.build
 * makes a fragment whose arguments are an empty Bundle.
 */
package com.prirara.tribe.android.module.personal;

import android.os.Bundle;

public class PersonalEditFragmentArgs {
    public static Bundle saveState(PersonalEditFragment target, Bundle state) {
        // A non-null Bundle from the caller is returned unchanged, so nothing already in it is
        // lost.
        return (state != null) ? state : new Bundle();
    }

    public static void restoreState(PersonalEditFragment target, Bundle state) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Reader parse(Bundle args) {
        return new Reader(args);
    }

    public static class Reader {
        private Bundle bundle;

        private Reader(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isEmpty() {
            return bundle == null;
        }

        public void inject(PersonalEditFragment target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle toBundle() {
            return new Bundle();
        }

        public PersonalEditFragment build() {
            PersonalEditFragment fragment = new PersonalEditFragment();
            fragment.setArguments(toBundle());
            return fragment;
        }
    }
}
