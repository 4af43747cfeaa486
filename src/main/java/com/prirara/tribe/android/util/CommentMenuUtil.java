package com.prirara.tribe.android.util;

import android.widget.Toast;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.util.rx.RxSchedulers;

import okhttp3.ResponseBody;

/**
 * The action of the comment menu on a member's wall.
 */
public class CommentMenuUtil {

  /**
   * Reports the comment to the server and tells how that went.
   */
  public static void handle(BaseActivity activity, String memberId, String commentId) {
    ApiClient.getInstance().getApi().reportWallComment(memberId, commentId)
        .compose(RxSchedulers.<ResponseBody>ioToMain())
        .subscribe(answer -> Toast.makeText(activity, R.string.reported, Toast.LENGTH_SHORT).show(),
            error -> Toast.makeText(activity, ErrorUtils.getErrorMessage(error), Toast.LENGTH_SHORT).show());
  }
}
