/*
 * Moves a profile screen's member id and comment in and out of Bundles for PersonalActivity.
 * Builder packs the values under "m_member_id" and "m_comment" into the launch Intent, and Reader
 * reads those keys back from an Intent or Bundle; its inject copies them onto the activity's
 * fields. saveState and restoreState do the same across recreation but use different keys,
 * "mMemberId" and "mComment", so neither pair of methods can read a Bundle written by the other.
 */
package com.prirara.tribe.android.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.tribe.android.data.model.Comment;

public class PersonalArgs {
    public static Bundle saveState(PersonalActivity target, Bundle state) {
        // A non-null Bundle from the caller is written into, so the entries already in it are
        // kept; a null state gets a fresh Bundle.
        Bundle outState = (state != null) ? state : new Bundle();
        // Null fields are left out, so restoreState later leaves the matching field as it is
        // instead of setting it to null.
        if (target.memberId != null) {
            outState.putString("mMemberId", target.memberId);
        }
        if (target.comment != null) {
            outState.putParcelable("mComment", target.comment);
        }
        return outState;
    }

    public static void restoreState(PersonalActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("mMemberId")) {
            target.memberId = state.getString("mMemberId");
        }
        if (state.containsKey("mComment")) {
            target.comment = state.getParcelable("mComment");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Reader reader(Bundle args) {
        return new Reader(args);
    }

    /**
     * A null Intent gives an empty Reader: its getters return null and its has-checks return
     * false, so inject changes nothing.
     */
    public static Reader parse(Intent intent) {
        if(intent == null){
            return new Reader(null);
        }
        return reader(intent.getExtras());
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

        public Bundle build() {
            Bundle result = new Bundle();
            if (memberId != null) {
                result.putString("m_member_id", memberId);
            }
            if (comment != null) {
                result.putParcelable("m_comment", comment);
            }
            return result;
        }

        public Intent createIntent(Context context){
            Intent intent = new Intent(context,PersonalActivity.class);
            intent.putExtras(build());
            return intent;
        }

        public void start(Context context){
            context.startActivity(createIntent(context));
        }

    }

    public static class Reader {
        private Bundle bundle;

        private Reader(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Only a null Bundle counts as empty; a Bundle with no keys does not.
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

        public void inject(PersonalActivity target) {
            if (hasMemberId()) {
                target.memberId = getMemberId();
            }
            if (hasComment()){
                target.comment = getComment();
            }
        }

    }
}
