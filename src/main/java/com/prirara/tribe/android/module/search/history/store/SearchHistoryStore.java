/*
 * Persists search keywords as one string under the preference key "search_keywords". saveKeywords
 * joins the list with CollectionUtils.join and loadKeywords splits it back with
 * CollectionUtils.split, so the two must use the same format to round-trip.
 */
package com.prirara.tribe.android.module.search.history.store;

import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.module.base.presenter.impl.BasePreferencePresenter;
import com.prirara.tribe.android.module.search.history.SearchHistory;
import com.prirara.tribe.android.util.CollectionUtils;

import java.util.List;

public class SearchHistoryStore extends BasePreferencePresenter implements SearchHistory {

    @Override
    public List<String> loadKeywords() {
        return CollectionUtils.split(MagicTribeApplication.getPreferences().getString("search_keywords"));
    }

    @Override
    public void saveKeywords(List<String> keywords) {
        MagicTribeApplication.getPreferences().putString("search_keywords", CollectionUtils.join(keywords));
    }
}
