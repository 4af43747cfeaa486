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
    // Profile (issue 9): profiles as a viewer sees them, follows, follow lists, the wall, edits.
    router.add("GET", "members/{id}", this::profile);
    router.add("PUT", "members/{id}", this::updateProfile);
    router.add("PUT", "members/{id}/followers/{followerId}", request -> follow(request, true));
    router.add("DELETE", "members/{id}/followers/{followerId}", request -> follow(request, false));
    router.add("GET", "members/{id}/following", request -> followList(request, "followerId", "memberId"));
    router.add("GET", "members/{id}/followers", request -> followList(request, "memberId", "followerId"));
    router.add("GET", "members/{id}/comments", this::wallComments);
    router.add("POST", "members/{id}/comments/{commentId}/reports", this::reportComment);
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

  // Profile (issue 9). "follows" holds {followerId, memberId}: followerId follows memberId. A
  // member's wall comments are the comments whose blogId is the member's id.

  /** The acting member, for now the one the request names: the one place a token check goes. */
  private String acting(String memberId) {
    return memberId;
  }

  /** ?viewerId= says who looks, for the followed and mutual flags. */
  private Reply profile(Request request) {
    JsonObject member = find("members", request.param("id"));
    return member == null ? Reply.error(404, "no such member") : Reply.ok(profileOf(member, request.param("viewerId")));
  }

  /** Takes nickName and bio (the introduction) from the body; absent fields stay as they are. */
  private Reply updateProfile(Request request) {
    JsonObject member = find("members", acting(request.param("id")));
    String nickName = request.string("nickName");
    if (member == null) {
      return Reply.error(404, "no such member");
    }
    if (nickName != null && nickName.isBlank()) {
      return Reply.error(400, "昵称不能为空");
    }
    if (nickName != null) {
      member.addProperty("nickName", nickName.trim());
    }
    if (request.string("bio") != null) {
      member.addProperty("introduction", request.string("bio"));
    }
    return Reply.ok(profileOf(member, member.get("id").getAsString()));
  }

  /** Follows or unfollows; answers the followed member's profile as the follower sees it. */
  private Reply follow(Request request, boolean follow) {
    JsonObject member = find("members", request.param("id"));
    String followerId = acting(request.param("followerId"));
    if (member == null || find("members", followerId) == null) {
      return Reply.error(404, "no such member");
    }
    String id = member.get("id").getAsString();
    if (id.equals(followerId)) {
      return Reply.error(400, "不能关注自己");
    }
    items("follows").removeIf(item -> isFollow(item, followerId, id));
    if (follow) {
      JsonObject item = new JsonObject();
      item.addProperty("followerId", followerId);
      item.addProperty("memberId", id);
      items("follows").add(item);
    }
    return Reply.ok(profileOf(member, followerId));
  }

  /** The members at the other end (other) of the follows whose own end (self) is the member. */
  private Reply followList(Request request, String self, String other) {
    String id = request.param("id");
    if (find("members", id) == null) {
      return Reply.error(404, "no such member");
    }
    JsonArray answer = new JsonArray();
    for (JsonObject item : items("follows")) {
      if (item.get(self).getAsString().equals(id)) {
        answer.add(profileOf(find("members", item.get(other).getAsString()), id));
      }
    }
    return Reply.ok(answer);
  }

  /** Newest first. */
  private Reply wallComments(Request request) {
    String id = request.param("id");
    if (find("members", id) == null) {
      return Reply.error(404, "no such member");
    }
    JsonArray answer = new JsonArray();
    List<JsonObject> comments = items("comments");
    for (int i = comments.size() - 1; i >= 0; i--) {
      if (id.equals(comments.get(i).get("blogId").getAsString())) {
        answer.add(comments.get(i));
      }
    }
    return Reply.ok(answer);
  }

  /** Keeps the report: the comment and the member the menu named. */
  private Reply reportComment(Request request) {
    if (find("comments", request.param("commentId")) == null) {
      return Reply.error(404, "no such comment");
    }
    JsonObject report = new JsonObject();
    report.addProperty("memberId", request.param("id"));
    report.addProperty("commentId", request.param("commentId"));
    JsonObject answer = new JsonObject();
    answer.addProperty("id", add("reports", report));
    return Reply.ok(answer);
  }

  /** The member without its password and phone number, with walls, follow counts and flags. */
  private JsonObject profileOf(JsonObject member, String viewerId) {
    String id = member.get("id").getAsString();
    JsonObject answer = member.deepCopy();
    answer.remove("password");
    answer.remove("mobilePhoneNumber");
    if (!answer.has("walls")) {
      answer.add("walls", new JsonArray());
    }
    int following = 0;
    int followers = 0;
    for (JsonObject item : items("follows")) {
      following += item.get("followerId").getAsString().equals(id) ? 1 : 0;
      followers += item.get("memberId").getAsString().equals(id) ? 1 : 0;
    }
    answer.addProperty("followingCount", following);
    answer.addProperty("followerCount", followers);
    boolean followed = items("follows").stream().anyMatch(item -> isFollow(item, viewerId, id));
    answer.addProperty("followed", followed);
    answer.addProperty("mutual", followed && items("follows").stream().anyMatch(item -> isFollow(item, id, viewerId)));
    return answer;
  }

  private static boolean isFollow(JsonObject item, String followerId, String memberId) {
    return item.get("followerId").getAsString().equals(followerId) && item.get("memberId").getAsString().equals(memberId);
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
