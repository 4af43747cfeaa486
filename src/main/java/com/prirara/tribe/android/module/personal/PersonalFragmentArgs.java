/*
 * Packs a member id and a comment into a PersonalFragment's arguments and reads them back.
 * Builder.build sets a Bundle holding whichever values are non-null, under "m_member_id" and
 * "m_comment". Reader.inject copies each key that is present onto the fragment's package-private
 * memberId and comment fields, and PersonalFragment.createPresenter reads memberId from there. The
 * keys match those PersonalArgs uses for the activity's launch extras.
 */
package com.prirara.tribe.android.module.personal;

import android.os.Bundle;

import com.prirara.tribe.android.data.model.Comment;

public class PersonalFragmentArgs {

    public static Builder builder() {
        return new Builder();
    }

    public static Reader parse(Bundle args) {
        return new Reader(args);
    }

    public static class Builder {
        private String memberId;
        private Comment comment;

        private Builder() {
        }

        public Builder setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder setComment(Comment comment){
            this.comment = comment;
            return this;
        }

        public Bundle toBundle() {
            Bundle result = new Bundle();
            // Null values are left out, so hasMemberId and hasComment report them as absent rather
            // than as present with null.
            if (memberId != null) {
                result.putString("m_member_id", memberId);
            }
            if (comment != null) {
                result.putParcelable("m_comment", comment);
            }
            return result;
        }

        public PersonalFragment build() {
            PersonalFragment fragment = new PersonalFragment();
            fragment.setArguments(toBundle());
            return fragment;
        }

    }

    public static class Reader {
        private Bundle bundle;

        private Reader(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Only a null Bundle is empty; in that case every getter returns null and inject leaves
         * the fragment unchanged.
         */
        public boolean isEmpty() {
            return bundle == null;
        }

        public boolean hasMemberId() {
            return !isEmpty() && bundle.containsKey("m_member_id");
        }

        public String getMemberId() {
            return isEmpty() ? null : bundle.getString("m_member_id");
        }

        public boolean hasComment(){
            return !isEmpty() && bundle.containsKey("m_comment");
        }

        public Comment getComment(){
            return isEmpty() ? null : bundle.getParcelable("m_comment");
        }

        public void inject(PersonalFragment target) {
            if (hasMemberId()) {
                target.memberId = getMemberId();
            }
            if (hasComment()){
                target.comment = getComment();
            }
        }
    }
}
