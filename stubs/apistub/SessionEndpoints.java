// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonObject;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;

import java.security.GeneralSecurityException;

/**
 * Login, logout and the user's details (mine/MineApi: /login/do_login, /login/do_logout,
 * /users/get_userinfo).
 */
final class SessionEndpoints {

    private SessionEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.on("/login/do_login", SessionEndpoints::login);
        server.on("/login/do_logout", SessionEndpoints::logout);
        server.onLoggedIn("/users/get_userinfo", request -> ApiResult.ok(request.state().publicUser(request.user())));
    }

    /**
     * mobile, code (SMS code of type app_register, or ""), referKey (invite code, or ""), password
     * (CryptoUtils.encrypt of the password, or ""). With a code: a right code logs in, making the
     * account first when the mobile has none (with the password and inviter given). Without one:
     * the account's password must match. Answers the session token as data.
     */
    private static ApiResult login(ApiRequest request) {
        ApiState state = request.state();
        String mobile = request.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return ApiResult.fail("请输入正确的手机号");
        }
        String password;
        try {
            password = request.param("password").isEmpty() ? "" : CryptoUtils.decrypt(request.param("password"));
        } catch (GeneralSecurityException e) {
            return ApiResult.fail("密码格式错误");
        }
        JsonObject user = state.userByMobile(mobile);
        String code = request.param("code").trim();
        if (!code.isEmpty()) {
            if (!state.checkSmsCode(mobile, "app_register", code)) {
                return ApiResult.fail("验证码错误");
            }
            if (user == null) {
                String referKey = request.param("referKey").trim();
                JsonObject referrer = null;
                if (!referKey.isEmpty()) {
                    referrer = state.userByReferKey(referKey);
                    if (referrer == null) {
                        return ApiResult.fail("邀请码不存在");
                    }
                }
                user = state.createUser(mobile, password, referrer);
            }
        } else if (password.isEmpty()) {
            return ApiResult.fail("请输入验证码或密码");
        } else if (user == null || !password.equals(ApiState.string(user, "password"))) {
            return ApiResult.fail("手机号或密码错误");
        }
        return ApiResult.ok(state.login(user), "登录成功");
    }

    /** Ends the session of the token sent (the app has already forgotten it). */
    private static ApiResult logout(ApiRequest request) {
        request.state().logout(request.param("token"));
        return ApiResult.ok(null, "已退出登录");
    }
}
