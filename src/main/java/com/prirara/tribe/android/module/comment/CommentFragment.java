package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.databinding.FragmentCommentBinding;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.comment.contract.CommentContract;
import com.prirara.tribe.android.module.comment.model.CommentContent;
import com.prirara.tribe.android.module.comment.presenter.CommentPresenter;
import com.prirara.tribe.android.module.comment.view.CommentView;
import me.a.a.h;

/**
 * Most lifecycle and view methods here are native. The static access$ helpers hold the Java-side
 * steps, taking the fragment as an explicit argument.
 */
public class CommentFragment extends BaseFragment
    implements CommentContract.Listener, CommentView {

  public interface Callback {
    void onCommentPosted(BaseEntity commit);
  }

  /**
   * Set in __clinit__ to true when assertions are disabled for this class.
   */
  private static boolean $assertionsOff = false;
  /**
   * Null until __clinit__ stores the simple class name.
   */
  public static String TAG = null;

  /**
   * Package-private so CommentArgs can read and write these four fields directly.
   */
  String postId;
  Comment parentComment;
  String imagePath;
  boolean fromPersonalComment;

  private Callback callback;
  private boolean submitting;

  private final h adapter = new h();

  static {
    fixHelper.fixfunc(new int[] {534, 535, 536, 537, 538, 539, 540, 541, 542, 543, 544, 545, 546, 547, 548, 549, 550,
        551, 552, 553, 554, 555, 556});
    // Runs after fixfunc, so TAG and $assertionsOff are set only once that call returns.
    __clinit__();
    // Never taken; only keeps a reference to Exists2.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  static void __clinit__() {
    $assertionsOff = !CommentFragment.class.desiredAssertionStatus();
    TAG = CommentFragment.class.getSimpleName();
  }

  /**
   * Dismisses on any touch event and returns true, so the event is always consumed.
   */
  static boolean access$2200(CommentFragment fragment, View view, MotionEvent event) {
    fragment.dismiss();
    return true;
  }

  static void access$2300(CommentFragment fragment, CharSequence sequence) throws Exception {
    fragment.ME();
  }

  static void access$2600(CommentFragment fragment, Object o) throws Exception {
    fragment.MD();
  }

  static void access$2800(CommentFragment fragment, Object o) throws Exception {
    fragment.HZ();
  }

  static void access$3000(CommentFragment fragment) throws Exception {
    // TextUtils.isEmpty covers both null and "", so no load starts without a path.
    if (!TextUtils.isEmpty(fragment.imagePath)) {
      ((CommentPresenter) fragment.presenter).loadImage(fragment.imagePath);
    }
  }

  /**
   * Replaces the field text with content.content. The adapter is refreshed only when it holds at
   * least one item.
   */
  static void access$3300(CommentFragment fragment, CommentContent content) throws Exception {
    ((FragmentCommentBinding) fragment.binding).commentContent.setText("");
    ((FragmentCommentBinding) fragment.binding).commentContent.append(content.content);
    if (fragment.adapter.getItemCount() > 0) {
      fragment.adapter.notifyDataSetChanged();
    }
  }

  // Opens the single-image picker with request code 1001.
  static void access$3500(CommentFragment fragment, Boolean result) throws Exception {
    // Unboxes result, so a null Boolean throws NullPointerException, and false does nothing.
    if (result) {
      com.bilibili.a.d_2.b(new com.bilibili.a.b.b.a_2(com.bilibili.a.b.b.a_2.a_3.SINGLE_IMG)
          .cb(R.drawable.default_background).ca(R.drawable.ic_camera).mt())
          .a(fragment.getActivity(), BoxingActivity.class).a(fragment, 1001);
    }
  }

  private native void HZ();

  private native void MD();

  private native void ME();

  @Override protected native void GQ();

  @Override protected native BasePresenter GW();

  @Override protected native void GZ();

  protected native CommentPresenter MC();

  public native void setOnCommentListener(Callback callback);

  @Override public native void d(BaseEntity entity);

  @Override public native void dismiss();

  @Override public native void gD(int position);

  @Override public native void gI(int position);

  @Override protected native int getLayoutId();

  @Override protected native void ne();

  @Override public native void notifyItemChanged(int position);

  @Override public native void notifyItemInserted(int position);

  @Override public native void notifyItemRemoved(int position);

  @Override public native void onActivityResult(int requestCode, int resultCode, Intent data);

  @Override public native void onCreate(Bundle savedInstanceState);

  @Override public native void onDestroyView();

  @Override public native void onSaveInstanceState(Bundle outState);

  @Override public native void onStart();

  @Override public native void onViewStateRestored(Bundle savedInstanceState);
}
