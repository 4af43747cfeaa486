/*
 * Tracks onboarding tasks as flags in the app preferences and shows a reward dialog the first time
 * each is done. Each show method sets its flag before building its dialog, so each dialog appears
 * once. Positive buttons route back here through small listener classes, which check whether
 * check-in, avatar and like are all done and, if so, show a final dialog and log an analytics
 * event. Reputation and read-post progress do not count toward completion.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.main.model.TaskItem;
import com.prirara.tribe.android.util.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskHelper {
  /**
   * Preference keys for completion flags; only set avatar, like and check-in count in
   * getUncompletedTaskCount.
   */
  private static final String TASK_SET_AVATAR = "task_set_avatar";
  private static final String TASK_VIEW_REPUTATION = "task_view_reputation";
  private static final String TASK_LIKE_POST = "task_like_post";
  private static final String TASK_CHECK_IN = "task_check_in";

  /**
   * Key of the stored string set holding ids of posts read so far, capped at
   * READ_POST_COUNT_LIMIT.
   */
  private static final String TASK_READ_POST_LIST = "task_read_post_list";

  /**
   * Number of distinct posts that completes the reading task and triggers its dialog.
   */
  private static final int READ_POST_COUNT_LIMIT = 3;

  /**
   * Action codes attached to TaskItem rows and returned by getFirstUncompletedTask.
   */
  public static final String ACTION_CHECK_IN = "check_in";
  public static final String ACTION_SET_AVATAR = "set_avatar";
  public static final String ACTION_LIKE = "like";

    /**
     * Builds rows in display order: nickname and register are always done with no action, then
     * check-in, avatar and like, each given its done flag and that flag's inverse.
     */
    public static List<TaskItem> getTaskList() {
    List<TaskItem> list = new ArrayList<>();
        boolean isSetAvatarDone = MagicTribeApplication.getPrefs().getBoolean(TASK_SET_AVATAR);
        boolean isLikeDone = MagicTribeApplication.getPrefs().getBoolean(TASK_LIKE_POST);
        boolean isCheckInDone = MagicTribeApplication.getPrefs().getBoolean(TASK_CHECK_IN);

    list.add(new TaskItem(MagicTribeApplication.getContext().getString(R.string.task_nickname), true, false,
        null));
    list.add(new TaskItem(MagicTribeApplication.getContext().getString(R.string.task_register), true,
        false, null));
        list.add(new TaskItem(MagicTribeApplication.getContext().getString(R.string.task_check_in), isCheckInDone, !isCheckInDone,
                ACTION_CHECK_IN));
        list.add(new TaskItem(MagicTribeApplication.getContext().getString(R.string.task_set_avatar), isSetAvatarDone,
                !isSetAvatarDone, ACTION_SET_AVATAR));
        list.add(
                new TaskItem(MagicTribeApplication.getContext().getString(R.string.task_like), isLikeDone, !isLikeDone, ACTION_LIKE));

    return list;
  }

  /**
   * Returns the first unfinished action in the order check-in, avatar, like, or an empty string
   * when all are done; check-in done and avatar not done yields set_avatar.
   */
  public static String getFirstUncompletedTask() {
    boolean isSetAvatarDone = MagicTribeApplication.getPrefs().getBoolean(TASK_SET_AVATAR);
    boolean isLikeDone = MagicTribeApplication.getPrefs().getBoolean(TASK_LIKE_POST);
    boolean isCheckInDone = MagicTribeApplication.getPrefs().getBoolean(TASK_CHECK_IN);
    final String task;
    if (!isCheckInDone) {
      task = ACTION_CHECK_IN;
    } else if (!isSetAvatarDone) {
      task = ACTION_SET_AVATAR;
    } else if (!isLikeDone) {
      task = ACTION_LIKE;
    } else {
      task = "";
    }
    return task;
  }

  /**
   * Counts how many of the three tracked flags are still false, giving 0 to 3.
   */
  public static int getUncompletedTaskCount() {
    boolean isLikeDone = MagicTribeApplication.getPrefs().getBoolean(TASK_LIKE_POST);
    boolean isCheckInDone = MagicTribeApplication.getPrefs().getBoolean(TASK_CHECK_IN);
    boolean isSetAvatarDone = MagicTribeApplication.getPrefs().getBoolean(TASK_SET_AVATAR);
    int count = 0;
    boolean[] tasks = {isSetAvatarDone, isLikeDone, isCheckInDone};
    for (boolean isDone : tasks) {
      if (!isDone) {
        count++;
      }
    }
    return count;
  }

  /**
   * Shows the avatar dialog only while the flag is unset and returns true when it did; the flag is
   * written first, so a second call returns false.
   */
  public static boolean showSetAvatarTask(Context context, View.OnClickListener listener) {
        boolean isDone = MagicTribeApplication.getPrefs().getBoolean(TASK_SET_AVATAR);
        if (!isDone) {
            MagicTribeApplication.getPrefs().putBoolean(TASK_SET_AVATAR, true);
            new CommonDialog.Builder(context).setTitle(context.getString(R.string.task_set_avatar_title) + EmojiUtil.partyPopper())
                    .setPositiveText(context.getString(R.string.task_set_avatar_des))
                    .setCancelable(false)
                    .setDismissOnPositive(false)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeText(context.getString(R.string.ok_know_it_a))
                    .setPositiveBackground(R.color.colorAccent)
                    .setNegativeBackground(R.drawable.sel_dialog_single)
                    .setPositiveListener(AvatarDialogClickListener.create(context, listener))
                    .build();
    }
        return !isDone;
  }

  // Shows the finish dialog once every task is done, otherwise forwards the click.
  static void onSetAvatarDialogClick(Context context, View.OnClickListener listener, View view) {
    if (getUncompletedTaskCount() == 0) {
      // The outer listener is passed on so the finish dialog's button can still invoke it.
      showTaskFinishDialog(context, listener);
    } else if (listener != null) {
      listener.onClick(view);
    }
  }

  /**
   * Shows the reputation dialog the first time only; this flag does not affect the uncompleted
   * count.
   */
  public static void showReputationTask(Context context) {
        if (!MagicTribeApplication.getPrefs().getBoolean(TASK_VIEW_REPUTATION)) {
            MagicTribeApplication.getPrefs().putBoolean(TASK_VIEW_REPUTATION, true);
            showTaskDialog(context, R.string.task_reputation_title, R.string.task_reputation_des);
    }
  }

  /**
   * Same first-time pattern for check-in, with the tip text, a line break and the emoji placed
   * before the bold title.
   */
  public static void showCheckInTask(Context context) {
        if (!MagicTribeApplication.getPrefs().getBoolean(TASK_CHECK_IN)) {
            MagicTribeApplication.getPrefs().putBoolean(TASK_CHECK_IN, true);

            SpannableString tipsText = new SpannableString(context.getString(R.string.task_check_in_con));
            SpannableString titleText = new SpannableString(context.getString(R.string.task_check_in_title));
    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
    // The span covers the whole title, and TextUtils.concat keeps it in the combined text.
    titleText.setSpan(styleSpan, 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    CharSequence combination = TextUtils.concat(tipsText, "\n", EmojiUtil.partyPopper(), titleText);

      new CommonDialog.Builder(context).setTitle(combination)
                    .setCancelable(false)
                    .setDismissOnPositive(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveText(context.getString(R.string.task_check_in_des))
                    .setNegativeText(context.getString(R.string.ok_know_it_a))
                    .setPositiveBackground(R.color.colorAccent)
                    .setNegativeBackground(R.drawable.sel_dialog_single)
                    .setPositiveListener(CheckInDialogClickListener.create(context))
                    .build();
    }
  }

  /**
   * The view is unused; the click only checks whether every task is now done.
   */
  static void onCheckInDialogClick(Context context, View view) {
    checkTaskFinish(context);
  }

  /**
   * Adds the post id to the stored set until it holds three, then shows the reading dialog once. A
   * re-read post leaves the size unchanged, so only distinct posts count, and once the limit is
   * reached later calls do nothing.
   */
  public static void recordReadPost(Context context, Post post) {
        Set<String> idSet = MagicTribeApplication.getPrefs().getStringSet(TASK_READ_POST_LIST);
    // A missing or empty stored set is replaced with a new HashSet.
    if (CollectionUtils.isEmpty(idSet)) {
      idSet = new HashSet<>();
    }

    if (idSet.size() < READ_POST_COUNT_LIMIT) {
      idSet.add(post.id);
            MagicTribeApplication.getPrefs().remove(TASK_READ_POST_LIST);
            MagicTribeApplication.getPrefs().putStringSet(TASK_READ_POST_LIST, idSet);

      // Equality makes the dialog show only on the call that adds the third id, as the size goes
      // from 2 to 3.
      if (idSet.size() == READ_POST_COUNT_LIMIT) {
          new CommonDialog.Builder(context).setTitle(context.getString(R.string.task_read_title) + EmojiUtil.partyPopper())
                      .setCancelable(false)
                      .setDismissOnPositive(false)
                      .setCanceledOnTouchOutside(false)
                      .setPositiveText(context.getString(R.string.task_read_des))
                      .setNegativeText(context.getString(R.string.ok_know_it_a))
                      .setPositiveBackground(R.color.colorAccent)
                      .setNegativeBackground(R.drawable.sel_dialog_single)
                      .setPositiveListener(ReadPostDialogClickListener.create(context))
                      .build();
      }
    }
  }

  /**
   * Ignores the view and only checks for overall completion.
   */
  static void onReadPostDialogClick(Context context, View view) {
    checkTaskFinish(context);
  }

  /**
   * First-time like dialog; setting this flag can bring the uncompleted count to zero.
   */
  public static void showLikeTask(Context context) {
        if (!MagicTribeApplication.getPrefs().getBoolean(TASK_LIKE_POST)) {
            MagicTribeApplication.getPrefs().putBoolean(TASK_LIKE_POST, true);
            showTaskDialog(context, R.string.task_like_title, R.string.task_like_des);
    }
  }

  /**
   * Builds the shared reward dialog: a congratulation line above the bold task title, with des as
   * the positive text, whose click checks for completion.
   */
  private static void showTaskDialog(Context context, int title, int des) {

    SpannableString tipsText = new SpannableString(context.getString(R.string.congratulation_done));
    SpannableString titleText = new SpannableString(context.getString(title));
    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
    titleText.setSpan(styleSpan, 0, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    CharSequence combination = TextUtils.concat(tipsText, "\n", titleText);

        new CommonDialog.Builder(context).setTitle(combination)
                .setCancelable(false)
        .setDismissOnPositive(false)
        .setCanceledOnTouchOutside(false)
        .setPositiveText(context.getString(des))
        .setNegativeText(context.getString(R.string.ok_know_it_a))
        .setPositiveBackground(R.color.colorAccent)
                .setNegativeBackground(R.drawable.sel_dialog_single)
        .setPositiveListener(RewardDialogClickListener.create(context))
        .build();
  }

  static void onRewardDialogClick(Context context, View view) {
    checkTaskFinish(context);
  }

  /**
   * Passes no follow-up listener, so the finish dialog's button does nothing further.
   */
  private static void checkTaskFinish(Context context) {
    showTaskFinishDialog(context, null);
  }

  /**
   * Shows the finish dialog and logs FINISH_TASK only when all three tracked flags are set; it has
   * no flag of its own, so each call made while the count is zero shows it again.
   */
  private static void showTaskFinishDialog(Context context, View.OnClickListener listener) {
    if (getUncompletedTaskCount() == 0) {
            AnalyticsHelper.trackEvent("FINISH_TASK");
            new CommonDialog.Builder(context).setTitle(context.getString(R.string.task_done_title))
                    .setCancelable(false)
                    .setDismissOnPositive(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveText(context.getString(R.string.task_done_des))
                    .setNegativeText(context.getString(R.string.ok_know_it_a))
                    .setPositiveBackground(R.color.colorAccent)
          .setNegativeBackground(R.drawable.sel_dialog_single)
          .setPositiveListener(FinishDialogClickListener.create(listener))
                    .build();
    }
  }

  /**
   * Forwards the finish dialog's click to the listener given to showTaskFinishDialog, doing
   * nothing when it is null.
   */
  static void onFinishDialogClick(View.OnClickListener listener, View view) {
    if (listener != null) {
      listener.onClick(view);
    }
  }

}
