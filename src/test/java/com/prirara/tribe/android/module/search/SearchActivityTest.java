/*
 * Drives SearchActivity with a search history seeded in preferences as one comma-joined keyword
 * string. Submitting from the input puts the trimmed term at the front of the history, hides the
 * suggestion list, and shows a SearchFragment whose child feed fragment gets the term as its
 * m_keywords argument. Typing narrows the suggestions to matching keywords followed by a clear
 * row. Clicking a suggestion searches it, the delete icon drops a single keyword, and the clear
 * row empties the history.
 */
package com.prirara.tribe.android.module.search;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  private static SearchActivity open() {
    MagicTribeApplication.getPreferences().putString("search_keywords", "跳伞,吃鸡,决赛圈");
    return Robolectric.buildActivity(SearchActivity.class).setup().get();
  }

  private static String history() {
    return MagicTribeApplication.getPreferences().getString("search_keywords");
  }

  /** The shown rows' texts once laid out, the clear row last. */
  private static String rows(SearchActivity activity) throws Exception {
    RecyclerView list = activity.binding.suggestionList;
    // Waits until every adapter item has a laid-out child, then joins their texts with commas. The
    // last row is read as a TextView itself, and the other rows through their tv_keyword view.
    await(() -> list.getChildCount() == list.getAdapter().getItemCount());
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      texts.append(i == 0 ? "" : ",").append(((TextView) (i == list.getChildCount() - 1 ? row : row.findViewById(R.id.tv_keyword))).getText());
    }
    return texts.toString();
  }

  @Test
  public void aSearchIsKeptFilteringShowsItAndDeletingASuggestionRemovesThatKeyword() throws Exception {
    SearchActivity activity = open();
    // The term padded with spaces is stored trimmed, at the front of the three seeded keywords.
    activity.binding.searchInput.setText(" 落点 ");
    activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    assertEquals("落点,跳伞,吃鸡,决赛圈", history());
    assertEquals(View.GONE, activity.binding.suggestionList.getVisibility());
    activity.getSupportFragmentManager().executePendingTransactions();
    Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.result_container);
    assertEquals("落点", ((SearchFragment) results).query);
    results.getChildFragmentManager().executePendingTransactions();
    assertEquals("落点", results.getChildFragmentManager().findFragmentById(R.id.feed_container)
        .getArguments().getString("m_keywords"));

    activity.binding.searchInput.setText("决");
    assertEquals(View.VISIBLE, activity.binding.suggestionList.getVisibility());
    assertEquals("决赛圈,清除搜索历史", rows(activity));
    // The delete icon on the only match removes just that keyword from the stored history.
    activity.binding.suggestionList.getChildAt(0).findViewById(R.id.iv_delete).performClick();
    assertEquals("落点,跳伞,吃鸡", history());
  }

  @Test
  public void aSuggestionRunsItsSearchAndClearEmptiesTheHistory() throws Exception {
    SearchActivity activity = open();
    activity.binding.searchInput.setText("吃");
    rows(activity);
    // Clicking the match fills the input and moves that keyword to the front, so the seeded order
    // becomes the clicked keyword followed by the other two.
    activity.binding.suggestionList.getChildAt(0).performClick();
    assertEquals("吃鸡", activity.binding.searchInput.getText().toString());
    assertEquals("吃鸡,跳伞,决赛圈", history());

    activity.binding.searchInput.setText("");
    assertEquals("吃鸡,跳伞,决赛圈,清除搜索历史", rows(activity));
    // With three keywords shown, index 3 is the clear row; clicking it stores an empty string and
    // leaves the adapter with no rows.
    activity.binding.suggestionList.getChildAt(3).performClick();
    assertEquals("", history());
    assertEquals(0, activity.binding.suggestionList.getAdapter().getItemCount());
  }
}
