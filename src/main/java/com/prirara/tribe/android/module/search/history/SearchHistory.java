/*
 * Declares loading and saving the list of search keywords, as a BasePresenter.
 */
package com.prirara.tribe.android.module.search.history;

import com.prirara.tribe.android.module.base.presenter.BasePresenter;

import java.util.List;

public interface SearchHistory extends BasePresenter {

    List<String> loadKeywords();

    void saveKeywords(List<String> keywords);
}
