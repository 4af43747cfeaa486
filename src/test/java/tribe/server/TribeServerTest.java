/*
 * Runs a TribeServer on a free port for each test and talks to it over plain HTTP, checking the
 * seeded files and community, feedback storage and daily member check-ins. The call helper sends
 * one request, asserts its status and JSON content type, and parses the body as a JSON object. The
 * authorization field, once a test sets it, rides on each later call in that test.
 * server.collection reads what the server stored, so tests can confirm which requests left
 * records.
 */
package tribe.server;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TribeServerTest {

  private TribeServer server;
  private String authorization;

  @Before
  public void start() throws IOException {
    // Port 0 asks for any free port, which is why requests go to server.port().
    server = TribeServer.start(0);
  }

  @After
  public void stop() {
    server.stop();
  }

  private JsonObject call(int status, String method, String path, String body) throws IOException {
    URI uri = URI.create("http://localhost:" + server.port() + "/" + path);
    HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
    connection.setRequestMethod(method);
    if (authorization != null) {
      connection.setRequestProperty("Authorization", authorization);
    }
    if (body != null) {
      // setDoOutput must come before getOutputStream, which makes the request carry a body.
      connection.setDoOutput(true);
      connection.getOutputStream().write(body.getBytes(UTF_8));
    }
    assertEquals(status, connection.getResponseCode());
    assertEquals("application/json; charset=utf-8", connection.getContentType());
    // HttpURLConnection throws from getInputStream on error statuses, so error bodies are read
    // from the error stream instead.
    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
    return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
  }

  @Test
  public void servesTheSeedsPictures() throws IOException {
    URI uri = URI.create("http://localhost:" + server.port() + "/files/p1.png");
    // Pictures are raw bytes, so this goes around call and compares them with the seed file byte
    // for byte.
    try (InputStream in = uri.toURL().openStream()) {
      assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/p1.png")), in.readAllBytes());
    }
  }

  @Test
  public void servesSeededCommunity() throws IOException {
    JsonObject community = call(200, "GET", "communities/juediqiusheng", null);
    assertEquals("求生部落", community.get("name").getAsString());
    assertEquals("#3F51B5", community.get("themeColor").getAsString());
    assertTrue(call(404, "GET", "communities/nope", null).has("error"));
    assertEquals("not found", call(404, "GET", "no/such/path", null).get("error").getAsString());
  }

  @Test
  public void storesFeedback() throws IOException {
    String id = call(200, "POST", "feedback", "{\"feedbackMessage\":\"太卡了\"}").get("id").getAsString();
    assertTrue(call(400, "POST", "feedback", "{\"feedbackMessage\":\"\"}").has("error"));
    // An empty message and a missing one are both refused, and neither is stored: the collection
    // keeps only the first post.
    assertTrue(call(400, "POST", "feedback", "{}").has("error"));
    List<JsonObject> stored = server.collection("feedback");
    assertEquals(1, stored.size());
    assertEquals(id, stored.get(0).get("id").getAsString());
    assertEquals("太卡了", stored.get(0).get("feedbackMessage").getAsString());
  }

  // Topic picker (issue 11)
  @Test
  public void anUnknownCommunityHasNoTopics() throws IOException {
    assertTrue(call(404, "GET", "communities/nope/topics", null).has("error"));
  }

  @Test
  public void checksASignedInMemberInOnceADay() throws IOException {
    assertFalse(call(200, "GET", "members/m1/status", null).get("hasCheckedInToday").getAsBoolean());
    assertEquals("请先登录", call(401, "POST", "members/m1/check-ins", null).get("error").getAsString());
    // Logging in yields a session token, which is sent as a Bearer header on every call after this
    // one.
    authorization = "Bearer " + call(200, "POST", "members/login",
        "{\"mobilePhoneNumber\":\"13800138000\",\"password\":\"secret1\"}").get("sessionToken").getAsString();
    assertTrue(call(200, "POST", "members/m1/check-ins", null).get("hasCheckedInToday").getAsBoolean());
    assertEquals("今天已经签到过了", call(409, "POST", "members/m1/check-ins", null).get("error").getAsString());
    assertTrue(call(200, "GET", "members/m1/status", null).get("hasCheckedInToday").getAsBoolean());
    assertFalse(call(200, "GET", "members/m2/status", null).get("hasCheckedInToday").getAsBoolean());
    // m1's token cannot check in m2, and the refused and duplicate attempts add no record, leaving
    // one check-in.
    assertTrue(call(403, "POST", "members/m2/check-ins", null).has("error"));
    assertEquals(1, server.collection("checkins").size());
  }
}
