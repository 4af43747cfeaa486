package com.prirara.tribe.android.module.comment;

import a.does.not.Exists2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ali.fixHelper;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.data.model.BaseEntity;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.databinding.FragmentCommentBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.BaseFragment;
import com.prirara.tribe.android.module.comment.contract.CommentContract;
import com.prirara.tribe.android.module.comment.event.NewCommentEvent;
import com.prirara.tribe.android.module.comment.model.CommentContent;
import com.prirara.tribe.android.module.comment.presenter.CommentPresenter;
import com.prirara.tribe.android.module.comment.view.CommentView;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.KeyboardUtils;
import com.prirara.tribe.android.util.LevelIcons;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.throttle.RxViews;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import app.router.ActivityRouter;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The dialog that writes a comment on postId, or a reply to parentComment: its text is kept as a
 * draft until posted, it takes one picked image (imagePath, picked here or passed in), and once
 * the server has it the callback and every screen (NewCommentEvent) hear of it and it closes.
 * The static helpers take the fragment as an explicit argument.
 */
public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentPresenter>
    implements CommentContract.Listener, CommentView {

  public interface Callback {
    void onCommentPosted(BaseEntity entity);
  }

  /**
   * Set in initStatics to true when assertions are disabled for this class.
   */
  private static boolean assertionsDisabled = false;
  /**
   * Null until initStatics stores the simple class name.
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

  private final MultiTypeAdapter adapter = new MultiTypeAdapter();

  static {
    fixHelper.fixfunc(new int[] {534, 535, 536, 537, 538, 539, 540, 541, 542, 543, 544, 545, 546, 547, 548, 549, 550,
        551, 552, 553, 554, 555, 556});
    // Runs after fixfunc, so TAG and assertionsDisabled are set only once that call returns.
    initStatics();
    // Never taken; only keeps a reference to Exists2.
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  static void initStatics() {
    assertionsDisabled = !CommentFragment.class.desiredAssertionStatus();
    TAG = CommentFragment.class.getSimpleName();
  }

  /**
   * Dismisses on any touch event and returns true, so the event is always consumed.
   */
  static boolean onOutsideTouch(CommentFragment fragment, View view, MotionEvent event) {
    fragment.dismiss();
    return true;
  }

  static void onCommentTextChanged(CommentFragment fragment, CharSequence sequence) throws Exception {
    fragment.onContentChanged();
  }

  static void onSubmitClick(CommentFragment fragment, Object o) throws Exception {
    fragment.submitComment();
  }

  static void onPickImageClick(CommentFragment fragment, Object o) throws Exception {
    fragment.requestStoragePermission();
  }

  static void loadPassedImage(CommentFragment fragment) throws Exception {
    // TextUtils.isEmpty covers both null and "", so no load starts without a path.
    if (!TextUtils.isEmpty(fragment.imagePath)) {
      fragment.presenter.loadImage(fragment.imagePath);
    }
  }

  /**
   * Replaces the field text with content.content. The adapter is refreshed only when it holds at
   * least one item.
   */
  static void showDraft(CommentFragment fragment, CommentContent content) throws Exception {
    fragment.binding.commentContent.setText("");
    fragment.binding.commentContent.append(content.content);
    if (fragment.adapter.getItemCount() > 0) {
      fragment.adapter.notifyDataSetChanged();
    }
  }

  // Opens the single-image picker with request code 1001.
  static void onStoragePermissionResult(CommentFragment fragment, Boolean result) throws Exception {
    // Unboxes result, so a null Boolean throws NullPointerException, and false does nothing.
    if (result) {
      Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
          .withMediaPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif())
          .withIntent(fragment.getActivity(), BoxingActivity.class).start(fragment, 1001);
    }
  }

  private void requestStoragePermission() {
    ((BaseActivity<?, ?>) getActivity()).requestRuntimePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(PickImageConsumer.create(this));
  }

  /**
   * An empty comment (no text, no image) is refused with a word; a second tap while posting does
   * nothing.
   */
  private void submitComment() {
    String content = binding.commentContent.getText().toString().trim();
    if (submitting) {
      return;
    }
    if (content.isEmpty() && presenter.getImages().isEmpty()) {
      Toast.makeText(getContext(), R.string.comment_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    submitting = true;
    presenter.submit(content).doFinally(() -> submitting = false)
        .subscribe(this::onPosted, error -> Toast.makeText(getContext(), ErrorUtils.getErrorMessage(error),
            Toast.LENGTH_SHORT).show());
  }

  /**
   * Keeps the text as the draft; the send button shows whether there is text to send.
   */
  private void onContentChanged() {
    CharSequence text = binding.commentContent.getText();
    presenter.saveDraft(text);
    binding.btnSubmit.setEnabled(!TextUtils.isEmpty(text.toString().trim()));
  }

  @Override protected void injectComponent() {
    ActivityRouter.injectCommentFragment(this);
  }

  @Override protected CommentPresenter createPresenter() {
    return newPresenter();
  }

  @Override protected void initViews() {
    binding.outside.setOnTouchListener(DismissTouchListener.create(this));
    binding.imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.imageList.addItemDecoration(new ImageDivider(this, getContext()));
    adapter.register(String.class, new CommentImageBinder(this));
    adapter.setItems(presenter.getImages());
    binding.imageList.setAdapter(adapter);
    RxTextView.textChanges(binding.commentContent).skipInitialValue().subscribe(DataConsumer.create(this));
    RxViews.clicks(binding.btnSubmit).subscribe(SubmitConsumer.create(this));
    RxViews.clicks(binding.ivPickImage).subscribe(ErrorConsumer.create(this));
  }

  /**
   * The draft comes back first, then the passed image is loaded.
   */
  @Override protected void initData() {
    presenter.loadDraft().doOnComplete(CompleteAction.create(this))
        .subscribe(LoadCommentConsumer.create(this));
  }

  protected CommentPresenter newPresenter() {
    return new CommentPresenter(postId, parentComment, fromPersonalComment);
  }

  public void setOnCommentListener(Callback callback) {
    this.callback = callback;
  }

  /**
   * The callback hears first, then every screen; the draft is emptied and the dialog closes.
   */
  @Override public void onPosted(BaseEntity entity) {
    if (callback != null) {
      callback.onCommentPosted(entity);
    }
    RxBusHolder.getBus().post(new NewCommentEvent(((CommentCell) entity).comment));
    presenter.saveDraft("");
    dismiss();
  }

  @Override public void dismiss() {
    KeyboardUtils.hideKeyboard(binding.commentContent);
    super.dismiss();
  }

  @Override public void onImageClick(int position) {
    ActivityRouter.imagePreviewBuilder(new ArrayList<>(presenter.getImages()), position, null)
        .start(getContext());
  }

  @Override public void onImageDelete(int position) {
    presenter.removeImage(position);
    imagePath = null;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_comment;
  }

  @Override public void notifyItemChanged(int position) {
    adapter.notifyItemChanged(position);
  }

  @Override public void notifyItemInserted(int position) {
    adapter.notifyItemInserted(position);
  }

  @Override public void notifyItemRemoved(int position) {
    adapter.notifyItemRemoved(position);
  }

  /**
   * The picker's image (request 1001) becomes the comment's image.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
      imagePath = LevelIcons.getFirstPath(Boxing.getResult(data));
      if (imagePath != null) {
        presenter.loadImage(imagePath);
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, R.style.Dialog_Base);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ActivityRouter.saveCommentFragmentState(this, outState);
  }

  /**
   * The whole window: the part above the panel is the outside a touch closes the dialog by, and
   * the panel rides above the keyboard.
   */
  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    ActivityRouter.restoreCommentFragmentState(this, savedInstanceState);
  }

  /**
   * The spacing of the comment dialog's picked images, bound to the fragment that created it.
   */
  static class ImageDivider extends Y_DividerItemDecoration {

    final CommentFragment fragment;

    static {
      fixHelper.fixfunc(new int[] {240, 1});
      if (Build.VERSION.SDK_INT <= 0) {
        Exists2.class.toString();
      }
    }

    /**
     * The fragment is passed in explicitly and kept in a final field.
     */
    ImageDivider(CommentFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
    }

    /**
     * A clear 8 dp line to the right of each image.
     */
    @Override public Y_Divider getDivider(int position) {
      return new Y_DividerBuilder().setRightSideLine(true, 0, 8, 0, 0).create();
    }
  }
}
