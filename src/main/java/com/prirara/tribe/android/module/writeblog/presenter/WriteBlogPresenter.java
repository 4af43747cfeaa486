package com.prirara.tribe.android.module.writeblog.presenter;

import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.writeblog.model.BlogData;

import java.util.List;

public interface WriteBlogPresenter extends BasePresenter {
    BlogData getDraft();

    void setDraft(BlogData draft);

    /** The post's title, as the title dialog set it. */
    void setTitle(String title);

    String getTitle();

    /** Loads the member's draft from the server into the view. */
    void loadDraft();

    /**
     * Uploads the image file at path; the view gets it back through insertImage with path and
     * type ("blog" for the body, "background" for the cover).
     */
    void uploadImage(String path, String type);

    /**
     * Publishes a post; each field arrives as its own argument, with body blocks in contents and
     * tags as a single string.
     */
    void publishBlog(String format, String title, String subtitle, String cover,
                     String abstractContent, List<String> imageUrlList, String tags,
                     List<BlogItem> contents, String source);

    /**
     * Takes the same fields as publishBlog except abstractContent.
     */
    void publishDraft(String format, String title, String subtitle, String cover,
                      List<String> imageUrlList, String tags, List<BlogItem> contents,
                      String source);

    void deleteImage(String imageId);

    void replaceDraftItem(String cachePath, String newImageUrl);
}
