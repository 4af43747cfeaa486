package com.prirara.tribe.android.module.writeblog.presenter;

import com.prirara.tribe.android.data.model.BlogItem;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.writeblog.model.BlogData;

import java.util.List;

public interface WriteBlogPresenter extends BasePresenter {
    BlogData getDraft();

    void setDraft(BlogData draft);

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
