/*
 * Tests the RxViews click operators and the RxTransformers and RxSchedulers composers by swapping
 * schedulers for a TestScheduler or trampoline through the RxJavaPlugins and RxAndroidPlugins
 * hooks. A fake BaseView writes its loading and error callbacks into log, so the order of side
 * effects around a request can be asserted. The hooks are global, so resetHooks clears them after
 * every test.
 */
package com.prirara.tribe.android.util.throttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.prirara.tribe.android.module.base.view.BaseView;
import com.prirara.tribe.android.util.rx.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxThrottleTest {

  /**
   * Virtual clock: time moves only when advanceTimeBy or triggerActions is called, which makes the
   * timing windows exact.
   */
  private final TestScheduler clock = new TestScheduler();
  private final List<String> log = new ArrayList<>();
  private final BaseView view = new BaseView() {
    @Override public void showLoading() {
      log.add("showLoading");
    }

    @Override public void hideLoading() {
      log.add("hideLoading");
    }

    @Override public void showError(Throwable throwable, String tag) {
      log.add("error " + throwable.getMessage() + " " + tag);
    }
  };

  @After
  public void resetHooks() {
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  @Test
  public void throttleClicksLetsTheFirstClickThroughAndDropsRepeats() {
    // Putting the main-thread scheduler on the virtual clock puts the throttle window under the
    // test's control.
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> clock);
    View button = new View(RuntimeEnvironment.getApplication());
    TestObserver<Object> clicks = RxViews.throttleClicks(button).test();
    button.performClick();
    // 299 ms after the first click is still inside the window, so the second click is dropped; one
    // more millisecond brings it to 300 ms and the next click passes.
    clock.advanceTimeBy(299, TimeUnit.MILLISECONDS);
    button.performClick();
    clicks.assertValueCount(1);
    clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
    button.performClick();
    clicks.assertValueCount(2);
  }

  @Test
  public void countClicksEmitsOnADoubleTapOnly() {
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> clock);
    // Both hooks point at the same clock, so any timer countClicks starts runs on virtual time.
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    View button = new View(RuntimeEnvironment.getApplication());
    TestObserver<Object> taps = RxViews.countClicks(button).test();
    button.performClick();
    // Clicks 1000 ms apart are too slow to count as a double tap; the third click, 250 ms after
    // the second, is close enough and emits once.
    clock.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
    button.performClick();
    taps.assertValueCount(0);
    clock.advanceTimeBy(250, TimeUnit.MILLISECONDS);
    button.performClick();
    taps.assertValueCount(1);
  }

  @Test
  public void errorTransformerReportsTheErrorWithItsTag() {
    Exception e = new Exception("offline");
    // errorTransformer passes the error on unchanged and reports it to showError with the tag
    // feed.
    Observable.<Integer>error(e).compose(RxTransformers.<Integer>errorTransformer(view, "feed"))
        .test().assertError(e);
    assertEquals(List.of("error offline feed"), log);
  }

  @Test
  public void loadingTransformersShowThenHideLoadingAroundARequest() {
    // Trampoline runs subscribeOn and observeOn work at once on the calling thread, so the whole
    // chain finishes inside test() and the log order is fixed.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    // fromCallable emits the true returned by List.add, and assertResult(true) checks that it
    // arrives unchanged.
    Observable.fromCallable(() -> log.add("request"))
        .compose(RxTransformers.<Boolean>requestWithLoadingTransformer(view))
        .test().assertResult(true);
    assertEquals(List.of("showLoading", "request", "hideLoading"), log);

    // The quiet form reports the error, then completes instead of failing.
    log.clear();
    Observable.<Integer>error(new Exception("offline"))
        .compose(RxTransformers.<Integer>quietRequestWithLoadingTransformer(view))
        .test().assertResult();
    // The quiet form passes a null tag to showError, which is why the log reads "error offline
    // null".
    assertEquals(List.of("showLoading", "error offline null", "hideLoading"), log);
  }

  @Test
  public void ioToMainWorksOnIoAndDeliversOnTheMainLooper() {
    // Only the io scheduler is replaced; delivery goes to the real main looper, which Robolectric
    // runs only when it is idled.
    RxJavaPlugins.setIoSchedulerHandler(s -> clock);
    TestObserver<Integer> result = Observable.fromCallable(() -> log.add("request") ? 1 : 0)
        .compose(RxSchedulers.<Integer>ioToMain())
        .test();
    // Nothing runs until the clock is triggered, which shows the callable is scheduled on io
    // rather than run at subscription.
    assertEquals(List.of(), log);
    clock.triggerActions();
    assertEquals(List.of("request"), log);
    // After the io work the value is still queued on the main looper and has not been delivered.
    result.assertNoValues();
    shadowOf(Looper.getMainLooper()).idle();
    result.assertResult(1);
    // lastThread confirms the value was delivered on the main looper's thread.
    assertSame(Looper.getMainLooper().getThread(), result.lastThread());
  }
}
