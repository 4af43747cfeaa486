/*
 * Drives the post editor screen and leaves network work to WriteBlogPresenter. initData picks the
 * starting content and showDraft fills the editor, keywords, cover, topic and title, asking for a
 * title when there is none. Images are picked with Boxing after the storage permission is granted,
 * compressed by FileUtils, uploaded by the presenter and placed by insertImage. Keywords and the
 * topic come back from other screens through onActivityResult, so request codes 0 to 3 must match
 * between the start calls and that method. onSaveSuccess and onPublishSuccess clear the device
 * draft and close the screen.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.router.ActivityRouter;
import com.ali.fixHelper;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.databinding.ActivityWriteBlogBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.topicselect.TopicStateHelper;
import com.prirara.tribe.android.module.writeblog.link.LinkDialog;
import com.prirara.tribe.android.module.writeblog.model.BlogData;
import com.prirara.tribe.android.module.writeblog.presenter.WriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.presenter.impl.WriteBlogPresenterImpl;
import com.prirara.tribe.android.module.writeblog.view.WriteBlogView;
import com.prirara.tribe.android.ui.widget.LoadingDialog;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.FileUtils;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.TextChangeUtils;
import com.prirara.tribe.android.util.glide.ImageLoader;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The post editor: title, cover, body (text, images, links), keywords and topic; saves a draft to
 * the server or keeps one on the device, and publishes.
 */
public class WriteBlogActivity extends BaseActivity<ActivityWriteBlogBinding, WriteBlogPresenter> implements WriteBlogView {
    String blogTitle;
    /**
     * Either a remote URL from an upload or the cover of a draft, and null when there is no cover.
     * pickCover uses it to choose between the popup and the picker, and save and publish send it.
     */
    private String coverPath;
    /**
     * Created in initData and given to the presenter. Only topicId is set here, and publishBlog
     * waits until it is non-null.
     */
    private BlogData blogData;
    private boolean isFirstLoad;
    /**
     * Passed to the keyword editor and updated from its result, with the current value given as
     * the fallback. It starts true.
     */
    boolean keywordChanged = true;
    /**
     * Joined with commas for save and publish: ["a","b"] becomes "a,b", and an empty list gives
     * "".
     */
    private ArrayList<String> keywords = new ArrayList<>();
    private String draftId;
    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;
    /**
     * The post to edit. When it is set, initData uses it ahead of the device draft.
     */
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
     * Gives focus to the text field inputEdit.
     */
    static void onInputAreaClick(WriteBlogActivity activity, Object o) throws Exception {
        activity.binding.inputEdit.requestFocus();
    }

    /**
     * Goes through onBackPressed, so the toolbar back button offers to keep unsaved work, just as
     * the system key does.
     */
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

    static void onEditorTextEvent(TextViewAfterTextChangeEvent event) throws Exception {
        TextChangeUtils.handle(event.editable());
    }

    /**
     * Empty text disables the button and gives it the dimmed background and colour. Any character
     * enables it, so a title made only of spaces is accepted.
     */
    static void updateSaveButton(WriteBlogActivity activity, TextView view, CharSequence text) throws Exception {
        view.setEnabled(!TextUtils.isEmpty(text));
        view.setBackgroundResource(TextUtils.isEmpty(text) ? R.drawable.round_color_a514c078 : R.drawable.bg_save);
        view.setTextColor(TextUtils.isEmpty(text)
                ? ContextCompat.getColor(activity, R.color.color_7FFFFFFF)
                : ContextCompat.getColor(activity, R.color.bg_save_color_selector));
    }

    static void onDialogExitClick(WriteBlogActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finishPage();
    }

    /**
     * The typed title goes to the presenter, which save and publish read through getTitle, and to
     * the title shown on screen.
     */
    static void onTitleConfirmClick(WriteBlogActivity activity, Dialog dialog, EditText titleEdit, View view) {
        dialog.dismiss();
        activity.binding.inputEdit.setCursorVisible(true);
        String title = titleEdit.getText().toString();
        activity.presenter.setTitle(title);
        activity.binding.titleText.setText(title);
    }

    /**
     * Releasing back closes the whole editor, not just the dialog. Returning false leaves the key
     * unconsumed.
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
     * With coverPath cleared, save and publish send no cover, and the next tap on the cover goes
     * straight to the picker.
     */
    static void onRemoveCoverClick(WriteBlogActivity activity, View view) {
        activity.coverPath = null;
        activity.binding.coverImage.setImageDrawable(null);
        activity.popupWindow.dismiss();
    }

    static void onPopupPickClick(WriteBlogActivity activity, View view) {
        activity.pickBackground();
        activity.popupWindow.dismiss();
    }

    /**
     * Request code 0 marks a body image for onActivityResult. If permission is denied, nothing
     * happens.
     */
    static void onPhotoPermissionResult(WriteBlogActivity activity, Boolean granted) throws Exception {
        if (granted) {
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .withMediaPlaceHolderRes(R.drawable.default_background).needCamera(R.drawable.ic_camera).needGif())
                    .withIntent(activity, BoxingActivity.class).start(activity, 0);
        }
    }

    static void insertEditorLink(WriteBlogActivity activity, String title, String url) {
        activity.binding.richEditor.insertLink(title, url);
    }

    /**
     * Request code 1 marks the cover for onActivityResult.
     */
    static void onBackgroundPermissionResult(WriteBlogActivity activity, Boolean granted) throws Exception {
        if (granted) {
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_camera).needGif())
                    .withIntent(activity, BoxingActivity.class).start(activity, 1);
        }
    }

    static void onBlogImageCompressed(WriteBlogActivity activity, File file) {
        // Uploaded as "blog", which insertImage places in the body.
        activity.presenter.uploadImage(file.getPath(), "blog");
    }

    static void onBlogImageSaved(WriteBlogActivity activity, File file) {
        activity.presenter.uploadImage(file.getPath(), "blog");
    }

    static void onBackgroundImageCompressed(WriteBlogActivity activity, File file) {
        // Uploaded as "background", which insertImage uses as the cover.
        activity.presenter.uploadImage(file.getPath(), "background");
    }

    static void onDiscardDraftClick(WriteBlogActivity activity, Dialog dialog, View view) {
        // Removes the same two keys that onKeepDraftClick writes.
        MagicTribeApplication.getPreferences().remove("blog").remove("blog_title");
        dialog.dismiss();
        activity.finishPage();
    }

    /**
     * Stores the editor items as Gson JSON under "blog" and the title under "blog_title". Reading
     * the list back needs a TypeToken such as BlogItemsType, because List<BlogItem> is
     * erased.
     */
    static void onKeepDraftClick(WriteBlogActivity activity, String title, Dialog dialog, View view) {
        List<BlogItem> items = activity.binding.richEditor.getBlogItems();
        MagicTribeApplication.getPreferences().putString("blog", new Gson().toJson(items)).putString("blog_title", title);
        dialog.dismiss();
        activity.finishPage();
    }

    static void onLeaveClick(WriteBlogActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finishPage();
    }

    static void onCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        ActivityRouter.injectWriteBlogActivity(this);
    }

    private void setupViews() {
        // The editor's rows, stretched to its height (fillViewport): a tap below them.
        RxViews.clicks(binding.richEditor.getChildAt(0)).subscribe(ActivityConsumer.create(this));
        RxViews.clicks(binding.photoButton).subscribe(WriteBlogPauseConsumer.create(this));
        RxViews.clicks(binding.linkButton).subscribe(o -> new LinkDialog.LinkDialogBuilder(this)
                .setListener(WriteBlogTagCallback.create(this)).build());
        RxViews.clicks(binding.coverButton).subscribe(WriteBlogErrorConsumer.create(this));
        RxViews.clicks(binding.coverImage).subscribe(WriteBlogLoadConsumer.create(this));
        RxViews.clicks(binding.keywordButton).subscribe(WriteBlogUpdateConsumer.create(this));
        RxTextView.afterTextChangeEvents(binding.inputEdit).subscribe(WriteBlogSingletonConsumer.getInstance());
        // The server's copy goes with the image: its id ends the image's URL.
        binding.richEditor.setOnRemoveImageListener(url -> presenter.deleteImage(Uri.parse(url).getLastPathSegment()));
    }

    /**
     * Keywords come back as the editor's own arguments (request 2).
     */
    private void openKeywordEditor() {
        startActivityForResult(ActivityRouter.keywordEditBuilder(keywords, keywordChanged).createIntent(this), 2);
    }

    @Override
    protected void setupToolbar() {
        RxViews.clicks(binding.backButton).subscribe(WriteBlogResumeConsumer.create(this));
        RxViews.throttleClicks(binding.saveDraftButton).subscribe(WriteBlogStopConsumer.create(this));
        RxViews.throttleClicks(binding.publishButton).subscribe(WriteBlogStartConsumer.create(this));
    }

    private void pickCover() {
        // With a cover already set, the tap opens the popup with pick, remove and cancel. Without
        // one, it goes straight to the picker.
        if (coverPath != null) {
            showPopup();
        } else {
            pickBackground();
        }
    }

    private void pickBackground() {
        // Asks for READ_EXTERNAL_STORAGE first; the subscriber receives whether it was granted.
        requestRuntimePermissions(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(WriteBlogRefreshConsumer.create(this));
    }

    private void pickPhoto() {
        requestRuntimePermissions(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(WriteBlogDeleteConsumer.create(this));
    }

    private native void clearCover();

    /**
     * A post needs a body and a topic: without a topic the topic picker opens (request 3) and
     * publishing goes on with its choice.
     */
    private void publishBlog() {
        // Checks run in order: empty body, then missing topic. For example, a body with no topic
        // opens the topic picker with request 3, and onActivityResult calls publishBlog again once
        // a topic comes back.
        if (binding.richEditor.isEmpty()) {
            showError(getString(R.string.write_blog_content_empty));
        } else if (blogData.topicId == null) {
            startActivityForResult(ActivityRouter.topicBuilder(null).createIntent(this), 3);
        } else {
            // The keyboard is hidden before the upload starts.
            hideKeyboard();
            submitBlog();
        }
    }

    private void saveDraft() {
        // Passes the title held by the presenter, the cover, the comma-joined keywords and the
        // current editor items, and leaves the null arguments to the presenter.
        presenter.publishDraft(null, presenter.getTitle(), null, coverPath, null, TextUtils.join(",", keywords),
                binding.richEditor.getBlogItems(), null);
    }

    private void setupPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_write_blog_cover, null);
        view.findViewById(R.id.pick_button).setOnClickListener(WriteBlogTagClickListener.create(this));
        view.findViewById(R.id.remove_button).setOnClickListener(WriteBlogPublishClickListener.create(this));
        view.findViewById(R.id.cancel_button).setOnClickListener(WriteBlogCancelClickListener.create(this));
        // Focusable, so the popup receives key input such as back while it is open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private void showPopup() {
        // Needs setupPopup to have run first. The popup is anchored to the bottom at full width.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    private void submitBlog() {
        presenter.publishBlog(null, presenter.getTitle(), null, coverPath, null, null, TextUtils.join(",", keywords),
                binding.richEditor.getBlogItems(), null);
    }

    @Override
    protected void initViews() {
        // The loading dialog and the popup are made here because later callbacks and onDestroy use
        // them.
        loadingDialog = new LoadingDialog(this);
        setupViews();
        setupPopup();
    }

    /**
     * The post to edit comes from the Post extra, else from the draft kept on the device, else
     * from the server's draft.
     */
    @Override
    protected void initData() {
        // Made before any branch, so the presenter, showDraft and publishBlog always have a
        // BlogData.
        presenter.setDraft(blogData = new BlogData());
        String items = MagicTribeApplication.getPreferences().getString("blog");
        // The server is asked only when there is neither a Post extra nor a device draft.
        if (draft == null && items == null) {
            presenter.loadDraft();
            return;
        }
        DraftData local = new DraftData();
        // Only title and blogItems are filled in here; the rest of local is left as DraftData
        // makes it.
        local.title = draft != null ? draft.title : MagicTribeApplication.getPreferences().getString("blog_title");
        // With draft null, the JSON that onKeepDraftClick stored under "blog" is read back using
        // BlogItemsType's type.
        local.blogItems = draft != null ? draft.blogItems : new Gson().<List<BlogItem>>fromJson(items, new BlogItemsType(this).getType());
        showDraft(local);
    }

    /**
     * Asks for the title of a post that has none; leaving this dialog leaves the editor.
     */
    protected void showTitleDialog() {
        Dialog dialog = new Dialog(this, R.style.Dialog_Base);
        dialog.setContentView(R.layout.dialog_write_blog_title);
        // Touching outside does not close it; only its buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        EditText titleEdit = dialog.findViewById(R.id.title_edit);
        TextView saveButton = dialog.findViewById(R.id.save_button);
        RxTextView.textChanges(titleEdit).subscribe(WriteBlogTextConsumer.create(this, saveButton));
        saveButton.setOnClickListener(WriteBlogDialogSaveListener.create(this, dialog, titleEdit));
        dialog.findViewById(R.id.exit_button).setOnClickListener(WriteBlogDialogClickListener.create(this, dialog));
        dialog.setOnKeyListener(WriteBlogDialogKeyListener.create(this));
        dialog.show();
    }

    @Override
    public void onSaveSuccess(Post draft) {
        leave(R.string.write_blog_draft_saved);
    }

    @Override
    public void onPublishSuccess(Post draft) {
        // Publishing posts a refresh event before leaving, while saving a draft does not.
        SessionManager.postRefreshEvent();
        leave(R.string.write_blog_published);
    }

    @Override
    protected WriteBlogPresenter createPresenter() {
        return new WriteBlogPresenterImpl();
    }

    @Override
    public void showDraft(DraftData blogInfo) {
        // A null part leaves that part of the editor unchanged, but the topic is always
        // overwritten, so a draft with no topic clears it.
        if (blogInfo.blogItems != null) {
            binding.richEditor.setBlogItems(blogInfo.blogItems);
        }
        if (blogInfo.keywords != null) {
            // Copied so that later edits do not change the list inside the draft object.
            keywords = new ArrayList<>(blogInfo.keywords);
        }
        if (blogInfo.cover != null) {
            coverPath = blogInfo.cover;
            ImageLoader.loadCachedImage(binding.coverImage, coverPath);
        }
        blogData.topicId = blogInfo.topicId;
        presenter.setTitle(blogInfo.title);
        binding.titleText.setText(blogInfo.title);
        // A null or empty title opens the title dialog.
        if (TextUtils.isEmpty(blogInfo.title)) {
            showTitleDialog();
        }
    }

    /**
     * A "background" upload is the cover, any other goes into the body at the cursor. The
     * compressed copy that was sent is deleted.
     */
    @Override
    public void insertImage(UploadedImage image, String localPath, String type) {
        if ("background".equals(type)) {
            coverPath = image.url;
            ImageLoader.loadCachedImage(binding.coverImage, image.url);
        } else {
            binding.richEditor.addImage(image.url);
        }
        new File(localPath).delete();
    }

    /**
     * A post still without a title after a failed load gets the title dialog too.
     */
    @Override
    public void showError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        if (TextUtils.isEmpty(presenter.getTitle())) {
            showTitleDialog();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(Throwable throwable, String tag) {
        // The tag is not used. The message from ErrorUtils goes through the one-argument
        // showError, which can also open the title dialog.
        showError(ErrorUtils.getErrorMessage(throwable));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_blog;
    }

    /**
     * Picked images (0 for the body, 1 for the cover) are compressed, then uploaded; 2 brings the
     * keywords, 3 the topic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled and empty results are ignored for all four request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 2) {
            KeywordEditBundler.Reader reader = KeywordEditBundler.parse(data);
            keywords = reader.getKeywords();
            keywordChanged = reader.getCreateFirstEdit(keywordChanged);
        } else if (requestCode == 3) {
            blogData.topicId = TopicStateHelper.parse(data).getTopicId();
            // A cancelled choice leaves topicId null, so publishing is not retried and the picker
            // does not reopen.
            if (blogData.topicId != null) {
                publishBlog();
            }
        } else if (Boxing.getResult(data) != null && !Boxing.getResult(data).isEmpty()) {
            FileUtils.compress(Boxing.getResult(data).get(0).getPath(), requestCode == 0
                    ? WriteBlogImageFileCallback.create(this) : WriteBlogCoverFileCallback.create(this));
        }
    }

    /**
     * With anything written, asks whether to keep it on the device.
     */
    @Override
    public void onBackPressed() {
        // Both must be empty to close at once. For example, an empty body with the title "Trip"
        // still shows the dialog.
        if (binding.richEditor.isEmpty() && TextUtils.isEmpty(presenter.getTitle())) {
            finishPage();
            return;
        }
        Dialog dialog = new Dialog(this, R.style.Dialog_Base);
        dialog.setContentView(R.layout.dialog_write_blog_leave);
        // The keep listener captures the title as it is when the dialog opens.
        dialog.findViewById(R.id.keep_button).setOnClickListener(TextDialogClickListener.create(this, presenter.getTitle(), dialog));
        dialog.findViewById(R.id.discard_button).setOnClickListener(DialogDismissClickListener.create(this, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(DialogCancelClickListener.create(dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Both were made in initViews. They are dismissed here so neither stays attached to a
        // closing window.
        popupWindow.dismiss();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ActivityRouter.restoreWriteBlogState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityRouter.saveWriteBlogState(this, outState);
    }

    /**
     * Once the post is on the server the draft kept on the device is dropped.
     */
    private void leave(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The same two keys that onKeepDraftClick writes, so the next initData with no Post extra
        // asks the server.
        MagicTribeApplication.getPreferences().remove("blog").remove("blog_title");
        finishPage();
    }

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

    /**
     * getType is taken from the generic superclass, so this subclass carries List<BlogItem> at run
     * time.
     */
    static class BlogItemsType extends TypeToken<List<BlogItem>> {
        final WriteBlogActivity activity;

        BlogItemsType(WriteBlogActivity activity) {
            this.activity = activity;
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }
    }
}
