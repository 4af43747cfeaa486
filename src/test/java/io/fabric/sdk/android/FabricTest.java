/*
 * Checks the Fabric singleton the app starts under Robolectric. It holds just the CrashlyticsCore
 * kit, initializes it, gives it its own files folder and receives the signed-in user, while a
 * later Fabric.with changes nothing. A third test reads the kit list packed in a built library
 * jar.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.core.CrashlyticsCore;
import com.prirara.tribe.android.ServerRule;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.util.SessionManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabricTest {

  @Test
  public void theAppStartsFabricWithTheCrashKitOnce() throws Exception {
    Fabric fabric = Fabric.singleton();
    CrashlyticsCore kit = CrashlyticsCore.getInstance();
    assertEquals(Collections.singletonList(kit), new ArrayList<>(fabric.getKits()));
    // Waits until Fabric reports itself initialized before the kit's state is read.
    ServerRule.await(() -> Fabric.initializedOf(fabric).get());
    // The kit's context roots its files under .Fabric/ plus the kit identifier, so each kit keeps
    // separate files.
    assertTrue(kit.getContext().getFilesDir().getPath().endsWith(".Fabric/" + kit.getIdentifier()));

    AccountInfo account = new AccountInfo();
    account.id = "m1";
    account.mobilePhoneNumber = "13800000000";
    AccountInfo member = new AccountInfo();
    member.nickName = "一";
    // trackUser reports the account id as identifier, its phone number in the email slot and the
    // member's nickname as name.
    SessionManager.trackUser(account, member);
    assertEquals(Arrays.asList("m1", "13800000000", "一"),
        Arrays.asList(kit.getUserIdentifier(), kit.getUserEmail(), kit.getUserName()));
  }

  @Test
  public void aSecondWithKeepsTheFirstInstance() {
    Fabric first = Fabric.singleton();
    CrashlyticsCore kit = CrashlyticsCore.getInstance();
    // The new CrashlyticsCore is dropped: both the Fabric instance and the registered kit stay the
    // first ones.
    assertSame(first, Fabric.with(RuntimeEnvironment.getApplication(), new CrashlyticsCore()));
    assertSame(kit, CrashlyticsCore.getInstance());
  }

  @Test
  public void theFinderReadsTheKitsAPackageLists() throws Exception {
    Map<String, KitInfo> kits = new FabricKitsFinder("target/aar/io.branch.sdk.android.library/classes.jar").findKits();
    assertEquals(Collections.singleton("io.branch.sdk.android.library"), kits.keySet());
    assertEquals("2.19.5", kits.get("io.branch.sdk.android.library").getVersion());
  }
}
