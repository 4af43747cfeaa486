/*
 * Stand-in for the app's own REST server (the real one can't be had): the JDK's HttpServer on
 * the loopback address, state in memory, seeded from the JSON arrays in stubs/server/data/ (one
 * collection per file, read relative to the project root). It answers only the endpoints the
 * app's client declares. Run it with `main` (port in args[0], else 18035) or start it in a test.
 */
package tribe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import tribe.server.Router.Reply;
import tribe.server.Router.Request;

public final class TribeServer {

  static final Path DATA = Path.of("stubs/server/data");

  private final Router router = new Router();
  private final Map<String, List<JsonObject>> collections = new HashMap<>();
  private final HttpServer http;
  private int lastId;

  private TribeServer(int port) throws IOException {
    seed();
    router.add("GET", "communities/{id}", this::community);
    router.add("POST", "feedback", this::postFeedback);
    router.add("POST", "members/login", this::login);
    // The start: the drawer's topics, a member's status and daily check-in.
    router.add("GET", "communities/{id}/topics", this::topics);
    router.add("GET", "members/{id}/status", this::status);
    router.add("POST", "members/{id}/check-ins", this::checkIn);
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", router);
  }

  /** Starts a server with freshly seeded state; port 0 picks a free port (see port()). */
  public static TribeServer start(int port) throws IOException {
    TribeServer server = new TribeServer(port);
    server.http.start();
    return server;
  }

  public void stop() {
    http.stop(0);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** A copy of what a collection holds now, e.g. "feedback". */
  public List<JsonObject> collection(String name) {
    synchronized (router) {
      return List.copyOf(items(name));
    }
  }

  public static void main(String[] args) throws Exception {
    TribeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18035);
    System.out.println("Stand-in server on http://localhost:" + server.port() + "/");
    Thread.currentThread().join();
  }

  private Reply community(Request request) {
    JsonObject community = find("communities", request.param("id"));
    return community == null ? Reply.error(404, "no such community") : Reply.ok(community);
  }

  private Reply postFeedback(Request request) {
    String message = request.string("feedbackMessage");
    if (message == null || message.isBlank()) {
      return Reply.error(400, "feedbackMessage is empty");
    }
    JsonObject feedback = new JsonObject();
    feedback.addProperty("feedbackMessage", message);
    JsonObject answer = new JsonObject();
    answer.addProperty("id", add("feedback", feedback));
    return Reply.ok(answer);
  }

  /** The member without its password, with a new session token. */
  private Reply login(Request request) {
    for (JsonObject member : items("members")) {
      if (member.get("mobilePhoneNumber").getAsString().equals(request.string("mobilePhoneNumber"))
          && member.get("password").getAsString().equals(request.string("password"))) {
        JsonObject session = new JsonObject();
        session.addProperty("memberId", member.get("id").getAsString());
        String token = UUID.randomUUID().toString();
        session.addProperty("token", token);
        items("sessions").add(session);
        JsonObject answer = member.deepCopy();
        answer.remove("password");
        answer.addProperty("sessionToken", token);
        return Reply.ok(answer);
      }
    }
    return Reply.error(401, "手机号或密码错误");
  }

  // The start: topics, status, check-in.

  private Reply topics(Request request) {
    JsonArray topics = new JsonArray();
    for (JsonObject topic : items("topics")) {
      if (topic.get("communityId").getAsString().equals(request.param("id"))) {
        topics.add(topic);
      }
    }
    return Reply.ok(topics);
  }

  /** The member named in the path, who acts; the place for a session-token check. */
  private JsonObject actingMember(Request request) {
    return find("members", request.param("id"));
  }

  private Reply status(Request request) {
    JsonObject member = actingMember(request);
    return member == null ? Reply.error(404, "no such member") : Reply.ok(status(member));
  }

  /** One check-in a day ("checkins": memberId, date). */
  private Reply checkIn(Request request) {
    JsonObject member = actingMember(request);
    if (member == null) {
      return Reply.error(404, "no such member");
    }
    if (status(member).get("hasCheckedInToday").getAsBoolean()) {
      return Reply.error(409, "今天已经签到过了");
    }
    JsonObject checkIn = new JsonObject();
    checkIn.addProperty("memberId", member.get("id").getAsString());
    checkIn.addProperty("date", LocalDate.now().toString());
    add("checkins", checkIn);
    return Reply.ok(status(member));
  }

  /** NotificationStatus: the member's notifications and whether they checked in today. */
  private JsonObject status(JsonObject member) {
    JsonElement id = member.get("id");
    int notifications = 0;
    for (JsonObject notification : items("notifications")) {
      notifications += id.equals(notification.get("memberId")) ? 1 : 0;
    }
    boolean checkedIn = false;
    for (JsonObject checkIn : items("checkins")) {
      checkedIn |= id.equals(checkIn.get("memberId")) && checkIn.get("date").getAsString().equals(LocalDate.now().toString());
    }
    JsonObject status = new JsonObject();
    status.addProperty("notificationCount", notifications);
    status.addProperty("hasCheckedInToday", checkedIn);
    return status;
  }

  // Helpers for handlers; they run under the router's lock.

  private List<JsonObject> items(String name) {
    return collections.computeIfAbsent(name, key -> new ArrayList<>());
  }

  private JsonObject find(String name, String id) {
    for (JsonObject item : items(name)) {
      if (item.has("id") && item.get("id").getAsString().equals(id)) {
        return item;
      }
    }
    return null;
  }

  /** Stores the item under a new id and returns that id. */
  private String add(String name, JsonObject item) {
    String id = String.valueOf(++lastId);
    item.addProperty("id", id);
    items(name).add(item);
    return id;
  }

  private void seed() throws IOException {
    try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "*.json")) {
      for (Path file : files) {
        String name = file.getFileName().toString().replaceFirst("\\.json$", "");
        for (JsonElement item : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
          items(name).add(item.getAsJsonObject());
        }
      }
    }
  }
}
