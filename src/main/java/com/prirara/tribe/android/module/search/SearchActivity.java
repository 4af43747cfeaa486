/*
 * Runs the search screen: typing in the input filters the adapter's keyword history into the
 * suggestion list, and search() takes a keyword from the action key, a tapped suggestion or the
 * injected query. search() then records the keyword in the history, saves it through the presenter
 * and swaps in a SearchFragment for it. The adapter holds the working history, and every change to
 * it is followed by saveKeywords so the store matches.
 */
package com.prirara.tribe.android.module.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirara.tribe.android.databinding.ActivitySearchBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.search.autocomplete.AutocompleteAdapter;
import com.prirara.tribe.android.module.search.history.SearchHistory;
import com.prirara.tribe.android.module.search.history.store.SearchHistoryStore;

/**
 * The search screen: typing filters the kept history into suggestions, and a search (the input's
 * action key, a suggestion, or the query it was opened with) shows its results in a SearchFragment
 * and moves the keyword to the top of the history.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchHistory>
    implements AutocompleteAdapter.KeywordListener {

  /**
   * Package-private so SearchActivityRouter can inject, save and restore it; after a search it
   * holds the last keyword.
   */
  String query;

  private final AutocompleteAdapter adapter = new AutocompleteAdapter();

  @Override
  protected void injectComponent() {
    SearchActivityRouter.parse(getIntent()).inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected SearchHistory createPresenter() {
    return new SearchHistoryStore();
  }

  @Override
  protected void initViews() {
    adapter.setListener(this);
    adapter.setHistory(presenter.loadKeywords());
    binding.suggestionList.setLayoutManager(new LinearLayoutManager(this));
    binding.suggestionList.setAdapter(adapter);
    // RxTextView emits the current text on subscribe as well as on each edit, so each edit reopens
    // the suggestion list.
    RxTextView.textChanges(binding.searchInput).subscribe(text -> {
      adapter.setFilter(text.toString());
      binding.suggestionList.setVisibility(View.VISIBLE);
    });
    binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
      search(view.getText().toString());
      return true;
    });
  }

  @Override
  protected void initData() {
    if (query != null) {
      search(query);
    }
  }

  void search(String keyword) {
    // For example " cats " becomes "cats"; blank input returns without touching history or
    // results.
    keyword = keyword.trim();
    if (keyword.isEmpty()) {
      return;
    }
    query = keyword;
    binding.searchInput.setText(keyword);
    adapter.addKeyword(keyword);
    adapter.applyFilter();
    presenter.saveKeywords(adapter.getHistory());
    // setText above fires the text-change subscription, which shows the suggestions again, so
    // hiding them has to come after it.
    binding.suggestionList.setVisibility(View.GONE);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.result_container, SearchFragmentRouter.builder().setQuery(keyword).build())
        .commit();
  }

  @Override
  public void onKeywordClick(int position) {
    search(adapter.getItem(position));
  }

  @Override
  public void onKeywordDelete(int position) {
    adapter.remove(position);
    presenter.saveKeywords(adapter.getHistory());
  }

  @Override
  public void onClearClick() {
    adapter.clear();
    presenter.saveKeywords(adapter.getHistory());
  }
}
