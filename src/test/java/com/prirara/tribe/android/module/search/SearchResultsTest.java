/*
 * Opens the search screen with a query and checks that the result container shows one post title
 * from the ServerRule server and never shows another. The await helper from ServerRule polls a
 * condition. The shows method walks the view tree, and both the await and the final assertion rely
 * on it.
 */
package com.prirara.tribe.android.module.search;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.prirara.tribe.android.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The results, through the feed of issue 7: runs once FeedFragment loads posts by keywords. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /**
   * Searches the view tree depth first and returns true as soon as any TextView at or below view
   * holds exactly this text. A leaf that is not a matching TextView gives false.
   */
  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    // The instanceof check sits in the loop condition, so for a plain View the loop body runs zero
    // times.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (shows(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void theResultsOfAQueryComeFromTheServer() throws Exception {
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, SearchActivityRouter.builder()
        .setQuery("跳伞").build(RuntimeEnvironment.getApplication())).setup().get();
    View results = activity.findViewById(com.huohuashe.juediqiusheng.R.id.result_container);
    await(() -> shows(results, "跳伞落点怎么选"));
    // This runs only after the await, so the absent title is checked against results that have
    // already loaded, not against an empty container.
    assertFalse(shows(results, "决赛圈的站位"));
  }
}
