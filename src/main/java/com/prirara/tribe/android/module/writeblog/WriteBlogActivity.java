package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.databinding.ActivityWriteBlogBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.writeblog.model.BlogData;
import com.prirara.tribe.android.module.writeblog.presenter.WriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.view.WriteBlogView;
import com.prirara.tribe.android.util.TextChangeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The raw BaseActivity base type means mBinding and mPresenter must be cast at each use.
 */
public class WriteBlogActivity extends BaseActivity implements WriteBlogView {
    String blogTitle;
    private String coverPath;
    private BlogData imageAdapter;
    private boolean isFirstLoad;
    boolean keywordChanged = true;
    private ArrayList<String> keywords = new ArrayList<>();
    private String draftId;
    private PopupWindow popupWindow;
    Post draft;
    String tagText;

    static {
        fixHelper.fixfunc(new int[]{8202, 8203, 8204, 8205, 8206, 8207, 8208, 8209, 8210, 8211, 8212, 8213, 8214, 8215,
                8216, 8217, 8218, 8219, 8220, 8221, 8222, 8223, 8224, 8225, 8226, 8227, 8228, 8229, 8230, 8231});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Tapping anywhere in the input area moves focus to the text field.
     */
    static void onInputAreaClick(WriteBlogActivity activity, Object o) throws Exception {
        ((ActivityWriteBlogBinding) activity.mBinding).inputEdit.requestFocus();
    }

    static void onBackClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.onBackPressed();
    }

    static void onKeywordClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.openKeywordEditor();
    }

    static void onShowPopupClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.showPopup();
    }

    static void onSaveDraftClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.saveDraft();
    }

    static void onPickCoverClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.pickCover();
    }

    static void onPublishClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.publishBlog();
    }

    static void onPickPhotoClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.pickPhoto();
    }

    static void onEditorTextEvent(com.c.a.d.e event) throws Exception {
        TextChangeUtils.handle(event.FT());
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so null text disables the button without
     * throwing. Enabled state, background and color are all switched together on that one test.
     */
    static void updateSaveButton(WriteBlogActivity activity, TextView view, CharSequence text) throws Exception {
        view.setEnabled(!TextUtils.isEmpty(text));
        view.setBackgroundResource(TextUtils.isEmpty(text) ? R.drawable.round_color_a514c078 : R.drawable.bg_save);
        view.setTextColor(TextUtils.isEmpty(text)
                ? ContextCompat.c(activity, R.color.color_7FFFFFFF)
                : ContextCompat.c(activity, R.color.bg_save_color_selector));
    }

    /**
     * The dialog is dismissed before finishing so its window is not left attached to a finishing
     * activity.
     */
    static void onDialogExitClick(WriteBlogActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finishPage();
    }

    /**
     * The title goes to both the presenter and the visible title text; an empty title is passed
     * through unchecked. The cursor on the main input is shown again.
     */
    static void onTitleConfirmClick(WriteBlogActivity activity, Dialog dialog, EditText titleEdit, View view) {
        dialog.dismiss();
        ((ActivityWriteBlogBinding) activity.mBinding).inputEdit.setCursorVisible(true);
        String title = titleEdit.getText().toString();
        ((WriteBlogPresenter) activity.mPresenter).setTitle(title);
        ((ActivityWriteBlogBinding) activity.mBinding).titleText.setText(title);
    }

    /**
     * Back arrives as both key-down and key-up, so filtering on key-up finishes once per press.
     * Returning false lets the dialog's own back handling still run.
     */
    static boolean onDialogKey(WriteBlogActivity activity, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.finishPage();
        }
        return false;
    }

    static void onPopupCancelClick(WriteBlogActivity activity, View view) {
        activity.popupWindow.dismiss();
    }

    /**
     * The path and the preview are cleared together so the stored cover and the shown image stay
     * in step.
     */
    static void onRemoveCoverClick(WriteBlogActivity activity, View view) {
        activity.coverPath = null;
        ((ActivityWriteBlogBinding) activity.mBinding).coverImage.setImageDrawable(null);
        activity.popupWindow.dismiss();
    }

    /**
     * The picker is started before the popup is closed.
     */
    static void onPopupPickClick(WriteBlogActivity activity, View view) {
        activity.pickBackground();
        activity.popupWindow.dismiss();
    }

    /**
     * Starts a single-image BoxingActivity pick with request code 0. onBackgroundPermissionResult
     * uses 1, so the two codes must stay distinct. Denial does nothing. A null granted throws on
     * unboxing.
     */
    static void onPhotoPermissionResult(WriteBlogActivity activity, Boolean granted) throws Exception {
        if (granted) {
            com.bilibili.a.d_2.b(new com.bilibili.a.b.b.a_2(com.bilibili.a.b.b.a_2.a_3.SINGLE_IMG)
                    .cb(R.drawable.default_background).ca(R.drawable.ic_camera).mt()).a(activity, BoxingActivity.class)
                    .b(activity, 0);
        }
    }

    static void insertEditorImage(WriteBlogActivity activity, String first, String second) {
        ((ActivityWriteBlogBinding) activity.mBinding).richEditor.insertImage(first, second);
    }

    /**
     * Same single-image picker under request code 1, without the default background drawable.
     */
    static void onBackgroundPermissionResult(WriteBlogActivity activity, Boolean granted) throws Exception {
        if (granted) {
            com.bilibili.a.d_2.b(new com.bilibili.a.b.b.a_2(com.bilibili.a.b.b.a_2.a_3.SINGLE_IMG)
                    .ca(R.drawable.ic_camera).mt()).a(activity, BoxingActivity.class).b(activity, 1);
        }
    }

    /**
     * The second argument selects the upload kind. Editor images use "blog" and the background
     * pick uses "background".
     */
    static void onBlogImageCompressed(WriteBlogActivity activity, File file) {
        ((WriteBlogPresenter) activity.mPresenter).uploadImage(file.getPath(), "blog");
    }

    static void onBlogImageSaved(WriteBlogActivity activity, File file) {
        ((WriteBlogPresenter) activity.mPresenter).uploadImage(file.getPath(), "blog");
    }

    static void onBackgroundImageCompressed(WriteBlogActivity activity, File file) {
        ((WriteBlogPresenter) activity.mPresenter).uploadImage(file.getPath(), "background");
    }

    /**
     * Removes the same two keys that onKeepDraftClick writes, so no stale title is left.
     */
    static void onDiscardDraftClick(WriteBlogActivity activity, Dialog dialog, View view) {
        MagicTribeApplication.getPreferences().remove("blog").remove("blog_title");
        dialog.dismiss();
        activity.finishPage();
    }

    /**
     * Stores the editor items as Gson JSON under "blog" and the title under "blog_title". Reading
     * the list back needs a TypeToken such as WriteBlogActivity$1, because List<BlogItem> is
     * erased.
     */
    static void onKeepDraftClick(WriteBlogActivity activity, String title, Dialog dialog, View view) {
        List<BlogItem> items = ((ActivityWriteBlogBinding) activity.mBinding).richEditor.getBlogItems();
        MagicTribeApplication.getPreferences().putString("blog", new Gson().toJson(items)).putString("blog_title", title);
        dialog.dismiss();
        activity.finishPage();
    }

    static void onLeaveClick(WriteBlogActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finishPage();
    }

    /**
     * Closes only the dialog; the page stays open.
     */
    static void onCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected native void initSavedState(Bundle savedInstanceState);

    private native void setupViews();

    private native void openKeywordEditor();

    @Override
    protected native void setupToolbar();

    @Override
    protected native BasePresenter createView();

    private native void pickCover();

    private native void pickBackground();

    private native void pickPhoto();

    private native void clearCover();

    private native void publishBlog();

    private native void saveDraft();

    private native void setupPopup();

    private native void showPopup();

    private native void hideKeyboard();

    private native void submitBlog();

    @Override
    protected native void initViews();

    @Override
    protected native void initData();

    @Override
    protected native void onPrepare();

    @Override
    public native void showDraft(Post draft);

    @Override
    public native void showDraftImage(Post draft);

    protected native WriteBlogPresenter createPresenter();

    @Override
    public native void showBlogInfo(DraftData blogInfo);

    @Override
    public native void showUploadResult(UploadedImage image, String localPath, String statusResult);

    @Override
    public native void showError(String errorMsg);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onBackPressed();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    /**
     * Inner, non-static class, so each watcher holds a reference to its activity.
     */
    private class InputWatcher implements TextWatcher {
        static {
            fixHelper.fixfunc(new int[]{6223, 6224, 6225});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void afterTextChanged(Editable s);
    }
}
