// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * The shared endpoints of commonsdk/api/ApiService: version check, home advert, SMS codes,
 * notice red points, scrolling notices, one strategy and adding/removing favourites.
 */
final class CommonEndpoints {

    /** Update packages are this long unless their version gives a "size". */
    private static final int DEFAULT_PACKAGE_SIZE = 64 * 1024;

    private CommonEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.on("/common/validate_edition", CommonEndpoints::validateEdition);
        server.on("/alertActivity/getAlertInfo", CommonEndpoints::alertInfo);
        server.on("/common/send_vcode", CommonEndpoints::sendVcode);
        server.onLoggedIn("/common/send_captcha_token", CommonEndpoints::sendCaptchaToken);
        server.onLoggedIn("/notice/red_points", CommonEndpoints::redPoints);
        server.on("walletLog/scrollNoticeList", request -> ApiResult.ok(request.state().list("scrollNotices")));
        server.on("strategy/get_strategy", CommonEndpoints::strategy);
        server.onLoggedIn("/myfavour/add", CommonEndpoints::addFavour);
        server.onLoggedIn("/myfavour/del", CommonEndpoints::deleteFavour);
    }

    /**
     * number = the app's version name, platform = 0 for Android. Answers {"lastEdition": newest
     * version of the platform} when that is newer than the app's, else {} (no update).
     */
    private static ApiResult validateEdition(ApiRequest request) {
        int platform = request.intParam("platform", 0);
        JsonObject newest = null;
        for (JsonElement element : request.state().list("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (ApiState.intValue(version, "platform", 0) == platform
                    && (newest == null || compareVersions(ApiState.string(version, "number"), ApiState.string(newest, "number")) > 0)) {
                newest = version;
            }
        }
        JsonObject answer = new JsonObject();
        if (newest != null && compareVersions(ApiState.string(newest, "number"), request.param("number")) > 0) {
            JsonObject edition = newest.deepCopy();
            edition.remove("platform");
            edition.remove("size");
            edition.addProperty("download", request.absoluteUrl(ApiState.string(newest, "download")));
            answer.add("lastEdition", edition);
        }
        return ApiResult.ok(answer);
    }

    /** Compares dotted version names number by number ("1.10.0" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\D+");
        String[] right = b.split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parse(String number) {
        try {
            return number.isEmpty() ? 0 : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The bytes of the update package named by a version's download path, or null. */
    static byte[] updatePackage(ApiState state, String name) {
        for (JsonElement element : state.list("versions")) {
            JsonObject version = element.getAsJsonObject();
            if (ApiState.string(version, "download").endsWith("/download/" + name)) {
                byte[] content = new byte[ApiState.intValue(version, "size", DEFAULT_PACKAGE_SIZE)];
                new Random(name.hashCode()).nextBytes(content);
                return content;
            }
        }
        return null;
    }

    /** The first advert of the data file that is not switched off ("enabled": false), or no data. */
    private static ApiResult alertInfo(ApiRequest request) {
        for (JsonElement element : request.state().list("adverts")) {
            JsonObject advert = element.getAsJsonObject();
            if (!advert.has("enabled") || advert.get("enabled").getAsBoolean()) {
                JsonObject answer = advert.deepCopy();
                answer.remove("enabled");
                answer.addProperty("image", request.absoluteUrl(ApiState.string(advert, "image")));
                return ApiResult.ok(answer);
            }
        }
        return ApiResult.ok(null);
    }

    /**
     * Sends a code to mobile for the purpose type. An empty mobile means the logged-in user's own
     * (the change-password screen). For "app_register" expandData.fLoginFlag is 1 when the mobile
     * has no account yet (the login screen then asks for an invite code and a password).
     */
    private static ApiResult sendVcode(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        if (mobile.isEmpty() && request.user() != null) {
            mobile = ApiState.string(request.user(), "mobile");
        }
        if (!mobile.matches("1\\d{10}")) {
            return ApiResult.fail("请输入正确的手机号");
        }
        String type = request.param("type");
        if (type.isEmpty()) {
            return ApiResult.fail("验证码类型不能为空");
        }
        request.state().sendSmsCode(mobile, type);
        JsonObject expand = null;
        if ("app_register".equals(type)) {
            expand = new JsonObject();
            expand.addProperty("fLoginFlag", request.state().userByMobile(mobile) == null ? 1 : 0);
        }
        return ApiResult.ok(maskPhone(mobile), "验证码已发送", expand);
    }

    /** Sends a code for captchaType to the logged-in user's mobile. */
    private static ApiResult sendCaptchaToken(ApiRequest request) {
        String type = request.param("captchaType");
        if (type.isEmpty()) {
            return ApiResult.fail("验证码类型不能为空");
        }
        String mobile = ApiState.string(request.user(), "mobile");
        request.state().sendSmsCode(mobile, type);
        return ApiResult.ok(maskPhone(mobile), "验证码已发送");
    }

    static String maskPhone(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /**
     * mine / benefit / system = when the user last opened that notice group ("yyyy-MM-dd HH:mm:ss",
     * empty = never). A flag is 1 when the group (groupType 0 mine, 1 benefit, 2 system) has a
     * notice for the user created after that.
     */
    private static ApiResult redPoints(ApiRequest request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("mineFlag", hasNewNotice(request, 0, request.param("mine")) ? 1 : 0);
        answer.addProperty("benefitFlag", hasNewNotice(request, 1, request.param("benefit")) ? 1 : 0);
        answer.addProperty("systemFlag", hasNewNotice(request, 2, request.param("system")) ? 1 : 0);
        return ApiResult.ok(answer);
    }

    private static boolean hasNewNotice(ApiRequest request, int groupType, String readTime) {
        for (JsonElement element : request.state().list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            boolean forUser = !notice.has("userId") || ApiState.intValue(notice, "userId", -1) == request.userId();
            if (forUser && ApiState.intValue(notice, "groupType", -1) == groupType
                    && ApiState.string(notice, "createTime").compareTo(readTime) > 0) {
                return true;
            }
        }
        return false;
    }

    /** One strategy with isFavour (1 when the logged-in user has it among the favourites). */
    private static ApiResult strategy(ApiRequest request) {
        int id = request.intParam("strategyId", -1);
        JsonObject strategy = request.state().findById("strategies", id);
        if (strategy == null) {
            return ApiResult.fail("攻略不存在");
        }
        JsonObject answer = strategy.deepCopy();
        boolean favour = request.user() != null && request.state().favourites(request.userId()).contains(id);
        answer.addProperty("isFavour", favour ? 1 : 0);
        return ApiResult.ok(answer);
    }

    private static ApiResult addFavour(ApiRequest request) {
        int id = request.intParam("strategyId", -1);
        JsonObject strategy = request.state().findById("strategies", id);
        if (strategy == null) {
            return ApiResult.fail("攻略不存在");
        }
        if (request.state().favourites(request.userId()).add(id)) {
            strategy.addProperty("favNum", ApiState.intValue(strategy, "favNum", 0) + 1);
        }
        return ApiResult.ok(null, "收藏成功");
    }

    private static ApiResult deleteFavour(ApiRequest request) {
        int id = request.intParam("strategyId", -1);
        JsonObject strategy = request.state().findById("strategies", id);
        if (strategy == null) {
            return ApiResult.fail("攻略不存在");
        }
        if (request.state().favourites(request.userId()).remove(id)) {
            strategy.addProperty("favNum", Math.max(0, ApiState.intValue(strategy, "favNum", 0) - 1));
        }
        return ApiResult.ok(null, "已取消收藏");
    }
}
