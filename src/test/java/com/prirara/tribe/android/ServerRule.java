package com.prirara.tribe.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;
import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.parcel.PhoneLogin;
import com.prirara.tribe.android.util.RxBusHolder;
import com.prirara.tribe.android.util.SessionManager;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import tribe.server.TribeServer;

/** Runs the stand-in server on the app's port (api_base_url) for each test, which starts signed out. */
public class ServerRule extends ExternalResource {

  public TribeServer server;

  @Override
  protected void before() throws Throwable {
    server = TribeServer.start(18035);
    signIn(null);
    // Screens of earlier tests are never destroyed and stay on the app's one bus: each test gets a new one.
    Field bus = Class.forName(RxBusHolder.class.getName() + "$BusHolder").getDeclaredField("bus");
    bus.setAccessible(true);
    bus.set(null, new Bus(ThreadEnforcer.ANY));
  }

  /**
   * Signs the seeded member in with its phone and password and keeps the session as
   * LoginRegisterActivity does; null signs out (SessionManager keeps its member across tests).
   */
  public void signIn(String memberId) {
    AccountInfo member = new AccountInfo();
    for (JsonObject seeded : server.collection("members")) {
      if (seeded.get("id").getAsString().equals(memberId)) {
        PhoneLogin login = new PhoneLogin();
        login.mobilePhoneNumber = seeded.get("mobilePhoneNumber").getAsString();
        login.password = seeded.get("password").getAsString();
        member = ApiClient.getInstance().getApi().login(login).blockingFirst();
      }
    }
    SessionManager.getMember();
    SessionManager.setSessionToken(member.sessionToken);
    SessionManager.saveMember(member);
  }

  @Override
  protected void after() {
    settle();
    server.stop();
    settle();
  }

  /**
   * Runs the main looper until nothing has reached it for 100 ms, so that answers to what a test
   * started (or their failures once the server is gone) land in that test, not in the next one's
   * start, where a toast finds no application.
   */
  private static void settle() {
    for (int quiet = 0; quiet < 5; quiet++) {
      if (!shadowOf(Looper.getMainLooper()).isIdle()) {
        shadowOf(Looper.getMainLooper()).idle();
        quiet = -1;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** Runs the main looper until done holds, for at most five seconds. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }
}
