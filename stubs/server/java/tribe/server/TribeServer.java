/*
 * Stand-in for the app's own REST server (the real one can't be had): the JDK's HttpServer on
 * the loopback address, state in memory, seeded from the JSON arrays in stubs/server/data/ (one
 * collection per file, read relative to the project root). It answers only the endpoints the
 * app's client declares. Run it with `main` (port in args[0], else 18035) or start it in a test.
 */
package tribe.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", router);
    writingRoutes();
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

  // Writing a post (issue 10): drafts, images, publishing. The acting member is the one the
  // request names; actingMember is where a session-token check goes.

  /** Image bytes by id, as uploaded to POST files. */
  private final Map<String, byte[]> files = new HashMap<>();

  private void writingRoutes() {
    router.add("GET", "members/{memberId}/draft", this::draft);
    router.add("PUT", "members/{memberId}/draft", this::saveDraft);
    router.add("POST", "posts", this::publish);
    http.createContext("/files", this::files);
  }

  private String actingMember(String memberId) {
    return find("members", memberId) == null ? null : memberId;
  }

  /** The member's draft, or {} when there is none. */
  private Reply draft(Request request) {
    for (JsonObject draft : items("drafts")) {
      if (draft.get("memberId").getAsString().equals(request.param("memberId"))) {
        return Reply.ok(draft);
      }
    }
    return Reply.ok(new JsonObject());
  }

  /** Replaces the member's draft with the post as sent, checked for nothing but its member. */
  private Reply saveDraft(Request request) {
    String memberId = actingMember(request.param("memberId"));
    if (memberId == null) {
      return Reply.error(401, "请先登录");
    }
    items("drafts").removeIf(draft -> draft.get("memberId").getAsString().equals(memberId));
    JsonObject draft = post(request, memberId);
    add("drafts", draft);
    return Reply.ok(draft);
  }

  /** Stores the post in its topic's feed ("posts") and drops the member's draft. */
  private Reply publish(Request request) {
    String memberId = actingMember(request.string("memberId"));
    JsonObject post = post(request, memberId);
    if (memberId == null) {
      return Reply.error(401, "请先登录");
    } else if (post.get("title").getAsString().isBlank()) {
      return Reply.error(400, "标题不能为空");
    } else if (post.getAsJsonArray("blogItems").isEmpty()) {
      return Reply.error(400, "内容不能为空");
    } else if (find("topics", request.string("topicId")) == null) {
      return Reply.error(400, "请选择话题");
    }
    post.addProperty("likesCount", 0);
    post.addProperty("commentsCount", 0);
    add("posts", post);
    items("drafts").removeIf(draft -> draft.get("memberId").getAsString().equals(memberId));
    return Reply.ok(post);
  }

  /** A post's fields from the request: tags "a,b" become keywords ["a","b"]. */
  private static JsonObject post(Request request, String memberId) {
    JsonObject post = new JsonObject();
    post.addProperty("topicId", request.string("topicId"));
    post.addProperty("memberId", memberId);
    post.addProperty("title", Objects.toString(request.string("title"), ""));
    JsonArray keywords = new JsonArray();
    for (String tag : Objects.toString(request.string("tags"), "").split(",")) {
      if (!tag.isBlank()) {
        keywords.add(tag.trim());
      }
    }
    post.add("keywords", keywords);
    JsonElement items = request.body().get("blogItems");
    post.add("blogItems", items != null && items.isJsonArray() ? items : new JsonArray());
    post.addProperty("cover", request.string("cover"));
    return post;
  }

  /**
   * POST files stores the body's bytes and answers {id, url, type}; GET files/{id} serves them;
   * DELETE files/{id} forgets them.
   */
  private void files(HttpExchange exchange) throws IOException {
    try (exchange) {
      String method = exchange.getRequestMethod();
      String id = exchange.getRequestURI().getPath().replaceFirst("^/files/?", "");
      byte[] out;
      String type = "application/json; charset=utf-8";
      int status = 200;
      synchronized (router) {
        if (method.equals("POST") && id.isEmpty()) {
          JsonObject image = new JsonObject();
          String query = exchange.getRequestURI().getQuery();
          image.addProperty("type", query == null ? null : query.replaceFirst("^type=", ""));
          id = add("images", image);
          image.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + id);
          files.put(id, exchange.getRequestBody().readAllBytes());
          out = image.toString().getBytes(UTF_8);
        } else if (method.equals("GET") && files.containsKey(id)) {
          out = files.get(id);
          type = "image/jpeg";
        } else if (method.equals("DELETE") && files.remove(id) != null) {
          items("images").remove(find("images", id));
          out = ("{\"id\":\"" + id + "\"}").getBytes(UTF_8);
        } else {
          status = 404;
          out = Reply.error(404, "not found").body().toString().getBytes(UTF_8);
        }
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(status, out.length);
      exchange.getResponseBody().write(out);
    }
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
