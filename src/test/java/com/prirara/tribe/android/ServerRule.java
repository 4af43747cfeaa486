package com.prirara.tribe.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import tribe.server.TribeServer;

/** Runs the stand-in server on the app's port (api_base_url) for each test. */
public class ServerRule extends ExternalResource {

  public TribeServer server;

  @Override
  protected void before() throws Throwable {
    server = TribeServer.start(18035);
  }

  @Override
  protected void after() {
    server.stop();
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
