package com.prirara.tribe.android.module.personal;

import android.os.Bundle;

/**
 * Has no fields to carry. Every bundle built here is empty, and restoring or applying is a no-op.
 */
public class PersonalEditFragmentArgs {
    public static Bundle saveState(PersonalEditFragment target, Bundle state) {
        // Returns the given bundle unchanged, or a new empty one when it is null.
        Bundle outState = (state != null) ? state : new Bundle();
        return outState;
    }

    public static void restoreState(PersonalEditFragment target, Bundle state) {
    }

    public static PersonalEditFragmentArgsBuilder builder() {
        return new PersonalEditFragmentArgsBuilder();
    }

    public static PersonalEditFragmentArgsReader reader(Bundle args) {
        return new PersonalEditFragmentArgsReader(args);
    }

    public static class PersonalEditFragmentArgsReader {
        private Bundle bundle;

        private PersonalEditFragmentArgsReader(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isEmpty() {
            return bundle == null;
        }

        public void applyTo(PersonalEditFragment target) {
        }
    }

    public static class PersonalEditFragmentArgsBuilder {
        private PersonalEditFragmentArgsBuilder() {
        }

        public Bundle build() {
            Bundle result = new Bundle();
            return result;
        }

        /**
         * The fragment's arguments are always an empty bundle.
         */
        public PersonalEditFragment createFragment() {
            PersonalEditFragment fragment = new PersonalEditFragment();
            fragment.setArguments(build());
            return fragment;
        }
    }
}
