// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A decoded call: the parameters the app put in the query (now the decrypted body,
 * "a=1&b=2&sign=..&token=..&timestamp=.."), and the logged-in user the session token belongs to,
 * if any.
 */
public final class ApiRequest {

    private final ApiStubServer server;
    private final Map<String, List<String>> params;
    private final JsonObject user;

    ApiRequest(ApiStubServer server, Map<String, List<String>> params, JsonObject user) {
        this.server = server;
        this.params = params;
        this.user = user;
    }

    /** Splits "a=1&b=2" (values are plain, not URL-encoded) into names and their values in order. */
    static Map<String, List<String>> parseParams(String content) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        for (String pair : content.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    public ApiState state() {
        return server.state();
    }

    /** The logged-in user (the state's own object), or null. */
    public JsonObject user() {
        return user;
    }

    /** The user's id; only for endpoints registered with onLoggedIn. */
    public int userId() {
        return user.get("id").getAsInt();
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter's value (the last one when it was sent twice), or "" when absent. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(values.size() - 1);
    }

    /** The parameter as an int, or the default when absent, empty or not a number. */
    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Makes a path served by this stand-in ("/download/x.apk") an absolute URL; absolute URLs stay. */
    public String absoluteUrl(String url) {
        return server.absoluteUrl(url);
    }
}
