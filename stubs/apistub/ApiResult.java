// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * The answer envelope the app's BaseJson reads: {"code", "rtnInfo", "data", "expandData"}.
 * code 0 = success, 1 = failure (rtnInfo says why), 7 = not logged in (the app's SignInterceptor
 * then opens the login screen and shows the text of "data").
 */
public final class ApiResult {

    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    public static final int NOT_LOGGED_IN = 7;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int code;
    private final String rtnInfo;
    private final Object data;
    private final Object expandData;

    private ApiResult(int code, String rtnInfo, Object data, Object expandData) {
        this.code = code;
        this.rtnInfo = rtnInfo;
        this.data = data;
        this.expandData = expandData;
    }

    public static ApiResult ok(Object data) {
        return new ApiResult(SUCCESS, "操作成功", data, null);
    }

    public static ApiResult ok(Object data, String rtnInfo) {
        return new ApiResult(SUCCESS, rtnInfo, data, null);
    }

    public static ApiResult ok(Object data, String rtnInfo, Object expandData) {
        return new ApiResult(SUCCESS, rtnInfo, data, expandData);
    }

    public static ApiResult fail(String rtnInfo) {
        return new ApiResult(FAIL, rtnInfo, null, null);
    }

    public static ApiResult notLoggedIn() {
        return new ApiResult(NOT_LOGGED_IN, "登录已失效，请重新登录", "登录已失效，请重新登录", null);
    }

    public int getCode() {
        return code;
    }

    public String getRtnInfo() {
        return rtnInfo;
    }

    public String toJson() {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("rtnInfo", rtnInfo);
        envelope.add("data", GSON.toJsonTree(data));
        envelope.add("expandData", GSON.toJsonTree(expandData));
        return GSON.toJson(envelope);
    }
}
