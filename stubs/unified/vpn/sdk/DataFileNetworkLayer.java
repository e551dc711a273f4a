// Stand-in for part of the VPN SDK (no registry serves it): written from its callers in this project.
package unified.vpn.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the VPN backend server, which cannot be reached here: answers each request of the
 * network layer from a JSON data file (carrier, countries and their nodes, config sections),
 * computing the answer from the request's path and params.
 */
class DataFileNetworkLayer implements INetworkLayer {
    private final JsonObject data;
    private final Set<String> accessTokens = new HashSet<>();
    private final Map<String, Long> configTokens = new HashMap<>();
    private final Map<String, Integer> nextNode = new HashMap<>();

    DataFileNetworkLayer(String dataJson) {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
    }

    @Override
    public synchronized String get(String url, Map<String, String> params) {
        String path = URI.create(url).getPath();
        if (path.equals("/api/v1/user/login")) {
            return login(params);
        }
        if (path.startsWith("/api/v1/config")) {
            return path.equals("/api/v1/config/token") ? configToken() : config(path, params);
        }
        if (!accessTokens.contains(params.get("access_token"))) {
            return error("NOT_AUTHORIZED", "Unknown access token");
        }
        if (path.equals("/api/v1/countries")) {
            return countries();
        }
        if (path.equals("/api/v1/credentials")) {
            return credentials(params.get("country"));
        }
        return error("NOT_FOUND", "No such method " + path);
    }

    private String login(Map<String, String> params) {
        if (!data.get("carrier_id").getAsString().equals(params.get("carrier_id"))) {
            return error("NOT_AUTHORIZED", "Unknown carrier " + params.get("carrier_id"));
        }
        String token = UUID.nameUUIDFromBytes((params.get("device_id") + params.get("signature")).getBytes()).toString();
        accessTokens.add(token);
        JsonObject answer = ok();
        answer.addProperty("access_token", token);
        return answer.toString();
    }

    private String countries() {
        JsonArray countries = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("countries")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject country = new JsonObject();
            if (entry.has("country")) {
                country.add("country", entry.get("country"));
            }
            country.addProperty("servers", entry.getAsJsonArray("nodes").size());
            countries.add(country);
        }
        JsonObject answer = ok();
        answer.add("countries", countries);
        return answer.toString();
    }

    /** An empty country asks for the optimal one: the first country that has a node. */
    private String credentials(String country) {
        for (JsonElement element : data.getAsJsonArray("countries")) {
            JsonObject entry = element.getAsJsonObject();
            JsonArray nodes = entry.getAsJsonArray("nodes");
            String code = entry.has("country") ? entry.get("country").getAsString() : "";
            if (nodes.size() == 0 || code.isEmpty() || !(country.isEmpty() || country.equals(code))) {
                continue;
            }
            int index = nextNode.getOrDefault(code, 0);
            nextNode.put(code, index + 1);
            JsonObject node = nodes.get(index % nodes.size()).getAsJsonObject();
            JsonObject answer = ok();
            answer.addProperty("country", code);
            answer.add("server", node.get("server"));
            answer.add("proxies", node.get("proxies"));
            answer.add("connection_timeout", data.get("connection_timeout"));
            return answer.toString();
        }
        return error("SERVER_UNAVAILABLE", "No server available for country " + country);
    }

    private String configToken() {
        if (!data.has("config")) {
            return error("NOT_FOUND", "No config");
        }
        long now = System.currentTimeMillis() / 1000;
        String token = UUID.randomUUID().toString();
        long expire = now + data.getAsJsonObject("config").get("token_ttl").getAsLong();
        configTokens.put(token, expire);
        JsonObject answer = ok();
        answer.addProperty("create_time", now);
        answer.addProperty("expire_time", expire);
        answer.addProperty("token", token);
        return answer.toString();
    }

    /** The config lists every section; only a changed one carries its version, to be fetched. */
    private String config(String path, Map<String, String> params) {
        Long expire = configTokens.get(params.get("token"));
        if (expire == null || expire < System.currentTimeMillis() / 1000) {
            return error("NOT_AUTHORIZED", "Invalid config token");
        }
        JsonObject config = data.getAsJsonObject("config");
        JsonObject sections = config.getAsJsonObject("sections");
        JsonObject answer = ok();
        if (path.equals("/api/v1/config/section")) {
            JsonObject section = sections.getAsJsonObject(params.get("name"));
            if (section == null || !section.get("version").getAsString().equals(params.get("version"))) {
                return error("NOT_FOUND", "No section " + params.get("name") + " of that version");
            }
            answer.add("content", section.get("content"));
            return answer.toString();
        }
        JsonObject configs = new JsonObject();
        for (Map.Entry<String, JsonElement> e : sections.entrySet()) {
            JsonObject section = e.getValue().getAsJsonObject();
            JsonObject item = new JsonObject();
            if (!section.get("version").getAsString().equals(params.get("version:" + e.getKey()))) {
                item.add("version", section.get("version"));
            }
            item.add("ids", section.get("ids"));
            configs.add(e.getKey(), item);
        }
        answer.add("ttl", config.get("ttl"));
        answer.add("configs", configs);
        return answer.toString();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "OK");
        return answer;
    }

    private static String error(String result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("error", message);
        return new Gson().toJson(answer);
    }
}
