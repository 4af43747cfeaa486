/*
 * Holds the editor's draft and title and runs its server calls: loading the draft, uploading
 * images, publishing a post and saving a draft. Each tracked call is moved through
 * RxSchedulers.ioToMain and subscribed with one of the small consumer classes, which pass the
 * result to a matching static on... helper and from there to the view; their failures all go to
 * onError. Those subscriptions collect in requests and are cleared in detachView before the base
 * class lets go of the view. publishBlog and publishDraft build the same JSON body in post(),
 * which reads the draft's topicId, so setDraft must come first.
 */
package com.prirara.tribe.android.module.writeblog.presenter.impl;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.writeblog.model.BlogData;
import com.prirara.tribe.android.module.writeblog.presenter.WriteBlogPresenter;
import com.prirara.tribe.android.module.writeblog.view.WriteBlogView;
import com.prirara.tribe.android.util.ErrorUtils;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import com.prirara.tribe.android.util.throttle.RxTransformers;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter behind the blog editor; results reach the view through the static helpers below.
 */
public class WriteBlogPresenterImpl extends BasePreferencePresenter<WriteBlogView> implements WriteBlogPresenter {
    /**
     * post() reads topicId from this, so it must be set before publishing or saving.
     */
    private BlogData draft;
    /**
     * Only stored and returned here; publishing uses the title passed in as a parameter, not this
     * field.
     */
    private String title;
    /** Requests still running; a detached view gets no result. */
    private final CompositeDisposable requests = new CompositeDisposable();

    static {
        fixHelper.fixfunc(new int[]{7383, 7384, 7385, 7386, 7387, 7388});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    /**
     * Lets the nested UploadFunction reach the api inherited from the base presenter.
     */
    static MagicTribeApi apiOf(WriteBlogPresenterImpl presenter) {
        return presenter.api;
    }

    /**
     * An upload that yields no image is dropped without telling the view; otherwise the view gets
     * the image along with the local path and type captured when the upload began.
     */
    static void onImageUploaded(WriteBlogPresenterImpl presenter, String path, String type, UploadedImage image) throws Exception {
        if (image != null) {
            presenter.view.insertImage(image, path, type);
        }
    }

    static void onDraftSaved(WriteBlogPresenterImpl presenter, Post post) throws Exception {
        presenter.view.onSaveSuccess(post);
    }

    static void onPublished(WriteBlogPresenterImpl presenter, Post post) throws Exception {
        presenter.view.onPublishSuccess(post);
    }

    static void onDraftLoaded(WriteBlogPresenterImpl presenter, DraftData draftData) throws Exception {
        presenter.view.showDraft(draftData);
    }

    /**
     * Shared by every tracked request; ErrorUtils turns the throwable into the text the view
     * shows.
     */
    static void onError(WriteBlogPresenterImpl presenter, Throwable throwable) throws Exception {
        presenter.view.showError(ErrorUtils.getErrorMessage(throwable));
    }

    @Override
    public BlogData getDraft() {
        return draft;
    }

    @Override
    public void setDraft(BlogData draft) {
        this.draft = draft;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void loadDraft() {
        // Fetches the draft of the signed-in member, so SessionManager.getMember() must return a
        // member at this point.
        requests.add(api.getDraft(SessionManager.getMember().id).compose(RxSchedulers.<DraftData>ioToMain())
                .subscribe(DraftLoadConsumer.create(this), ErrorConsumer.create(this)));
    }

    @Override
    public void uploadImage(String path, String type) {
        // Wrapping the type in Observable.just defers building the request body until
        // subscription, so the file is read inside the chain composed with ioToMain rather than
        // when this method is called.
        requests.add(Observable.just(type).flatMap(new UploadFunction(this, path)).compose(RxSchedulers.ioToMain())
                .subscribe(DraftSaveConsumer.create(this, path, type), ErrorConsumer.create(this)));
    }

    /**
     * format, subtitle, abstractContent, imageUrlList and source are not sent: the server keeps
     * the title, body, cover, keywords and topic (the draft's).
     */
    @Override
    public void publishBlog(String format, String title, String subtitle, String cover, String abstractContent, List<String> imageUrlList, String tags, List<BlogItem> contents, String source) {
        // Unlike loadDraft and uploadImage, publishing and saving are both wrapped with
        // loadingTransformer for the view.
        requests.add(api.publishPost(post(title, cover, tags, contents)).compose(RxSchedulers.<Post>ioToMain())
                .compose(RxTransformers.<Post>loadingTransformer(view))
                .subscribe(PublishSuccessConsumer.create(this), ErrorConsumer.create(this)));
    }

    @Override
    public void publishDraft(String format, String title, String subtitle, String cover, List<String> imageUrlList, String tags, List<BlogItem> contents, String source) {
        // The member id goes both to saveDraft as an argument and into the body as memberId.
        requests.add(api.saveDraft(SessionManager.getMember().id, post(title, cover, tags, contents))
                .compose(RxSchedulers.<Post>ioToMain()).compose(RxTransformers.<Post>loadingTransformer(view))
                .subscribe(SaveSuccessConsumer.create(this), ErrorConsumer.create(this)));
    }

    /**
     * The server's copy of an image taken out of the post; failing to delete it is not worth
     * telling.
     */
    @Override
    public void deleteImage(String imageId) {
        // The empty error callback keeps a failed delete from reaching RxJava's handler for
        // missing error callbacks.
        api.deleteImage(imageId).compose(RxSchedulers.ioToMain()).subscribe(body -> { }, error -> { });
    }

    @Override
    public void detachView() {
        // Disposing first means no pending callback can reach the view after the base class
        // detaches it.
        requests.clear();
        super.detachView();
    }

    @Override
    public native void replaceDraftItem(String cachePath, String newImageUrl);

    /**
     * Builds the body shared by publish and save; Gson's addProperty stores a null title, tags or
     * cover as JSON null, and contents becomes a JSON array under blogItems.
     */
    private JsonObject post(String title, String cover, String tags, List<BlogItem> contents) {
        JsonObject post = new JsonObject();
        post.addProperty("memberId", SessionManager.getMember().id);
        // Throws NullPointerException when setDraft has not been called.
        post.addProperty("topicId", draft.topicId);
        post.addProperty("title", title);
        post.addProperty("tags", tags);
        post.addProperty("cover", cover);
        post.add("blogItems", new Gson().toJsonTree(contents));
        return post;
    }

    /**
     * Maps the emitted upload type to the upload request for the file path fixed at construction.
     */
    static class UploadFunction implements Function {
        final WriteBlogPresenterImpl presenter;
        final String path;

        static {
            fixHelper.fixfunc(new int[]{4102, 4103});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists0.class.toString();
            }
        }

        UploadFunction(WriteBlogPresenterImpl presenter, String path) {
            this.presenter = presenter;
            this.path = path;
        }

        @Override
        public Object apply(Object obj) throws Exception {
            // The raw Function receives Object; the value is the type string that uploadImage
            // wrapped in Observable.just.
            return uploadImage((String) obj);
        }

        /**
         * The file at path is sent as is, as an upload of the given type.
         */
        public ObservableSource<UploadedImage> uploadImage(String type) throws Exception {
            // The body is always labelled image/jpeg whatever the file holds, and OkHttp reads the
            // file only when the body is written, so a missing file fails the request and ends in
            // onError.
            return WriteBlogPresenterImpl.apiOf(presenter)
                    .uploadImage(type, RequestBody.create(MediaType.parse("image/jpeg"), new File(path)));
        }
    }
}
