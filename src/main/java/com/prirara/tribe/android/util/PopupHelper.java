/*
 * Builds and shows transient UI: an animated reputation popup laid over the activity's content, a
 * rating dialog whose choice leads to a store prompt or a feedback dialog, and that feedback
 * dialog, wired with the small listener classes of this package. The rating callbacks reach the
 * activity only through weak references. Two stand-alone helpers turn a Drawable into a Bitmap and
 * strip character styling spans from editable text.
 */
package com.prirara.tribe.android.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.databinding.FeedbackBinding;
import com.prirara.tribe.android.databinding.ReputationBinding;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.util.dialog.CommonDialog;
import com.prirara.tribe.android.util.dialog.RatingDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PopupHelper {

  /**
   * A BitmapDrawable that has a bitmap returns that bitmap itself, ignoring width and height. Any
   * other drawable is drawn into a new ARGB_8888 bitmap of the given size, with zero or negative
   * sizes raised to 1 because createBitmap rejects them.
   */
  public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      if (bitmapDrawable.getBitmap() != null) {
        return bitmapDrawable.getBitmap();
      }
    }

    Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // This changes the bounds of the passed drawable, and they stay at the bitmap's size after the
    // call.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Inflates the popup with no parent and adds it to the activity's content frame, so it overlays
   * the existing views without a window of its own; reputation supplies the increment, total,
   * description and level shown.
   */
  public static void showReputationPopup(Activity activity, BaseEntity reputation) {
    ReputationBinding      reputationBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.layout_reputation, null, false);
    ViewGroup              content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // The popup view is added here and removed when the whole animation ends.
    content.addView(reputationBinding.getRoot());
    // Timeline of the combined set below: 400 ms in (popup scales up, mask fades in), 500 ms text
    // in, 500 ms for the shakes with the text fade-out, then out with its 2000 ms delay plus 400
    // ms, so the popup is removed after about 400 + 500 + 500 + 2400 = 3800 ms.
    ObjectAnimator         dialogAnimatorX   = ObjectAnimator.ofFloat(reputationBinding.popupLayout, View.SCALE_X, 0f, 1f).setDuration(400);
    ObjectAnimator         dialogAnimatorY   = ObjectAnimator.ofFloat(reputationBinding.popupLayout, View.SCALE_Y, 0f, 1f).setDuration(400);
    ObjectAnimator         dialogOutAnimatorX = ObjectAnimator.ofFloat(reputationBinding.popupLayout, View.SCALE_X, 1f, 0f).setDuration(400);
    ObjectAnimator         dialogOutAnimatorY = ObjectAnimator.ofFloat(reputationBinding.popupLayout, View.SCALE_Y, 1f, 0f).setDuration(400);
    ObjectAnimator         shakeAnimatorX     = ObjectAnimator.ofFloat(reputationBinding.reputationLayout, View.SCALE_X, 1f, 0.8f).setDuration(100);
    ObjectAnimator         shakeAnimatorY     = ObjectAnimator.ofFloat(reputationBinding.reputationLayout, View.SCALE_Y, 1f, 0.8f).setDuration(100);
    ObjectAnimator         shakeAnimatorDownX = ObjectAnimator.ofFloat(reputationBinding.reputationLayout, View.SCALE_X, 0.8f, 1f).setDuration(100);
    ObjectAnimator         shakeAnimatorDownY = ObjectAnimator.ofFloat(reputationBinding.reputationLayout, View.SCALE_Y, 0.8f, 1f).setDuration(100);
    ObjectAnimator         blurAnimator       = ObjectAnimator.ofFloat(reputationBinding.maskView, View.ALPHA, 0, 1f).setDuration(400);
    ObjectAnimator         blurOutAnimator    = ObjectAnimator.ofFloat(reputationBinding.maskView, View.ALPHA, 1f, 0).setDuration(400);
    ObjectAnimator         textAnimator       = ObjectAnimator.ofFloat(reputationBinding.plusReputationText, View.ALPHA, 0, 1f).setDuration(500);
    ObjectAnimator textOutAnimator = ObjectAnimator.ofFloat(reputationBinding.plusReputationText, View.ALPHA, 1f, 0).setDuration(500);
    ObjectAnimator         textScaleXAnimator = ObjectAnimator.ofFloat(reputationBinding.plusReputationText, View.SCALE_X, 0.2f, 1.0f).setDuration(500);
    ObjectAnimator         textScaleYAnimator = ObjectAnimator.ofFloat(reputationBinding.plusReputationText, View.SCALE_Y, 0.2f, 1.0f).setDuration(500);
    ObjectAnimator         textAnimatorY      = ObjectAnimator.ofFloat(reputationBinding.plusReputationText, View.TRANSLATION_Y, 100, 0).setDuration(500);

    reputationBinding.plusReputationText.setText(activity.getString(R.string.plus_rep, reputation.increment));
    // The text starts transparent so it stays hidden through the in-phase until textAnimator fades
    // it in.
    reputationBinding.plusReputationText.setAlpha(0);
    reputationBinding.plusReputationHint.setText(activity.getString(R.string.plus_rep_text, reputation.increment));
    reputationBinding.reputationText.setText(activity.getString(R.string.rep, reputation.total,
        ResourceUtils.getNextLevelThreshold(reputation.total)));
    reputationBinding.descriptionText.setText(reputation.description);
    reputationBinding.levelIcon.setImageResource(LevelIcons.getIcon(reputation.level));

    AnimatorSet      in              = new AnimatorSet();
    in.play(dialogAnimatorX).with(dialogAnimatorY).with(blurAnimator);
    // The root is set visible when the in-phase starts.
    in.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        reputationBinding.getRoot().setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        reputationBinding.getRoot().setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }

    });
    AnimatorSet textInAnimator = new AnimatorSet();
    textInAnimator.play(textAnimatorY).with(textScaleXAnimator).with(textScaleYAnimator).with(textAnimator);

    // Two shakes of the reputation panel, played one after another
    AnimatorSet shakeOne  = new AnimatorSet();
    AnimatorSet shakeTwo  = new AnimatorSet();
    AnimatorSet shakeThree = new AnimatorSet();
    AnimatorSet shakeFour  = new AnimatorSet();
    AnimatorSet shakeStep2 = new AnimatorSet();
    shakeOne.play(shakeAnimatorX).with(shakeAnimatorY);
    shakeTwo.play(shakeAnimatorDownX).with(shakeAnimatorDownY);
    shakeThree.play(shakeAnimatorX).with(shakeAnimatorY);
    shakeFour.play(shakeAnimatorDownX).with(shakeAnimatorDownY);
    shakeStep2.playSequentially(shakeOne, shakeTwo, shakeThree, shakeFour);
    AnimatorSet shakeStep3Out = new AnimatorSet();
    // The four 100 ms shake steps run beside the 500 ms text fade-out, so this step lasts 500 ms.
    shakeStep3Out.play(shakeStep2).with(textOutAnimator);
    AnimatorSet      out             = new AnimatorSet();
    // after(2000) puts a 2000 ms delay before the scale-down and mask fade-out, holding the popup
    // on screen.
    out.play(dialogOutAnimatorX).with(dialogOutAnimatorY).with(blurOutAnimator).after(2000);
    AnimatorSet set             = new AnimatorSet();
    set.playSequentially(in, textInAnimator, shakeStep3Out, out);
    set.start();
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the popup is removed from the
        // content frame even if the set is cancelled.
        content.removeView(reputationBinding.getRoot());
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }

    });
  }

  public static void showRatingDialog(Activity activity) {
    WeakReference<Activity> reference = new WeakReference<>(activity);
    // The dialog's listener holds only a weak reference, so an open rating dialog does not keep
    // the activity alive.
    RatingDialog dialog = new RatingDialog(activity);
    dialog.setRatingListener(RatingListener.of(reference));
    dialog.show();
  }

  // Five stars leads to the store prompt, any lower rating to the feedback dialog
  static void onRatingSelected(WeakReference<Activity> reference, int rating) {
    // Every rating is tracked as RATE_CLICKED with its value under "rate", before the activity is
    // checked.
    Map<String, Object> map = new HashMap<>();
    map.put("rate", rating);
    AnalyticsHelper.trackEventWithProperties("RATE_CLICKED", map);
    // If the activity has been collected, no follow-up dialog is shown.
    if (reference.get() != null) {
      if (rating == 5) {
        showRatePrompt(reference.get());
      } else {
        showFeedbackDialog(reference.get());
      }
    }
    // The have_rating flag is set for any rating, including when no follow-up dialog could be
    // shown.
    MagicTribeApplication.getPreferences().putBoolean("have_rating", true);
  }

  /**
   * Outside taps do not cancel the prompt; only the positive button gets a listener here, and it
   * opens the store through a new weak reference to the activity.
   */
  private static void showRatePrompt(Activity activity) {
    WeakReference<Activity> reference = new WeakReference<>(activity);
    new CommonDialog.Builder(activity)
        .setTitle(activity.getString(R.string.thanks_for_liking))
        .setMessage(activity.getString(R.string.rating_intro_content))
        .setPositiveText(R.string.goto_store_for_rating)
        .setNegativeText(R.string.rate_later)
        .setCanceledOnTouchOutside(false)
        .setPositiveListener(RatingClickListener.of(reference))
        .build();
  }

  public static void removeAllSpans(Editable editable) {
    // All CharacterStyle spans over the whole text are collected first and then removed, leaving
    // the characters and spans of other types in place.
    CharacterStyle[] spans = editable.getSpans(0, editable.length(), CharacterStyle.class);
    for (CharacterStyle span : spans) {
      editable.removeSpan(span);
    }
  }

  public static void showFeedbackDialog(Activity activity) {
    // One Feedback object is shared by the binding and the send listener, so the listener checks
    // the same object the layout is bound to.
    Feedback             feedback = new Feedback();
    Dialog               dialog   = new Dialog(activity, R.style.Dialog);
    // Outside taps do not close the dialog; it closes through its buttons, the back key or code,
    // and each path runs the dismiss listener below.
    dialog.setCanceledOnTouchOutside(false);
    FeedbackBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_feedback_layout, null, false);
    binding.setFeedback(feedback);
    binding.sendButton.setOnClickListener(FeedbackSendClickListener.of(feedback, dialog));
    binding.cancelButton.setOnClickListener(DialogCancelClickListener.of(dialog));
    // The text subscription lives until the dialog is dismissed, when the combined listener
    // disposes it.
    Disposable subscription = RxTextView.textChanges(binding.feedbackInput)
        .subscribe(FeedbackTextConsumer.of(binding));
    dialog.setContentView(binding.getRoot());
    // One listener for both: a second setOnDismissListener would replace the keyboard's.
    dialog.setOnDismissListener(d -> {
      FeedbackDismissListener.of(binding).onDismiss(d);
      DisposeOnDismissListener.of(subscription).onDismiss(d);
    });
    dialog.show();
  }

}
