/*
 * Logs a line through CachedLogger, waits for it to reach the log file, and then has LogManager
 * upload logs to a local HTTP server. The server unzips the first entry of each upload and queues
 * the query string with its contents. The test checks that a time window around now includes the
 * line and that a window an hour in the past sends only the token.
 */
package com.xiaomi.push.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

  @Test
  public void aLoggedLineIsZippedForItsDateAndUploaded() throws Exception {
    BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/logs", exchange -> {
      // Only the first zip entry is read; the token arrives in the query string.
      ZipInputStream zip = new ZipInputStream(exchange.getRequestBody());
      zip.getNextEntry();
      uploads.add(exchange.getRequestURI().getQuery() + "\n" + new String(zip.readAllBytes(), "UTF-8"));
      // A length of -1 sends the 200 with no response body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    try {
      Context context = RuntimeEnvironment.getApplication();
      new CachedLogger(context).log("push log line");
      File log = new File(context.getFilesDir(), "MiPushLog/log1.txt");
      // The line reaches the file asynchronously, so the file is polled every 100 ms for up to 50
      // tries, about 5 seconds.
      for (int i = 0; i < 50 && !(log.exists() && new String(Files.readAllBytes(log.toPath())).contains("push log line")); i++) {
        Thread.sleep(100);
      }
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logs";
      long now = System.currentTimeMillis();

      // A window from one minute before to one minute after now covers the line just logged.
      LogManager.getInstance(context).uploadLogs(url, "t0", new Date(now - 60000), new Date(now + 60000), 1 << 20, true);
      String upload = uploads.poll(10, TimeUnit.SECONDS);
      assertTrue(upload, upload.startsWith("token=t0\n"));
      // Each uploaded line carries the package name just before the message text.
      assertTrue(upload, upload.contains(" " + context.getPackageName() + " push log line\n"));

      // A window from two hours to one hour ago excludes the line, so the entry is empty and only
      // the token comes back.
      LogManager.getInstance(context).uploadLogs(url, "t1", new Date(now - 7200000), new Date(now - 3600000), 1 << 20, true);
      assertEquals("token=t1\n", uploads.poll(10, TimeUnit.SECONDS));
    } finally {
      server.stop(0);
    }
  }
}
