/*
 * Boots the app the way its launcher would, with ServerRule providing the server. It waits until
 * the main screen's tab strip has filled from the server's topics, then checks that the tab names
 * match the server's topic collection in order. It then lays the window out at the configured
 * size, prints every visible text and writes a PNG of the screen.
 */
package com.prirara.tribe.android;

import static com.prirara.tribe.android.ServerRule.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.huohuashe.juediqiusheng.R;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app launched through its manifest's launcher, against the
 * stand-in server; prints the visible texts by view id and draws the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

  @Rule public ServerRule serverRule = new ServerRule();

  /** The launcher's activity, created with the manifest's launch intent. */
  public static Activity launch() throws Exception {
    // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN and LAUNCHER, so
    // the test follows the manifest rather than naming a class. It returns null when there is
    // none.
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // asSubclass throws ClassCastException when the launcher class is not an Activity, which
    // buildActivity requires.
    Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start, postCreate, resume and visible, so the returned activity is
    // already on screen.
    return Robolectric.buildActivity(main, intent).setup().get();
  }

  /** "id: text" of each text on screen; a view without an id goes by its nearest parent's. */
  private static void visibleTexts(View view, String id, List<String> out) {
    // Drops hidden views and views clipped entirely off screen, together with their whole subtree.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    // A view without an id inherits the one passed down, which starts as "-" at the root. For
    // example, an unnamed TextView inside a layout with id title prints as "title: …".
    id = view.getId() == View.NO_ID ? id : view.getResources().getResourceEntryName(view.getId());
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(id + ": " + ((TextView) view).getText());
    }
    // The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
    // only ViewGroups recurse.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      visibleTexts(((ViewGroup) view).getChildAt(i), id, out);
    }
  }

  @Test
  public void theLauncherOpensTheMainScreenWithTheServersTopics() throws Exception {
    Activity activity = launch();
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    // Topics arrive asynchronously, and the tab count stays 0 until the answer is delivered on the
    // main looper, which await keeps running.
    await(() -> tabs.getTabCount() > 0);
    assertEquals("com.prirara.tribe.android.module.main.MainActivity", activity.getClass().getName());
    List<String> names = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) {
      names.add(String.valueOf(tabs.getTabAt(i).getText()));
    }
    // The lists must match element by element, so a missing, extra or reordered topic fails.
    assertEquals(serverRule.server.collection("topics").stream().map(topic -> topic.get("name").getAsString())
        .collect(Collectors.toList()), names);

    View screen = activity.getWindow().getDecorView();
    int width = activity.getResources().getDisplayMetrics().widthPixels;
    int height = activity.getResources().getDisplayMetrics().heightPixels;
    // Measuring and laying out by hand gives the views real bounds for getGlobalVisibleRect and
    // the bitmap. At xhdpi (density 2), 360x640 dp comes to 720x1280 pixels.
    screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, width, height);
    List<String> texts = new ArrayList<>();
    visibleTexts(screen, "-", texts);
    System.out.println("Visible screen of " + activity.getClass().getSimpleName() + ":\n  " + String.join("\n  ", texts));
    // Under NATIVE graphics mode, draw renders real pixels into this ARGB_8888 bitmap.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and FileOutputStream throws if target does
    // not exist.
    try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
  }
}
