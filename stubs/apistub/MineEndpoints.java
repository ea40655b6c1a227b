// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonObject;

/**
 * The mine part's endpoints (mine/MineApi); their seed data lives under "mine" in api-data.json.
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.onLoggedIn("users/update_referkey", MineEndpoints::updateReferKey);
    }

    /**
     * referKey = the invite code of the new inviter. Only a user still on the platform's default
     * inviter (firstRefer) may set one, and not their own.
     */
    private static ApiResult updateReferKey(ApiRequest request) {
        JsonObject user = request.user();
        String referKey = request.param("referKey").trim();
        if (!user.get("firstRefer").getAsBoolean()) {
            return ApiResult.fail("已绑定邀请人，不能修改");
        }
        JsonObject referrer = request.state().userByReferKey(referKey);
        if (referrer == null) {
            return ApiResult.fail("邀请码不存在");
        }
        if (referrer == user) {
            return ApiResult.fail("不能填写自己的邀请码");
        }
        String name = ApiState.string(referrer, "realname");
        user.addProperty("referName", name.isEmpty() ? ApiState.string(referrer, "mobile") : name);
        user.addProperty("referMobile", ApiState.string(referrer, "mobile"));
        user.addProperty("firstRefer", false);
        return ApiResult.ok(null, "修改成功");
    }
}
