// Stand-in for the app's server: maps a method and a path pattern to a handler, JSON in and out.
package tribe.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {

  interface Handler {
    Reply handle(Request request);
  }

  /**
   * Path params by name ({id} gives "id"), then query params not named in the path, the JSON body
   * (empty when none was sent) and the Authorization header (null when none was sent).
   */
  record Request(Map<String, String> params, JsonObject body, String authorization) {
    String param(String name) {
      return params.get(name);
    }

    /** A body field as text, or null when it is missing or not a plain value. */
    String string(String key) {
      JsonElement value = body.get(key);
      return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
  }

  record Reply(int status, JsonElement body) {
    static Reply ok(JsonElement body) {
      return new Reply(200, body);
    }

    static Reply error(int status, String message) {
      JsonObject body = new JsonObject();
      body.addProperty("error", message);
      return new Reply(status, body);
    }
  }

  /** Thrown by a handler's helper to answer with reply at once. */
  static final class Refused extends RuntimeException {
    final Reply reply;

    Refused(int status, String message) {
      reply = Reply.error(status, message);
    }
  }

  private record Route(String method, String[] parts, Handler handler) {}

  private final List<Route> routes = new ArrayList<>();

  /** Pattern relative to the base URL, e.g. "communities/{id}". */
  void add(String method, String pattern, Handler handler) {
    routes.add(new Route(method, split(pattern), handler));
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
      Reply reply = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
          exchange.getRequestURI().getQuery(), text, exchange.getRequestHeaders().getFirst("Authorization"));
      byte[] out = reply.body().toString().getBytes(UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(reply.status(), out.length);
      exchange.getResponseBody().write(out);
    } finally {
      exchange.close();
    }
  }

  /** One request at a time, so handlers and readers of the state share this lock. */
  private synchronized Reply dispatch(String method, String path, String query, String text, String authorization) {
    String[] parts = split(path);
    for (Route route : routes) {
      Map<String, String> params = match(route, method, parts);
      if (params == null) {
        continue;
      }
      for (String pair : query == null ? new String[0] : query.split("&")) {
        String[] nameValue = pair.split("=", 2);
        params.putIfAbsent(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
      }
      JsonObject body;
      try {
        body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
      } catch (RuntimeException e) {
        return Reply.error(400, "body is not a JSON object");
      }
      try {
        return route.handler().handle(new Request(params, body, authorization));
      } catch (Refused e) {
        return e.reply;
      } catch (RuntimeException e) {
        e.printStackTrace();
        return Reply.error(500, String.valueOf(e));
      }
    }
    return Reply.error(404, "not found");
  }

  private static Map<String, String> match(Route route, String method, String[] parts) {
    if (!route.method().equals(method) || route.parts().length != parts.length) {
      return null;
    }
    Map<String, String> params = new HashMap<>();
    for (int i = 0; i < parts.length; i++) {
      String part = route.parts()[i];
      if (part.startsWith("{")) {
        params.put(part.substring(1, part.length() - 1), parts[i]);
      } else if (!part.equals(parts[i])) {
        return null;
      }
    }
    return params;
  }

  private static String[] split(String path) {
    return path.replaceAll("^/+|/+$", "").split("/");
  }
}
