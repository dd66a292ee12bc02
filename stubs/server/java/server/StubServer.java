// Stand-in for the app's REST server (test stub, not the real service): HTTP entry point and routing.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the app's REST API (app.filter.BabyNameApi) under /bacapp/, plus the search and match
 * endpoints under /api/babynames/ (also accepted under /bacapp/api/babynames/). The Basic
 * Authorization header is accepted and ignored.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed request: answered with the given status and {"message": ..., "status": false}. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One endpoint; arg is the last path segment, for the paths that end in a value. */
    interface Endpoint {
        JsonElement call(String arg, Map<String, String> query, String body) throws Exception;
    }

    /** Keyed by method and path, with "*" for a trailing path value. */
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private StubServer(Store store) {
        NameApi names = new NameApi(store);
        UserApi users = new UserApi(store);
        endpoints.put("GET categoryMST/all", (arg, query, body) -> names.categories(null));
        endpoints.put("GET categoryMST/delta/*", (arg, query, body) -> names.categories(arg));
        endpoints.put("GET nameMST/all", (arg, query, body) -> names.babyNames(null));
        endpoints.put("GET nameMST/delta/*", (arg, query, body) -> names.babyNames(arg));
        endpoints.put("GET api/babynames/appsearch", (arg, query, body) -> names.search(query.get("q")));
        endpoints.put("GET api/babynames/matchnames", (arg, query, body) -> names.match(query));
        endpoints.put("GET configMST/all", (arg, query, body) -> users.config());
        endpoints.put("GET userMST/userPreference/*", (arg, query, body) -> users.preference(Integer.parseInt(arg)));
        endpoints.put("GET userFavorite/byUserId/*", (arg, query, body) -> users.favourites(Integer.parseInt(arg)));
        endpoints.put("POST userMST/create", (arg, query, body) -> users.create(object(body)));
        endpoints.put("POST userMST/loginUser", (arg, query, body) -> users.login(object(body)));
        endpoints.put("POST userMST/update", (arg, query, body) -> users.update(object(body)));
        endpoints.put("POST userMST/requestPassword", (arg, query, body) -> users.requestPassword(object(body)));
        endpoints.put("POST userMST/resetPassword", (arg, query, body) -> users.resetPassword(object(body)));
        endpoints.put("POST userMST/delete", (arg, query, body) -> users.delete(object(body)));
        endpoints.put("PUT userMST/updatePreference", (arg, query, body) -> users.updatePreference(object(body)));
        endpoints.put("POST userFavorite/create", (arg, query, body) -> users.addFavourite(object(body)));
        endpoints.put("DELETE userFavorite/delete", (arg, query, body) -> users.deleteFavourites(JsonParser.parseString(body)));
        endpoints.put("POST userSharedFolderMapping/create", (arg, query, body) -> users.shareFolder(object(body)));
        endpoints.put("POST nameDTL/like", (arg, query, body) -> users.like(object(body)));
        endpoints.put("POST userFeedback/create", (arg, query, body) -> users.feedback(object(body)));
        endpoints.put("POST suggestMST/name", (arg, query, body) -> users.suggestName(object(body)));
    }

    /** Creates a fresh store and starts serving; port 0 picks any free port. */
    public static HttpServer start(int port) throws Exception {
        StubServer stub = new StubServer(new Store());
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = start(port);
        System.out.println("Stub server listening on http://localhost:" + server.getAddress().getPort() + "/bacapp/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()), body);
        } catch (ApiError e) {
            status = e.status;
            reply = error(e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | DateTimeParseException e) {
            status = 400;
            reply = error("Bad request: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = error("Server error: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
    }

    private JsonElement route(String method, String fullPath, Map<String, String> query, String body) throws Exception {
        String path = fullPath.replaceAll("/+", "/").replaceAll("^/(bacapp/)?|/$", "");
        String key = method.toUpperCase() + " " + path;
        Endpoint endpoint = endpoints.get(key);
        if (endpoint == null) {
            endpoint = endpoints.get(key.substring(0, key.lastIndexOf('/') + 1) + "*");
        }
        if (endpoint == null) {
            throw new ApiError(404, "No such endpoint: " + method + " " + fullPath);
        }
        return endpoint.call(path.substring(path.lastIndexOf('/') + 1), query, body);
    }

    // ---------------------------------------------------------------- helpers for the API classes

    /** {"message": ..., "status": true, "data": ...} */
    static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = error(message);
        reply.addProperty("status", true);
        reply.add("data", data);
        return reply;
    }

    /** {"message": ..., "status": false} */
    static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("status", false);
        return reply;
    }

    static JsonObject object(String body) {
        JsonElement json = JsonParser.parseString(body);
        if (!json.isJsonObject()) {
            throw new ApiError(400, "A JSON object body is required");
        }
        return json.getAsJsonObject();
    }

    /** A member as text, or null when missing or JSON null. */
    static String str(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A member as a number, 0 when missing or not a number. */
    static int num(JsonObject json, String key) {
        return Store.intOf(str(json, key));
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] part = pair.split("=", 2);
                query.put(URLDecoder.decode(part[0], StandardCharsets.UTF_8),
                        part.length > 1 ? URLDecoder.decode(part[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
