/*
 * Checks SearchActivityRouter and SearchFragmentRouter. A builder start puts the query into the
 * intent, which the new activity reads when it is created. A fragment builder's arguments are read
 * only once the fragment is attached. saveState and restoreState round-trip the field, and an
 * empty Bundle leaves fields untouched, both through restoreState and through a Reader parsed from
 * it, which reports isEmpty.
 */
package com.prirara.tribe.android.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shapes of the per-screen argument helpers, through the search screen's two.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

  private static SearchActivity open(Intent intent) {
    return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
  }

  @Test
  public void anActivityStartedByItsBuilderGetsItsExtras() {
    // A null intent carries no extras, so the starting activity's query stays null.
    SearchActivity from = open(null);
    SearchActivityRouter.builder().setQuery("tribe").start(from);
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("tribe", open(intent).query);
    assertNull(from.query);
  }

  @Test
  public void aFragmentBuiltByItsBuilderGetsItsArgumentsWhenCreated() {
    SearchFragment fragment = SearchFragmentRouter.builder().setQuery("tribe").build();
    assertNull(fragment.query);
    // commitNow attaches the fragment at once, so its arguments are read before the next
    // assertion.
    open(null).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    assertEquals("tribe", fragment.query);
  }

  @Test
  public void stateRoundTripsAndAnEmptyBundleKeepsTheFields() {
    SearchActivity activity = open(null);
    activity.query = "tribe";
    Bundle state = SearchActivityRouter.saveState(activity, null);
    SearchActivity restored = open(null);
    SearchActivityRouter.restoreState(restored, state);
    assertEquals("tribe", restored.query);

    // Restoring from an empty bundle after "tribe" must keep "tribe", and injecting from an empty
    // reader keeps the fragment's "kept".
    SearchActivityRouter.restoreState(restored, new Bundle());
    SearchFragmentRouter.Reader reader = SearchFragmentRouter.parse(new Bundle());
    assertTrue(reader.isEmpty());
    SearchFragment fragment = new SearchFragment();
    fragment.query = "kept";
    reader.inject(fragment);
    assertEquals("tribe", restored.query);
    assertEquals("kept", fragment.query);
  }
}
