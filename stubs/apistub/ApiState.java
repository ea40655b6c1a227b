// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The stand-in's data, in memory. It starts as a copy of the data file (a JSON object of named
 * lists: users, versions, adverts, strategies, notices, ...) and changes as the app calls in.
 * Records keep the field names the app's beans read, so endpoints can answer them as they are.
 * Besides the data file's lists it holds the sessions (token -> user id), the SMS codes sent and
 * each user's favourite strategies.
 */
public final class ApiState {

    /** User fields that never leave the server. */
    private static final String[] PRIVATE_USER_FIELDS = {"password"};
    private static final String REFER_KEY_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> log;
    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();

    ApiState(File dataFile, Consumer<String> log) throws IOException {
        this.log = log;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            JsonElement root = new JsonParser().parse(reader);
            if (!root.isJsonObject()) {
                throw new IOException("The data file must hold a JSON object: " + dataFile);
            }
            data = root.getAsJsonObject();
        }
    }

    /** The whole data (mutable). */
    public JsonObject data() {
        return data;
    }

    /** The named list of the data file (created empty when the file has none). */
    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The named object of the data file, or an empty object. */
    public JsonObject object(String name) {
        return data.has(name) && data.get(name).isJsonObject() ? data.getAsJsonObject(name) : new JsonObject();
    }

    /** The record of the list whose "id" is the given one, or null. */
    public JsonObject findById(String listName, int id) {
        for (JsonElement element : list(listName)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("id") && record.get("id").getAsInt() == id) {
                return record;
            }
        }
        return null;
    }

    /** One more than the highest "id" in the list. */
    public int nextId(String listName) {
        int max = 0;
        for (JsonElement element : list(listName)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has("id")) {
                max = Math.max(max, record.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    public void log(String message) {
        log.accept(message);
    }

    /*================   users and sessions  ================*/

    public JsonObject userByMobile(String mobile) {
        for (JsonElement element : list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (mobile.equals(string(user, "mobile"))) {
                return user;
            }
        }
        return null;
    }

    public JsonObject userByReferKey(String referKey) {
        for (JsonElement element : list("users")) {
            JsonObject user = element.getAsJsonObject();
            if (referKey.equalsIgnoreCase(string(user, "referKey"))) {
                return user;
            }
        }
        return null;
    }

    /** The logged-in user of the token, or null. */
    public JsonObject userByToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : findById("users", id);
    }

    /** The user as the app sees it (/users/get_userinfo): a copy without the private fields. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String field : PRIVATE_USER_FIELDS) {
            copy.remove(field);
        }
        return copy;
    }

    /**
     * A new user with a fresh invite code. With a referrer the inviter is that user; without one it
     * is the data file's default referrer, and the user may still change it (firstRefer).
     */
    public JsonObject createUser(String mobile, String password, JsonObject referrer) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users"));
        user.addProperty("institutionId", referrer == null ? 1 : intValue(referrer, "institutionId", 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("realname", "");
        user.addProperty("idCard", "");
        user.addProperty("icon", "");
        user.addProperty("referKey", newReferKey());
        if (referrer != null) {
            String name = string(referrer, "realname");
            user.addProperty("referName", name.isEmpty() ? string(referrer, "mobile") : name);
            user.addProperty("referMobile", string(referrer, "mobile"));
            user.addProperty("firstRefer", false);
        } else {
            JsonObject platform = object("defaultReferrer");
            user.addProperty("referName", string(platform, "referName"));
            user.addProperty("referMobile", string(platform, "referMobile"));
            user.addProperty("firstRefer", true);
        }
        user.addProperty("total", 0);
        user.addProperty("spend", 0);
        user.addProperty("balance", 0);
        list("users").add(user);
        log("new user " + user.get("id") + " " + mobile);
        return user;
    }

    private String newReferKey() {
        while (true) {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                key.append(REFER_KEY_CHARS.charAt(random.nextInt(REFER_KEY_CHARS.length())));
            }
            if (userByReferKey(key.toString()) == null) {
                return key.toString();
            }
        }
    }

    /** Starts a session for the user and returns its token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /*================   SMS codes  ================*/

    /** Makes a 6-digit code for the mobile and purpose, keeps it and prints it to the log. */
    public String sendSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, code);
        log("SMS code for " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** True when the code is the one last sent for the mobile and purpose; a right code is used up. */
    public boolean checkSmsCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /** The code last sent for the mobile and purpose, or null (for tests). */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "|" + type);
    }

    /*================   favourites  ================*/

    /** The user's favourite strategy ids (mutable, in the order added). */
    public Set<Integer> favourites(int userId) {
        return favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /*================   JSON helpers  ================*/

    public static String string(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public static int intValue(JsonObject object, String name, int defaultValue) {
        JsonElement element = object == null ? null : object.get(name);
        try {
            return element == null || element.isJsonNull() ? defaultValue : element.getAsInt();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
