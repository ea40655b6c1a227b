// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonObject;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;

import java.security.GeneralSecurityException;

/**
 * The mine part's endpoints (mine/MineApi); their seed data lives under "mine" in api-data.json.
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.onLoggedIn("users/update_referkey", MineEndpoints::updateReferKey);
        server.onLoggedIn("users/update_icon", request -> updateField(request, "icon", "头像修改成功"));
        server.onLoggedIn("users/update_wechat", request -> updateField(request, "wechat", "微信二维码上传成功"));
        server.onLoggedIn("users/update_mobile", MineEndpoints::updateMobile);
        server.onLoggedIn("users/update_password", MineEndpoints::updatePassword);
        server.onLoggedIn("/users/complete_users", MineEndpoints::completeUser);
    }

    /** Sets the user's field (icon or wechat) to the picture address sent under the same name. */
    private static ApiResult updateField(ApiRequest request, String field, String message) {
        String url = request.param(field).trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return ApiResult.fail("图片地址无效");
        }
        request.user().addProperty(field, url);
        return ApiResult.ok(url, message);
    }

    /**
     * idCard (must be the user's), mobile (the new one), vcode (sent to the new mobile as
     * app_update_mobile). The user's mobile changes; the session stays (the app logs out itself).
     */
    private static ApiResult updateMobile(ApiRequest request) {
        JsonObject user = request.user();
        String mobile = request.param("mobile").trim();
        if (!request.param("idCard").trim().equalsIgnoreCase(ApiState.string(user, "idCard")) || ApiState.string(user, "idCard").isEmpty()) {
            return ApiResult.fail("身份证号与实名信息不符");
        }
        if (!mobile.matches("1\\d{10}")) {
            return ApiResult.fail("请输入正确的手机号");
        }
        JsonObject owner = request.state().userByMobile(mobile);
        if (owner != null && owner != user) {
            return ApiResult.fail("该手机号已注册");
        }
        if (!request.state().checkSmsCode(mobile, "app_update_mobile", request.param("vcode").trim())) {
            return ApiResult.fail("验证码错误");
        }
        user.addProperty("mobile", mobile);
        return ApiResult.ok(null, "手机号更换成功");
    }

    /** vcode (sent to the user's mobile as app_update_password), password (CryptoUtils.encrypt). */
    private static ApiResult updatePassword(ApiRequest request) {
        JsonObject user = request.user();
        String password;
        try {
            password = CryptoUtils.decrypt(request.param("password"));
        } catch (GeneralSecurityException | RuntimeException e) {
            return ApiResult.fail("密码格式错误");
        }
        if (password.length() < 6) {
            return ApiResult.fail("密码至少6位");
        }
        if (!request.state().checkSmsCode(ApiState.string(user, "mobile"), "app_update_password", request.param("vcode").trim())) {
            return ApiResult.fail("验证码错误");
        }
        user.addProperty("password", password);
        return ApiResult.ok(null, "密码修改成功");
    }

    /** realName and idCard (15 or 18 characters) identify the user once. */
    private static ApiResult completeUser(ApiRequest request) {
        JsonObject user = request.user();
        String realName = request.param("realName").trim();
        String idCard = request.param("idCard").trim();
        if (!ApiState.string(user, "idCard").isEmpty()) {
            return ApiResult.fail("已完成实名认证");
        }
        if (realName.isEmpty()) {
            return ApiResult.fail("请输入真实姓名");
        }
        if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return ApiResult.fail("身份证号格式错误");
        }
        user.addProperty("realname", realName);
        user.addProperty("idCard", idCard.toUpperCase());
        return ApiResult.ok(null, "认证成功");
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
