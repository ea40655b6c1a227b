// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.commonsdk.util.CryptoUtils;

import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

        server.onLoggedIn("/bankcard/get_card", request -> ApiResult.ok(bankCard(request)));
        server.onLoggedIn("/bankcard/init_auth_card", MineEndpoints::initAuthCard);
        server.onLoggedIn("/bankcard/bankcard_auth", MineEndpoints::bankcardAuth);
        server.on("suggest/get_alltypes", request -> ApiResult.ok(mine(request).getAsJsonArray("suggestTypes")));
        server.onLoggedIn("suggest/save_suggest", MineEndpoints::saveSuggest);
        server.onLoggedIn("suggest/get_list", MineEndpoints::suggestions);
        server.onLoggedIn("/notice/my_notices", MineEndpoints::notices);
        server.onLoggedIn("/notice/read", request -> markNotice(request, "readBy", "已读"));
        server.onLoggedIn("/notice/delete_notice", request -> markNotice(request, "deletedBy", "删除成功"));
        server.onLoggedIn("/notice/read_type", MineEndpoints::readNoticeType);
        server.onLoggedIn("/credit_card_order/list", MineEndpoints::orders);
        server.onLoggedIn("credit_card_order/modify_bdelete", MineEndpoints::moveOrder);
        server.onLoggedIn("redBag/list", request -> ApiResult.ok(page(request, "pageNum", ownRecords(request, "redBags"))));
        server.onLoggedIn("/myfavour/list", MineEndpoints::favourites);

        server.onLoggedIn("/grade/get_gradeinfos", request -> ApiResult.ok(mine(request).getAsJsonArray("grades")));
        server.onLoggedIn("/pay/get_payway", request -> ApiResult.ok(withAbsolute(request, mine(request).getAsJsonArray("payWays"), "icon")));
        server.onLoggedIn("pay/pay_back", MineEndpoints::payBack);
        server.onLoggedIn("/share/service_share", request -> ApiResult.ok(withAbsolute(request,
                matching(mine(request).getAsJsonArray("shareServices"), "serviceType", request.intParam("serviceId", -1)), "url")));
        server.onLoggedIn("/share/service_product", request -> ApiResult.ok(withAbsolute(request, withAbsolute(request,
                matching(mine(request).getAsJsonArray("shareProducts"), "serviceId", request.intParam("serviceId", -1)), "poster"), "logo")));
        server.onLoggedIn("/share/get_share_poster", MineEndpoints::sharePosters);
    }

    /** Copies of the records whose field has the value. */
    private static JsonArray matching(JsonArray records, String field, int value) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : records) {
            if (ApiState.intValue(element.getAsJsonObject(), field, -1) == value) {
                answer.add(element.deepCopy());
            }
        }
        return answer;
    }

    /** Copies of the records with the field's server path made a full address. */
    private static JsonArray withAbsolute(ApiRequest request, JsonArray records, String field) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            record.addProperty(field, request.absoluteUrl(ApiState.string(record, field)));
            answer.add(record);
        }
        return answer;
    }

    /**
     * outOrderSn: confirms a paid promotion order. No payment service takes part here, so no order
     * is ever paid: every order number is answered as unpaid.
     */
    private static ApiResult payBack(ApiRequest request) {
        if (request.param("outOrderSn").trim().isEmpty()) {
            return ApiResult.fail("订单号不能为空");
        }
        return ApiResult.fail("订单未支付");
    }

    /** The invite posters as one comma-joined text of addresses. */
    private static ApiResult sharePosters(ApiRequest request) {
        StringBuilder posters = new StringBuilder();
        for (JsonElement poster : mine(request).getAsJsonArray("sharePosters")) {
            posters.append(posters.length() == 0 ? "" : ",").append(request.absoluteUrl(poster.getAsString()));
        }
        return ApiResult.ok(posters.toString());
    }

    private static JsonObject mine(ApiRequest request) {
        return request.state().object("mine");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The records of a "mine" list that belong to the user (usersId), newest (highest id) first. */
    private static List<JsonObject> ownRecords(ApiRequest request, String listName) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : mine(request).getAsJsonArray(listName)) {
            if (ApiState.intValue(element.getAsJsonObject(), "usersId", -1) == request.userId()) {
                own.add(0, element.getAsJsonObject());
            }
        }
        return own;
    }

    /** One page (pageSize, page number under pageParam, from 1) of the records, as copies. */
    private static JsonArray page(ApiRequest request, String pageParam, List<JsonObject> records) {
        int size = Math.max(1, request.intParam("pageSize", 10));
        int from = (Math.max(1, request.intParam(pageParam, 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(records.size(), from + size); i++) {
            page.add(records.get(i).deepCopy());
        }
        return page;
    }

    private static JsonObject nextIdRecord(ApiRequest request, String listName) {
        JsonArray list = mine(request).getAsJsonArray(listName);
        int id = 0;
        for (JsonElement element : list) {
            id = Math.max(id, ApiState.intValue(element.getAsJsonObject(), "id", 0));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", id + 1);
        list.add(record);
        return record;
    }

    private static JsonObject findIn(ApiRequest request, String listName, int id) {
        for (JsonElement element : mine(request).getAsJsonArray(listName)) {
            if (ApiState.intValue(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's bank card as MyBankInfoBean reads it, or null when none is bound. */
    private static JsonObject bankCard(ApiRequest request) {
        List<JsonObject> cards = ownRecords(request, "bankCards");
        if (cards.isEmpty()) {
            return null;
        }
        JsonObject card = cards.get(0);
        JsonObject bank = findIn(request, "banks", ApiState.intValue(card, "bankId", -1));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", ApiState.intValue(card, "id", 0));
        answer.addProperty("usersId", request.userId());
        answer.addProperty("cardNo", ApiState.string(card, "cardNo"));
        answer.addProperty("holder", ApiState.string(request.user(), "realname"));
        answer.addProperty("idCard", ApiState.string(request.user(), "idCard"));
        answer.addProperty("mobile", ApiState.string(request.user(), "mobile"));
        answer.addProperty("bankName", ApiState.string(bank, "name"));
        answer.addProperty("abbr", ApiState.string(bank, "abbr"));
        answer.addProperty("bankLogo", request.absoluteUrl(ApiState.string(bank, "logo")));
        answer.addProperty("backGround", request.absoluteUrl(ApiState.string(bank, "bgImage")));
        answer.addProperty("bgColor", ApiState.string(bank, "bgColor"));
        return answer;
    }

    /** The identified user's name and mobile and the banks a card may be bound at. */
    private static ApiResult initAuthCard(ApiRequest request) {
        JsonObject user = request.user();
        if (ApiState.string(user, "idCard").isEmpty()) {
            return ApiResult.fail("请先完成实名认证");
        }
        JsonObject answer = new JsonObject();
        answer.add("users", request.state().publicUser(user));
        JsonArray banks = new JsonArray();
        for (JsonElement element : mine(request).getAsJsonArray("banks")) {
            JsonObject bank = element.getAsJsonObject().deepCopy();
            bank.addProperty("logo", request.absoluteUrl(ApiState.string(bank, "logo")));
            bank.addProperty("bgImage", request.absoluteUrl(ApiState.string(bank, "bgImage")));
            banks.add(bank);
        }
        answer.add("bankList", banks);
        return ApiResult.ok(answer);
    }

    /** hasCard (true: replace the bound card), cardNo, bankId, captcha (sent as bandingBankCard). */
    private static ApiResult bankcardAuth(ApiRequest request) {
        String cardNo = request.param("cardNo").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            return ApiResult.fail("请输入正确的银行卡号");
        }
        if (findIn(request, "banks", request.intParam("bankId", -1)) == null) {
            return ApiResult.fail("请选择开户银行");
        }
        List<JsonObject> cards = ownRecords(request, "bankCards");
        boolean change = Boolean.parseBoolean(request.param("hasCard"));
        if (change == cards.isEmpty()) {
            return ApiResult.fail(change ? "尚未绑定银行卡" : "已绑定银行卡");
        }
        if (!request.state().checkSmsCode(ApiState.string(request.user(), "mobile"), "bandingBankCard", request.param("captcha").trim())) {
            return ApiResult.fail("验证码错误");
        }
        JsonObject card = change ? cards.get(0) : nextIdRecord(request, "bankCards");
        card.addProperty("usersId", request.userId());
        card.addProperty("bankId", request.intParam("bankId", -1));
        card.addProperty("cardNo", cardNo);
        return ApiResult.ok(null, change ? "银行卡更换成功" : "银行卡绑定成功");
    }

    /** suggestTypeId, cardOrderSn, content, picture (comma-joined picture addresses). */
    private static ApiResult saveSuggest(ApiRequest request) {
        JsonObject type = null;
        for (JsonElement element : mine(request).getAsJsonArray("suggestTypes")) {
            if (ApiState.intValue(element.getAsJsonObject(), "id", -1) == request.intParam("suggestTypeId", -1)) {
                type = element.getAsJsonObject();
            }
        }
        String content = request.param("content").trim();
        if (type == null) {
            return ApiResult.fail("请选择反馈类型");
        }
        if (content.isEmpty()) {
            return ApiResult.fail("请输入反馈内容");
        }
        JsonObject suggestion = nextIdRecord(request, "suggestions");
        suggestion.addProperty("usersId", request.userId());
        suggestion.addProperty("suggestTypeId", ApiState.intValue(type, "id", 0));
        suggestion.addProperty("content", content);
        suggestion.addProperty("picture", request.param("picture"));
        suggestion.addProperty("cardOrderSn", request.param("cardOrderSn"));
        suggestion.addProperty("createTime", now());
        suggestion.addProperty("reply", "");
        return ApiResult.ok(null, "提交成功");
    }

    /** The user's feedback, newest first, with the type name (pageNum, pageSize). */
    private static ApiResult suggestions(ApiRequest request) {
        JsonArray page = page(request, "pageNum", ownRecords(request, "suggestions"));
        for (JsonElement element : page) {
            JsonObject suggestion = element.getAsJsonObject();
            for (JsonElement type : mine(request).getAsJsonArray("suggestTypes")) {
                if (ApiState.intValue(type.getAsJsonObject(), "id", -1) == ApiState.intValue(suggestion, "suggestTypeId", -2)) {
                    suggestion.addProperty("typeName", ApiState.string(type.getAsJsonObject(), "name"));
                }
            }
            suggestion.addProperty("usersRealname", ApiState.string(request.user(), "realname"));
            suggestion.addProperty("mobile", ApiState.string(request.user(), "mobile"));
        }
        return ApiResult.ok(page);
    }

    private static boolean markedFor(JsonObject notice, String mark, int userId) {
        if (notice.has(mark)) {
            for (JsonElement id : notice.getAsJsonArray(mark)) {
                if (id.getAsInt() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The notices of the group for the user (their own and everyone's), not deleted, newest first. */
    private static List<JsonObject> userNotices(ApiRequest request, int groupType) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : request.state().list("notices")) {
            JsonObject notice = element.getAsJsonObject();
            boolean forUser = !notice.has("userId") || ApiState.intValue(notice, "userId", -1) == request.userId();
            if (forUser && ApiState.intValue(notice, "groupType", -1) == groupType && !markedFor(notice, "deletedBy", request.userId())) {
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> ApiState.string(b, "createTime").compareTo(ApiState.string(a, "createTime")));
        return notices;
    }

    /** groupType, pageNo, pageSize: NoticeListBean rows with the user's read status (1 = read). */
    private static ApiResult notices(ApiRequest request) {
        JsonArray page = page(request, "pageNo", userNotices(request, request.intParam("groupType", -1)));
        for (JsonElement element : page) {
            JsonObject notice = element.getAsJsonObject();
            notice.addProperty("detail", ApiState.string(notice, "content"));
            notice.addProperty("status", markedFor(notice, "readBy", request.userId()) ? 1 : 0);
            notice.addProperty("type", ApiState.intValue(notice, "type", 3));
            notice.remove("readBy");
            notice.remove("deletedBy");
        }
        return ApiResult.ok(page);
    }

    /** noticeId: marks the notice read / deleted for the user. */
    private static ApiResult markNotice(ApiRequest request, String mark, String message) {
        JsonObject notice = request.state().findById("notices", request.intParam("noticeId", -1));
        boolean forUser = notice != null && (!notice.has("userId") || ApiState.intValue(notice, "userId", -1) == request.userId());
        if (!forUser) {
            return ApiResult.fail("消息不存在");
        }
        if (!markedFor(notice, mark, request.userId())) {
            if (!notice.has(mark)) {
                notice.add(mark, new JsonArray());
            }
            notice.getAsJsonArray(mark).add(request.userId());
        }
        return ApiResult.ok(null, message);
    }

    /** groupType: marks every notice of the group read for the user. */
    private static ApiResult readNoticeType(ApiRequest request) {
        for (JsonObject notice : userNotices(request, request.intParam("groupType", -1))) {
            if (!markedFor(notice, "readBy", request.userId())) {
                if (!notice.has("readBy")) {
                    notice.add("readBy", new JsonArray());
                }
                notice.getAsJsonArray("readBy").add(request.userId());
            }
        }
        return ApiResult.ok(null, "已全部标为已读");
    }

    /**
     * status (absent: all; 0 submitted, 1 approved, 2 failed; 5 the bin), keyword (card name,
     * applicant, mobile or order number), pageNo, pageSize. expandData.total counts all matches.
     */
    private static ApiResult orders(ApiRequest request) {
        int status = request.intParam("status", -1);
        String keyword = request.param("keyword").trim();
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject order : ownRecords(request, "orders")) {
            boolean deleted = ApiState.intValue(order, "bDelete", 0) == 1;
            boolean statusMatches = status == 5 ? deleted : !deleted && (status == -1 || ApiState.intValue(order, "status", -1) == status);
            boolean keywordMatches = keyword.isEmpty() || ApiState.string(order, "creditCardName").contains(keyword)
                    || ApiState.string(order, "realname").contains(keyword) || ApiState.string(order, "mobile").contains(keyword)
                    || ApiState.string(order, "sn").contains(keyword);
            if (statusMatches && keywordMatches) {
                matches.add(order);
            }
        }
        JsonArray page = page(request, "pageNo", matches);
        for (JsonElement element : page) {
            element.getAsJsonObject().addProperty("logo", request.absoluteUrl(ApiState.string(element.getAsJsonObject(), "logo")));
        }
        JsonObject expand = new JsonObject();
        expand.addProperty("total", matches.size());
        return ApiResult.ok(page, "", expand);
    }

    /** creditCardOrderId, bDelete (1 moves the order to the bin, 0 restores it). */
    private static ApiResult moveOrder(ApiRequest request) {
        JsonObject order = findIn(request, "orders", request.intParam("creditCardOrderId", -1));
        int delete = request.intParam("bDelete", -1);
        if (order == null || ApiState.intValue(order, "usersId", -1) != request.userId()) {
            return ApiResult.fail("订单不存在");
        }
        if (delete != 0 && delete != 1) {
            return ApiResult.fail("参数错误");
        }
        order.addProperty("bDelete", delete);
        return ApiResult.ok(null, delete == 1 ? "已移入回收站" : "订单已恢复");
    }

    /** The strategies among the user's favourites, as CollectBean rows. */
    private static ApiResult favourites(ApiRequest request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : request.state().list("strategies")) {
            JsonObject strategy = element.getAsJsonObject();
            if (request.state().favourites(request.userId()).contains(ApiState.intValue(strategy, "id", -1))) {
                JsonObject row = strategy.deepCopy();
                row.addProperty("image", request.absoluteUrl(ApiState.string(strategy, "image")));
                row.addProperty("isFavour", true);
                answer.add(row);
            }
        }
        return ApiResult.ok(answer);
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
