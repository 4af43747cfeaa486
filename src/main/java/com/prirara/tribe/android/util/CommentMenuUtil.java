package com.prirara.tribe.android.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailView;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import java.util.Collections;

/**
 * The menu entry of a comment: its author (memberId) deletes it, anyone else reports it.
 */
public class CommentMenuUtil {

  /**
   * A deletion is told to the screen and its pages that are a BlogDetailView (onReplyDeleted).
   */
  public static void handle(BaseActivity<?, ?> activity, String memberId, String commentId) {
    if (!TextUtils.equals(memberId, SessionManager.getMember().id)) {
      report(activity, activity.getString(R.string.report_comment, commentId));
      return;
    }
    ApiClient.getInstance().getApi().deleteComment(commentId, Collections.singletonMap("memberId", memberId))
        .compose(RxSchedulers.ioToMain())
        .subscribe(comment -> {
          Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
          if (activity instanceof BlogDetailView) {
            ((BlogDetailView) activity).onReplyDeleted(comment);
          }
          for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BlogDetailView) {
              ((BlogDetailView) page).onReplyDeleted(comment);
            }
          }
        }, error -> Toast.makeText(activity, ErrorUtils.getErrorMessage(error), Toast.LENGTH_SHORT).show());
  }

  /**
   * Sends the report's text as feedback and says it is done.
   */
  public static void report(Context context, String text) {
    Feedback feedback = new Feedback();
    feedback.feedbackMessage = text;
    ApiClient.getInstance().getApi().feedback(feedback).compose(RxSchedulers.ioToMain())
        .subscribe(answer -> Toast.makeText(context, R.string.reported, Toast.LENGTH_SHORT).show(),
            error -> Toast.makeText(context, ErrorUtils.getErrorMessage(error), Toast.LENGTH_SHORT).show());
  }
}
