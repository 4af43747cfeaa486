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
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.time.LocalDate;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import tribe.server.Router.Reply;
import tribe.server.Router.Request;

public final class TribeServer {

  static final Path DATA = Path.of("stubs/server/data");

  private final Router router = new Router();
  private final Map<String, List<JsonObject>> collections = new HashMap<>();
  private final HttpServer http;
  private int lastId;
  private final Random random = new SecureRandom();

  private TribeServer(int port) throws IOException {
    seed();
    router.add("GET", "communities/{id}", this::community);
    router.add("POST", "feedback", this::postFeedback);
    router.add("POST", "members/login", this::login);
    // Register and reset the password (issue 23)
    router.add("POST", "codes", this::sendCode);
    router.add("POST", "members", this::register);
    router.add("GET", "accounts/{phone}", this::account);
    router.add("PUT", "accounts/password", this::resetPassword);
    // Topic picker (issue 11)
    router.add("GET", "communities/{id}/topics", this::topics);
    // Feed (issue 7): posts by page, a topic's banner posts, likes, follows.
    router.add("GET", "posts", this::posts);
    router.add("GET", "topics/{id}/banners", this::banners);
    router.add("PUT", "posts/{id}/likes/{memberId}", request -> like(request, true));
    router.add("DELETE", "posts/{id}/likes/{memberId}", request -> like(request, false));
    router.add("PUT", "members/{id}/followers/{followerId}", request -> follow(request, true));
    router.add("DELETE", "members/{id}/followers/{followerId}", request -> follow(request, false));
    blogDetailRoutes();
    // Profile (issue 9): profiles as a viewer sees them, follow lists, the wall, edits.
    router.add("GET", "members/{id}", this::profile);
    router.add("PUT", "members/{id}", this::updateProfile);
    router.add("GET", "members/{id}/following", request -> followList(request, "followerId", "memberId"));
    router.add("GET", "members/{id}/followers", request -> followList(request, "memberId", "followerId"));
    router.add("GET", "members/{id}/comments", this::wallComments);
    // The start: a member's status and daily check-in.
    router.add("GET", "members/{id}/status", this::status);
    router.add("POST", "members/{id}/check-ins", this::checkIn);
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

  /** Adds an item to a collection as a seed file would, e.g. in a test. */
  public void put(String name, JsonObject item) {
    synchronized (router) {
      items(name).add(item);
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
        return Reply.ok(session(member));
      }
    }
    // 400, not 401: the app takes a 401 for a session that is no longer valid.
    return Reply.error(400, "手机号或密码错误");
  }

  /** A new session of the member: the member with its sessionToken. */
  private JsonObject session(JsonObject member) {
    JsonObject session = new JsonObject();
    session.addProperty("memberId", member.get("id").getAsString());
    String token = UUID.randomUUID().toString();
    session.addProperty("token", token);
    items("sessions").add(session);
    JsonObject answer = member.deepCopy();
    answer.remove("password");
    answer.addProperty("sessionToken", token);
    return answer;
  }

  // Register and reset the password (issue 23). No text message can be sent from here: each
  // request makes a fresh random code for the phone, kept in "codes" and printed to the log.

  private Reply sendCode(Request request) {
    String phone = request.string("mobilePhoneNumber");
    if (phone == null || phone.isBlank()) {
      return Reply.error(400, "请输入手机号");
    }
    String code = String.format("%06d", random.nextInt(1_000_000));
    items("codes").removeIf(item -> item.get("mobilePhoneNumber").getAsString().equals(phone));
    items("codes").add(tie("mobilePhoneNumber", phone, "code", code));
    System.out.println("Verification code for " + phone + ": " + code);
    return Reply.ok(new JsonObject());
  }

  /** The code last sent to the phone is used up by the request that gives it right. */
  private void useCode(String phone, String code) {
    if (!items("codes").remove(tie("mobilePhoneNumber", phone, "code", code))) {
      throw new Router.Refused(400, "验证码错误");
    }
  }

  private JsonObject memberByPhone(String phone) {
    for (JsonObject member : items("members")) {
      if (member.get("mobilePhoneNumber").getAsString().equals(phone)) {
        return member;
      }
    }
    return null;
  }

  /** RegisterRequest: every field is needed; the new member is signed in. */
  private Reply register(Request request) {
    String phone = request.string("mobilePhoneNumber");
    for (String field : new String[] {"mobilePhoneNumber", "verificationCode", "password", "nickName"}) {
      if (request.string(field) == null || request.string(field).isBlank()) {
        return Reply.error(400, "请填写完整信息");
      }
    }
    if (memberByPhone(phone) != null) {
      return Reply.error(409, "该手机号已注册");
    }
    useCode(phone, request.string("verificationCode"));
    JsonObject member = new JsonObject();
    member.addProperty("communityId", items("communities").get(0).get("id").getAsString());
    member.addProperty("nickName", request.string("nickName").trim());
    member.addProperty("avatar", "");
    member.addProperty("mobilePhoneNumber", phone);
    member.addProperty("password", request.string("password"));
    member.addProperty("introduction", "");
    member.addProperty("reputation", 0);
    member.addProperty("level", 1);
    member.add("walls", new JsonArray());
    member.addProperty("userId", "u" + add("members", member));
    return Reply.ok(session(member));
  }

  /** The account of a phone number, as a profile. */
  private Reply account(Request request) {
    JsonObject member = memberByPhone(request.param("phone"));
    return member == null ? Reply.error(404, "该手机号未注册") : Reply.ok(memberView(member.get("id").getAsString()));
  }

  /** PhoneVerification: a new password for the phone's account, with the code sent to it. */
  private Reply resetPassword(Request request) {
    JsonObject member = memberByPhone(request.string("mobilePhoneNumber"));
    String password = request.string("password");
    if (member == null) {
      return Reply.error(404, "该手机号未注册");
    }
    if (password == null || password.isBlank()) {
      return Reply.error(400, "请输入新密码");
    }
    useCode(request.string("mobilePhoneNumber"), request.string("verificationCode"));
    member.addProperty("password", password);
    return Reply.ok(memberView(member.get("id").getAsString()));
  }

  // Sign-in (issue 14): the one place that tells who acts in a request that changes data (all
  // but feedback, which is anonymous).

  /**
   * The member whose session token the request carries ("Authorization: Bearer <token>"): 401
   * without a valid one, 403 when the request names (memberId, null for none) another member.
   */
  private String acting(String authorization, String memberId) {
    for (JsonObject session : items("sessions")) {
      if (("Bearer " + session.get("token").getAsString()).equals(authorization)) {
        String id = session.get("memberId").getAsString();
        if (memberId != null && !memberId.equals(id)) {
          throw new Router.Refused(403, "不能代替其他成员操作");
        }
        return id;
      }
    }
    throw new Router.Refused(401, "请先登录");
  }

  // Topic picker (issue 11)

  /** {"topics": [...]}: the community's topics, in seed order. */
  private Reply topics(Request request) {
    String communityId = request.param("id");
    if (find("communities", communityId) == null) {
      return Reply.error(404, "no such community");
    }
    JsonArray topics = new JsonArray();
    for (JsonObject topic : items("topics")) {
      if (topic.get("communityId").getAsString().equals(communityId)) {
        topics.add(topic);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("topics", topics);
    return Reply.ok(answer);
  }

  // Feed (issue 7). Posts come newest first, each with its author as "user" and "praised", as the
  // member named viewerId sees them. "likes" holds {postId, memberId}; "follows" holds
  // {followerId, memberId}: followerId follows memberId.

  /** ?topicId=, memberId= (the author) and keywords= narrow the posts; page= (from 0) of size=. */
  private Reply posts(Request request) {
    String keywords = request.param("keywords");
    List<JsonObject> found = newest(post -> is(post, "topicId", request.param("topicId"))
        && is(post, "memberId", request.param("memberId"))
        && (keywords == null || post.get("title").getAsString().contains(keywords)
            || post.has("keywords") && post.getAsJsonArray("keywords").contains(new JsonPrimitive(keywords))));
    int size = Integer.parseInt(request.params().getOrDefault("size", "10"));
    int from = Math.min(Integer.parseInt(request.params().getOrDefault("page", "0")) * size, found.size());
    return Reply.ok(postsOf(found.subList(from, Math.min(from + size, found.size())), request.param("viewerId")));
  }

  /** The topic's posts marked "banner". */
  private Reply banners(Request request) {
    return Reply.ok(postsOf(newest(post -> is(post, "topicId", request.param("id")) && post.has("banner")),
        request.param("viewerId")));
  }

  /** Likes or unlikes; answers the post as the member sees it. */
  private Reply like(Request request, boolean like) {
    JsonObject post = find("posts", request.param("id"));
    String memberId = acting(request.authorization(), request.param("memberId"));
    if (post == null) {
      return Reply.error(404, "no such post");
    }
    JsonObject item = tie("postId", post.get("id").getAsString(), "memberId", memberId);
    boolean liked = items("likes").removeIf(item::equals);
    if (like) {
      items("likes").add(item);
    }
    post.addProperty("likesCount", post.get("likesCount").getAsInt() + (like ? 1 : 0) - (liked ? 1 : 0));
    return Reply.ok(postOf(post, memberId));
  }

  /** Follows or unfollows; answers the followed member as the follower sees them. */
  private Reply follow(Request request, boolean follow) {
    JsonObject member = find("members", request.param("id"));
    String followerId = acting(request.authorization(), request.param("followerId"));
    if (member == null) {
      return Reply.error(404, "no such member");
    }
    if (member.get("id").getAsString().equals(followerId)) {
      return Reply.error(400, "不能关注自己");
    }
    JsonObject item = tie("followerId", followerId, "memberId", member.get("id").getAsString());
    items("follows").removeIf(item::equals);
    if (follow) {
      items("follows").add(item);
    }
    return Reply.ok(profileOf(member, followerId));
  }

  /** The posts that pass the filter, newest first. */
  private List<JsonObject> newest(Predicate<JsonObject> filter) {
    List<JsonObject> found = new ArrayList<>(items("posts"));
    Collections.reverse(found);
    found.removeIf(filter.negate());
    return found;
  }

  private JsonArray postsOf(List<JsonObject> posts, String viewerId) {
    JsonArray answer = new JsonArray();
    posts.forEach(post -> answer.add(postOf(post, viewerId)));
    return answer;
  }

  private JsonObject postOf(JsonObject post, String viewerId) {
    JsonObject answer = post.deepCopy();
    answer.add("user", profileOf(find("members", post.get("memberId").getAsString()), viewerId));
    answer.addProperty("praised", items("likes").contains(tie("postId", post.get("id").getAsString(), "memberId", viewerId)));
    return answer;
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
    boolean followed = items("follows").contains(tie("followerId", viewerId, "memberId", id));
    answer.addProperty("followed", followed);
    answer.addProperty("mutual", followed && items("follows").contains(tie("followerId", id, "memberId", viewerId)));
    return answer;
  }

  // The start: status and check-in.

  private Reply status(Request request) {
    JsonObject member = find("members", request.param("id"));
    return member == null ? Reply.error(404, "no such member") : Reply.ok(status(member));
  }

  /** One check-in a day ("checkins": memberId, date). */
  private Reply checkIn(Request request) {
    JsonObject member = find("members", acting(request.authorization(), request.param("id")));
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

  // Profile (issue 9). A member's wall comments are the comments whose blogId is the member's id.

  /** ?viewerId= says who looks, for the followed and mutual flags. */
  private Reply profile(Request request) {
    JsonObject member = find("members", request.param("id"));
    return member == null ? Reply.error(404, "no such member") : Reply.ok(profileOf(member, request.param("viewerId")));
  }

  /**
   * Takes nickName, bio (the introduction), avatarUrl (the avatar) and gallery (the walls) from the
   * body; absent fields stay as they are.
   */
  private Reply updateProfile(Request request) {
    JsonObject member = find("members", acting(request.authorization(), request.param("id")));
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
    if (request.string("avatarUrl") != null) {
      member.addProperty("avatar", request.string("avatarUrl"));
    }
    if (request.body().has("gallery")) {
      member.add("walls", request.body().get("gallery"));
    }
    return Reply.ok(profileOf(member, member.get("id").getAsString()));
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
        answer.add(commentView(comments.get(i)));
      }
    }
    return Reply.ok(answer);
  }

  /** A null value does not narrow. */
  private static boolean is(JsonObject item, String key, String value) {
    return value == null || value.equals(item.get(key).getAsString());
  }

  /** A record that ties two ids, as "likes" and "follows" hold them. */
  private static JsonObject tie(String key, String value, String otherKey, String otherValue) {
    JsonObject item = new JsonObject();
    item.addProperty(key, value);
    item.addProperty(otherKey, otherValue);
    return item;
  }

  // Blog detail (issue 8): a post with its comments, comments and replies with an image,
  // comment likes, deleting a comment or a post, and the uploaded images.

  private final Map<String, byte[]> files = new HashMap<>();

  private void blogDetailRoutes() {
    router.add("GET", "posts/{id}/detail", this::blogDetail);
    router.add("POST", "posts/{id}/comments", request -> postComment(request, "posts"));
    router.add("POST", "members/{id}/comments", request -> postComment(request, "members"));
    router.add("POST", "comments/{id}/likes", this::likeComment);
    router.add("DELETE", "comments/{id}/likes/{memberId}", this::unlikeComment);
    router.add("DELETE", "comments/{id}", this::deleteComment);
    router.add("DELETE", "posts/{id}", this::deletePost);
  }

  private JsonObject memberView(String id) {
    JsonObject member = find("members", id);
    JsonObject view = member == null ? new JsonObject() : member.deepCopy();
    view.remove("password");
    return view;
  }

  private JsonObject commentView(JsonObject comment) {
    JsonObject view = comment.deepCopy();
    view.add("member", memberView(comment.get("memberId").getAsString()));
    return view;
  }

  /** {post (with its author as user), comments (each with its member)}, oldest first. */
  private Reply blogDetail(Request request) {
    JsonObject post = find("posts", request.param("id"));
    if (post == null) {
      return Reply.error(404, "帖子不存在");
    }
    JsonObject answer = new JsonObject();
    JsonObject postView = post.deepCopy();
    postView.add("user", memberView(post.get("memberId").getAsString()));
    answer.add("post", postView);
    JsonArray comments = new JsonArray();
    for (JsonObject comment : items("comments")) {
      if (comment.get("blogId").getAsString().equals(post.get("id").getAsString())) {
        comments.add(commentView(comment));
      }
    }
    answer.add("comments", comments);
    return Reply.ok(answer);
  }

  /**
   * A comment on the post, or on a member's wall (on "members"), or with replyToId a reply in that
   * comment's thread (parentId is the thread's first comment); image is the picture's bytes in
   * base64. Answers {comment}.
   */
  private Reply postComment(Request request, String on) {
    JsonObject post = find(on, request.param("id"));
    String content = request.string("content");
    String image = request.string("image");
    String memberId = acting(request.authorization(), request.string("memberId"));
    if (post == null) {
      return Reply.error(404, on.equals("posts") ? "帖子不存在" : "no such member");
    }
    if ((content == null || content.isBlank()) && image == null) {
      return Reply.error(400, "评论内容为空");
    }
    JsonObject comment = new JsonObject();
    comment.addProperty("blogId", post.get("id").getAsString());
    comment.addProperty("memberId", memberId);
    comment.addProperty("content", content == null ? "" : content);
    JsonObject replyTo = find("comments", request.string("replyToId"));
    if (replyTo != null) {
      JsonElement parent = replyTo.get("parentId");
      comment.add("parentId", parent == null || parent.isJsonNull() ? replyTo.get("id") : parent);
    }
    comment.add("likedBy", new JsonArray());
    String id = add("comments", comment);
    if (image != null) {
      files.put("comment-" + id, Base64.getDecoder().decode(image));
      comment.addProperty("image", "http://localhost:" + port() + "/files/comment-" + id);
    }
    JsonElement count = post.get("commentsCount");
    if (on.equals("posts")) {
      post.addProperty("commentsCount", count == null ? 1 : count.getAsInt() + 1);
    }
    JsonObject answer = new JsonObject();
    answer.add("comment", commentView(comment));
    return Reply.ok(answer);
  }

  private Reply likeComment(Request request) {
    return setLike(request.param("id"), acting(request.authorization(), request.string("memberId")), true);
  }

  private Reply unlikeComment(Request request) {
    return setLike(request.param("id"), acting(request.authorization(), request.param("memberId")), false);
  }

  /** The comment as it is now; likedBy holds each member once. */
  private Reply setLike(String commentId, String memberId, boolean like) {
    JsonObject comment = find("comments", commentId);
    if (comment == null) {
      return Reply.error(404, "评论不存在");
    }
    if (!comment.has("likedBy")) {
      comment.add("likedBy", new JsonArray());
    }
    JsonArray likedBy = comment.getAsJsonArray("likedBy");
    JsonPrimitive member = new JsonPrimitive(memberId);
    likedBy.remove(member);
    if (like) {
      likedBy.add(member);
    }
    return Reply.ok(commentView(comment));
  }

  /**
   * Only its author removes a comment; the replies of its thread go with it, and its post counts
   * them all off.
   */
  private Reply deleteComment(Request request) {
    JsonObject comment = find("comments", request.param("id"));
    if (comment == null) {
      return Reply.error(404, "评论不存在");
    }
    if (!comment.get("memberId").getAsString().equals(acting(request.authorization(), request.string("memberId")))) {
      return Reply.error(403, "只能删除自己的评论");
    }
    JsonElement id = comment.get("id");
    int before = items("comments").size();
    items("comments").removeIf(c -> c == comment || id.equals(c.get("parentId")));
    JsonObject post = find("posts", comment.get("blogId").getAsString());
    if (post != null && post.has("commentsCount")) {
      post.addProperty("commentsCount", post.get("commentsCount").getAsInt() - (before - items("comments").size()));
    }
    return Reply.ok(comment);
  }

  /** Only its author removes a post, with its comments. */
  private Reply deletePost(Request request) {
    JsonObject post = find("posts", request.param("id"));
    if (post == null) {
      return Reply.error(404, "帖子不存在");
    }
    if (!post.get("memberId").getAsString().equals(acting(request.authorization(), request.string("memberId")))) {
      return Reply.error(403, "只能删除自己的帖子");
    }
    items("posts").remove(post);
    items("comments").removeIf(c -> c.get("blogId").equals(post.get("id")));
    return Reply.ok(post);
  }

  // Writing a post (issue 10): drafts, images, publishing.

  private void writingRoutes() {
    router.add("GET", "members/{memberId}/draft", this::draft);
    router.add("PUT", "members/{memberId}/draft", this::saveDraft);
    router.add("POST", "posts", this::publish);
    http.createContext("/files", this::files);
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
    String memberId = acting(request.authorization(), request.param("memberId"));
    items("drafts").removeIf(draft -> draft.get("memberId").getAsString().equals(memberId));
    JsonObject draft = post(request, memberId);
    add("drafts", draft);
    return Reply.ok(draft);
  }

  /** Stores the post in its topic's feed ("posts") and drops the member's draft. */
  private Reply publish(Request request) {
    String memberId = acting(request.authorization(), request.string("memberId"));
    JsonObject post = post(request, memberId);
    if (post.get("title").getAsString().isBlank()) {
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
   * DELETE files/{id} forgets them. POST and DELETE need a member's session token.
   */
  private void files(HttpExchange exchange) throws IOException {
    try (exchange) {
      String method = exchange.getRequestMethod();
      String id = exchange.getRequestURI().getPath().replaceFirst("^/files/?", "");
      byte[] out;
      String type = "application/json; charset=utf-8";
      int status = 200;
      synchronized (router) {
        try {
          if (!method.equals("GET")) {
            acting(exchange.getRequestHeaders().getFirst("Authorization"), null);
          }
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
        } catch (Router.Refused e) {
          status = e.reply.status();
          out = e.reply.body().toString().getBytes(UTF_8);
        }
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      // Files (issue 13): a download's length is told, 0 too (HttpServer's -1), not chunked.
      exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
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
    // The seeds' pictures, served as files/<name>.
    try (DirectoryStream<Path> images = Files.newDirectoryStream(DATA, "*.png")) {
      for (Path image : images) {
        files.put(image.getFileName().toString(), Files.readAllBytes(image));
      }
    }
  }
}
