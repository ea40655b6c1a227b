// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The creditcard part's endpoints; their seed data lives under "creditcard" in api-data.json:
 * banks (a bank's credit card line: id = creditCardId, creditBankId = the bank), cardTypes
 * (creditCardId), banners (type = screen position), myCards (userId).
 */
final class CreditCardEndpoints {

    private CreditCardEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.on("advertise/get_advertise", CreditCardEndpoints::advertise);
        server.on("/credit_card/get_hot_card_list", CreditCardEndpoints::hotCardList);
        server.onLoggedIn("/myCreditCard/get_repayment_notice", CreditCardEndpoints::repaymentNotice);
        server.on("credit_card/list", CreditCardEndpoints::creditCardList);
        server.on("credit_card/get_creditCardType_list", CreditCardEndpoints::cardTypesOfCard);
        server.on("credit_card/get_cardType_details", CreditCardEndpoints::cardTypeDetails);
        server.on("credit_card/get_details", CreditCardEndpoints::creditCardDetails);
        server.on("/credit_card/get_credit_list", CreditCardEndpoints::cardTypesOfBank);
        server.on("/credit_card/get_bank_list", CreditCardEndpoints::bankList);
        server.onLoggedIn("/credit_card_order/create", CreditCardEndpoints::createOrder);
        server.onLoggedIn("/agency/get_list", CreditCardEndpoints::agencies);
        server.onLoggedIn("/agency/add", CreditCardEndpoints::addAgency);
        server.onLoggedIn("/agency/add_check", request -> ApiResult.ok(null));
        server.onLoggedIn("/agency/del_by_ids", CreditCardEndpoints::deleteAgencies);
        server.on("credit_bank/query_list", CreditCardEndpoints::progressBanks);
        server.onLoggedIn("/myCreditCard/get_my_creditcard", CreditCardEndpoints::myCards);
        server.onLoggedIn("/myCreditCard/get_byid", CreditCardEndpoints::myCard);
        server.onLoggedIn("/myCreditCard/modify_my_creditcard", CreditCardEndpoints::modifyMyCard);
        server.onLoggedIn("/myCreditCard/del_my_creditcard", CreditCardEndpoints::deleteMyCard);
        server.onLoggedIn("/myCreditCard/add_myCreditCard", CreditCardEndpoints::addMyCard);
        server.on("/bonus_points/list", CreditCardEndpoints::bonusPointsList);
        server.on("/bonus_points/details", CreditCardEndpoints::bonusPointsDetails);
        server.on("bonus_points/instructions", CreditCardEndpoints::goodsInstructions);
        server.onLoggedIn("/bonus_points_order/checkTime", CreditCardEndpoints::checkExchangeTime);
        server.onLoggedIn("/bonus_points_order/create", CreditCardEndpoints::createBonusOrder);
        server.on("strategy/get_strategies", CreditCardEndpoints::information);
    }

    static JsonArray section(ApiRequest request, String name) {
        return request.state().object("creditcard").getAsJsonArray(name);
    }

    static JsonObject find(ApiRequest request, String name, int id) {
        for (JsonElement element : section(request, name)) {
            if (ApiState.intValue(element.getAsJsonObject(), "id", -1) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The banners whose type is the requested position (1 home, 2 applicant, 3 progress, 4 points). */
    private static ApiResult advertise(ApiRequest request) {
        int type = request.intParam("type", -1);
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (ApiState.intValue(banner, "type", -1) == type) {
                JsonObject copy = banner.deepCopy();
                copy.addProperty("image", request.absoluteUrl(ApiState.string(banner, "image")));
                answer.add(copy);
            }
        }
        return ApiResult.ok(answer);
    }

    /** A card type as the lists show it: absolute logo and its bank's name. */
    static JsonObject cardType(ApiRequest request, JsonObject type) {
        JsonObject copy = type.deepCopy();
        copy.addProperty("logo", request.absoluteUrl(ApiState.string(type, "logo")));
        JsonObject bank = find(request, "banks", ApiState.intValue(type, "creditCardId", -1));
        copy.addProperty("bankName", bank == null ? "" : ApiState.string(bank, "creditBankName"));
        return copy;
    }

    /** Page pageNum (from 1) of pageSize of the shown hot card types. */
    private static ApiResult hotCardList(ApiRequest request) {
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 10);
        if (pageNum < 1 || pageSize < 1) {
            return ApiResult.fail("分页参数错误");
        }
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement element : section(request, "cardTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (ApiState.intValue(type, "isHot", 0) == 1 && ApiState.intValue(type, "isShow", 0) == 1) {
                hot.add(type);
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(hot.size(), pageNum * pageSize); i++) {
            answer.add(cardType(request, hot.get(i)));
        }
        return ApiResult.ok(answer);
    }

    /** Days from today to the next repayment day of the month (today counts as 0). */
    static int daysToRepayment(int repaymentDate, LocalDate today) {
        LocalDate next = today.withDayOfMonth(Math.min(repaymentDate, today.lengthOfMonth()));
        if (next.isBefore(today)) {
            LocalDate month = today.plusMonths(1);
            next = month.withDayOfMonth(Math.min(repaymentDate, month.lengthOfMonth()));
        }
        return (int) (next.toEpochDay() - today.toEpochDay());
    }

    /** One line per card of the user with reminders on, soonest repayment first. */
    private static ApiResult repaymentNotice(ApiRequest request) {
        LocalDate today = LocalDate.now();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement element : section(request, "myCards")) {
            JsonObject card = element.getAsJsonObject();
            if (ApiState.intValue(card, "userId", -1) == request.userId() && ApiState.intValue(card, "isNotice", 0) == 1) {
                cards.add(card);
            }
        }
        cards.sort((a, b) -> Integer.compare(daysToRepayment(ApiState.intValue(a, "repaymentDate", 1), today),
                daysToRepayment(ApiState.intValue(b, "repaymentDate", 1), today)));
        JsonArray answer = new JsonArray();
        for (JsonObject card : cards) {
            String cardNo = ApiState.string(card, "cardNo");
            String tail = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
            int days = daysToRepayment(ApiState.intValue(card, "repaymentDate", 1), today);
            answer.add(new JsonPrimitive(ApiState.string(card, "bankName") + "(" + tail + ") "
                    + (days == 0 ? "今天是还款日" : "距离还款日还有" + days + "天")));
        }
        return ApiResult.ok(answer);
    }

    /** A bank's card line as the lists show it: absolute logo, watermark and posters. */
    static JsonObject creditCard(ApiRequest request, JsonObject bank) {
        JsonObject copy = bank.deepCopy();
        copy.addProperty("logo", request.absoluteUrl(ApiState.string(bank, "logo")));
        copy.addProperty("watermark", request.absoluteUrl(ApiState.string(bank, "watermark")));
        List<String> posters = new ArrayList<>();
        for (String poster : ApiState.string(bank, "poster").split(",")) {
            if (!poster.trim().isEmpty()) {
                posters.add(request.absoluteUrl(poster.trim()));
            }
        }
        copy.addProperty("poster", String.join(",", posters));
        return copy;
    }

    /** The card lines on show (isShow 1). */
    private static ApiResult creditCardList(ApiRequest request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "banks")) {
            if (ApiState.intValue(element.getAsJsonObject(), "isShow", 0) == 1) {
                answer.add(creditCard(request, element.getAsJsonObject()));
            }
        }
        return ApiResult.ok(answer);
    }

    /** The shown card types of one card line. */
    private static ApiResult cardTypesOfCard(ApiRequest request) {
        int creditCardId = request.intParam("creditCardId", -1);
        if (find(request, "banks", creditCardId) == null) {
            return ApiResult.fail("信用卡不存在");
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "cardTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (ApiState.intValue(type, "creditCardId", -1) == creditCardId && ApiState.intValue(type, "isShow", 0) == 1) {
                answer.add(cardType(request, type));
            }
        }
        return ApiResult.ok(answer);
    }

    /** One card type with its bank; isShow tells the app whether it is still offered. */
    private static ApiResult cardTypeDetails(ApiRequest request) {
        JsonObject type = find(request, "cardTypes", request.intParam("cardTypeId", -1));
        if (type == null) {
            return ApiResult.fail("卡片不存在");
        }
        JsonObject answer = cardType(request, type);
        answer.addProperty("detailPic", request.absoluteUrl(ApiState.string(type, "detailPic")));
        answer.addProperty("instructions", request.absoluteUrl(ApiState.string(type, "instructions")));
        return ApiResult.ok(answer);
    }

    /** One card line with its posters; bankIsShow and isShow tell whether it is still offered. */
    private static ApiResult creditCardDetails(ApiRequest request) {
        JsonObject bank = find(request, "banks", request.intParam("creditCardId", -1));
        if (bank == null) {
            return ApiResult.fail("信用卡不存在");
        }
        JsonObject answer = creditCard(request, bank);
        answer.addProperty("name", ApiState.string(bank, "creditCardName"));
        return ApiResult.ok(answer);
    }

    /** The shown card types of one bank (bankId = creditBankId), or of all banks without one. */
    private static ApiResult cardTypesOfBank(ApiRequest request) {
        String bankId = request.param("bankId");
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "cardTypes")) {
            JsonObject type = element.getAsJsonObject();
            JsonObject bank = find(request, "banks", ApiState.intValue(type, "creditCardId", -1));
            boolean ofBank = bankId.isEmpty() || (bank != null && bankId.equals(String.valueOf(ApiState.intValue(bank, "creditBankId", -1))));
            if (ofBank && ApiState.intValue(type, "isShow", 0) == 1) {
                answer.add(cardType(request, type));
            }
        }
        return ApiResult.ok(answer);
    }

    /** The banks (id = creditBankId) that have a card line on show. */
    private static ApiResult bankList(ApiRequest request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "banks")) {
            JsonObject bank = element.getAsJsonObject();
            if (ApiState.intValue(bank, "isShow", 0) == 1) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", ApiState.intValue(bank, "creditBankId", -1));
                entry.addProperty("creditBankName", ApiState.string(bank, "creditBankName"));
                answer.add(entry);
            }
        }
        return ApiResult.ok(answer);
    }

    /** The next free id of a list (largest id + 1). */
    static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement element : list) {
            max = Math.max(max, ApiState.intValue(element.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** A list of another part's section (created empty when missing). */
    static JsonArray sharedList(ApiRequest request, String part, String name) {
        JsonObject section = request.state().object(part);
        if (!section.has(name)) {
            section.add(name, new JsonArray());
        }
        return section.getAsJsonArray(name);
    }

    static JsonObject own(ApiRequest request, String name, int id, String userField) {
        JsonObject record = find(request, name, id);
        return record != null && ApiState.intValue(record, userField, -1) == request.userId() ? record : null;
    }

    static String blur(String text, int head, int tail) {
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder stars = new StringBuilder();
        for (int i = head; i < text.length() - tail; i++) {
            stars.append('*');
        }
        return text.substring(0, head) + stars + text.substring(text.length() - tail);
    }

    /**
     * A card application, shown in the user's orders (mine "orders"): for an agency person
     * (agencyInfoId), for a named applicant (realname, user not identified), or for the identified
     * user himself.
     */
    private static ApiResult createOrder(ApiRequest request) {
        JsonObject card = find(request, "banks", request.intParam("creditCardId", -1));
        if (card == null || ApiState.intValue(card, "isShow", 0) != 1) {
            return ApiResult.fail("信用卡不存在");
        }
        JsonObject user = request.user();
        String realname;
        String mobile;
        int agencyId = request.intParam("agencyInfoId", -1);
        if (agencyId != -1) {
            JsonObject agency = own(request, "agencies", agencyId, "usersId");
            if (agency == null) {
                return ApiResult.fail("办卡人不存在");
            }
            realname = ApiState.string(agency, "realname");
            mobile = ApiState.string(agency, "mobile");
        } else if (!request.param("realname").trim().isEmpty()) {
            realname = request.param("realname").trim();
            mobile = ApiState.string(user, "mobile");
        } else if (!ApiState.string(user, "idCard").isEmpty()) {
            realname = ApiState.string(user, "realname");
            mobile = ApiState.string(user, "mobile");
        } else {
            return ApiResult.fail("请先完成实名认证");
        }
        JsonArray orders = sharedList(request, "mine", "orders");
        JsonObject order = new JsonObject();
        int id = nextId(orders);
        LocalDateTime now = LocalDateTime.now();
        order.addProperty("id", id);
        order.addProperty("usersId", request.userId());
        order.addProperty("sn", "CC" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", id));
        order.addProperty("creditCardId", ApiState.intValue(card, "id", -1));
        order.addProperty("creditCardName", ApiState.string(card, "creditCardName"));
        order.addProperty("logo", ApiState.string(card, "logo"));
        order.addProperty("realname", realname);
        order.addProperty("mobile", mobile);
        order.addProperty("applyTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("status", 0);
        order.addProperty("allotUsersFee", card.get("allotFee").getAsDouble());
        order.addProperty("bDelete", 0);
        orders.add(order);
        return ApiResult.ok(id);
    }

    static JsonObject agencyView(JsonObject agency) {
        JsonObject copy = agency.deepCopy();
        copy.addProperty("mobileBlur", blur(ApiState.string(agency, "mobile"), 3, 4));
        copy.addProperty("idCardBlur", blur(ApiState.string(agency, "idCard"), 4, 4));
        return copy;
    }

    /** The user's agency persons whose name or mobile holds the keyword. */
    private static ApiResult agencies(ApiRequest request) {
        String keyword = request.param("keyword").trim();
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "agencies")) {
            JsonObject agency = element.getAsJsonObject();
            if (ApiState.intValue(agency, "usersId", -1) == request.userId() && (keyword.isEmpty()
                    || ApiState.string(agency, "realname").contains(keyword) || ApiState.string(agency, "mobile").contains(keyword))) {
                answer.add(agencyView(agency));
            }
        }
        return ApiResult.ok(answer);
    }

    /** Adds an agency person whose mobile got the "app_agency" code; answers the new id. */
    private static ApiResult addAgency(ApiRequest request) {
        String mobile = request.param("mobile").trim();
        String realname = request.param("realname").trim();
        if (!mobile.matches("1\\d{10}")) {
            return ApiResult.fail("请输入正确的手机号");
        }
        if (realname.isEmpty()) {
            return ApiResult.fail("请输入姓名");
        }
        if (!request.state().checkSmsCode(mobile, "app_agency", request.param("vcode").trim())) {
            return ApiResult.fail("验证码错误");
        }
        JsonArray agencies = section(request, "agencies");
        for (JsonElement element : agencies) {
            JsonObject agency = element.getAsJsonObject();
            if (ApiState.intValue(agency, "usersId", -1) == request.userId() && mobile.equals(ApiState.string(agency, "mobile"))) {
                return ApiResult.fail("该办卡人已存在");
            }
        }
        JsonObject agency = new JsonObject();
        int id = nextId(agencies);
        agency.addProperty("id", id);
        agency.addProperty("usersId", request.userId());
        agency.addProperty("realname", realname);
        agency.addProperty("mobile", mobile);
        agency.addProperty("idCard", "");
        agencies.add(agency);
        return ApiResult.ok(id);
    }

    /** Deletes the user's agency persons named in agencyIds ("1,2"). */
    private static ApiResult deleteAgencies(ApiRequest request) {
        List<JsonObject> doomed = new ArrayList<>();
        for (String id : request.param("agencyIds").split(",")) {
            JsonObject agency = id.trim().matches("\\d+") ? own(request, "agencies", Integer.parseInt(id.trim()), "usersId") : null;
            if (agency == null) {
                return ApiResult.fail("办卡人不存在");
            }
            doomed.add(agency);
        }
        for (JsonObject agency : doomed) {
            section(request, "agencies").remove(agency);
        }
        return ApiResult.ok(null, "删除成功");
    }

    /** The banks whose application progress can be queried, with their query page. */
    private static ApiResult progressBanks(ApiRequest request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "banks")) {
            JsonObject bank = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("bankName", ApiState.string(bank, "creditBankName"));
            entry.addProperty("cardQueryUrl", ApiState.string(bank, "cardQueryUrl"));
            entry.addProperty("logo", request.absoluteUrl(ApiState.string(bank, "logo")));
            answer.add(entry);
        }
        return ApiResult.ok(answer);
    }

    /** The user's own cards, soonest repayment first, with the days left (noticeDate). */
    private static ApiResult myCards(ApiRequest request) {
        LocalDate today = LocalDate.now();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement element : section(request, "myCards")) {
            if (ApiState.intValue(element.getAsJsonObject(), "userId", -1) == request.userId()) {
                cards.add(element.getAsJsonObject());
            }
        }
        cards.sort((a, b) -> Integer.compare(daysToRepayment(ApiState.intValue(a, "repaymentDate", 1), today),
                daysToRepayment(ApiState.intValue(b, "repaymentDate", 1), today)));
        JsonArray answer = new JsonArray();
        for (JsonObject card : cards) {
            JsonObject entry = new JsonObject();
            String cardNo = ApiState.string(card, "cardNo");
            entry.addProperty("id", ApiState.intValue(card, "id", -1));
            entry.addProperty("bankName", ApiState.string(card, "bankName"));
            entry.addProperty("bankLogo", request.absoluteUrl(ApiState.string(card, "bankLogo")));
            entry.addProperty("bankBg", request.absoluteUrl(ApiState.string(card, "bankBg")));
            entry.addProperty("bankBgColor", ApiState.string(card, "bankBgColor"));
            entry.addProperty("card", cardNo.substring(Math.max(0, cardNo.length() - 4)));
            entry.addProperty("remark", ApiState.string(card, "remark"));
            entry.addProperty("noticeDate", daysToRepayment(ApiState.intValue(card, "repaymentDate", 1), today));
            entry.addProperty("billDate", "每月" + ApiState.intValue(card, "billDate", 1) + "日");
            entry.addProperty("repaymentDate", "每月" + ApiState.intValue(card, "repaymentDate", 1) + "日");
            answer.add(entry);
        }
        return ApiResult.ok(answer);
    }

    private static ApiResult myCard(ApiRequest request) {
        JsonObject card = own(request, "myCards", request.intParam("cardId", -1), "userId");
        if (card == null) {
            return ApiResult.fail("信用卡不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("bankName", ApiState.string(card, "bankName"));
        answer.addProperty("cardBlur", blur(ApiState.string(card, "cardNo"), 4, 4));
        answer.addProperty("isNotice", ApiState.intValue(card, "isNotice", 0));
        answer.addProperty("billDate", ApiState.intValue(card, "billDate", 1));
        answer.addProperty("repaymentDate", ApiState.intValue(card, "repaymentDate", 1));
        answer.addProperty("remark", ApiState.string(card, "remark"));
        return ApiResult.ok(answer);
    }

    private static String checkDays(ApiRequest request) {
        int bill = request.intParam("billDate", 0);
        int repay = request.intParam("repaymentDate", 0);
        return bill < 1 || bill > 31 || repay < 1 || repay > 31 ? "请选择账单日和还款日" : null;
    }

    private static ApiResult modifyMyCard(ApiRequest request) {
        JsonObject card = own(request, "myCards", request.intParam("cardId", -1), "userId");
        if (card == null) {
            return ApiResult.fail("信用卡不存在");
        }
        String wrong = checkDays(request);
        if (wrong != null) {
            return ApiResult.fail(wrong);
        }
        card.addProperty("remark", request.param("remark"));
        card.addProperty("isNotice", request.intParam("isNotice", 0) == 1 ? 1 : 0);
        card.addProperty("billDate", request.intParam("billDate", 1));
        card.addProperty("repaymentDate", request.intParam("repaymentDate", 1));
        return ApiResult.ok(null, "修改成功");
    }

    private static ApiResult deleteMyCard(ApiRequest request) {
        JsonObject card = own(request, "myCards", request.intParam("cardId", -1), "userId");
        if (card == null) {
            return ApiResult.fail("信用卡不存在");
        }
        section(request, "myCards").remove(card);
        return ApiResult.ok(null, "删除成功");
    }

    /** Adds a card of a bank of the bank list (mine "banks", as /bankcard/init_auth_card gives it). */
    private static ApiResult addMyCard(ApiRequest request) {
        String cardNo = request.param("card").replace(" ", "");
        if (!cardNo.matches("\\d{12,19}")) {
            return ApiResult.fail("请输入正确的卡号");
        }
        JsonObject bank = null;
        for (JsonElement element : sharedList(request, "mine", "banks")) {
            if (ApiState.intValue(element.getAsJsonObject(), "id", -1) == request.intParam("bankId", -1)) {
                bank = element.getAsJsonObject();
            }
        }
        if (bank == null) {
            return ApiResult.fail("请选择银行");
        }
        String wrong = checkDays(request);
        if (wrong != null) {
            return ApiResult.fail(wrong);
        }
        JsonArray cards = section(request, "myCards");
        JsonObject card = new JsonObject();
        card.addProperty("id", nextId(cards));
        card.addProperty("userId", request.userId());
        card.addProperty("creditBankId", ApiState.intValue(bank, "id", -1));
        card.addProperty("bankName", ApiState.string(bank, "name"));
        card.addProperty("bankLogo", ApiState.string(bank, "logo"));
        card.addProperty("bankBg", ApiState.string(bank, "bgImage"));
        card.addProperty("bankBgColor", ApiState.string(bank, "bgColor"));
        card.addProperty("cardNo", cardNo);
        card.addProperty("remark", request.param("remark"));
        card.addProperty("isNotice", request.intParam("isNotice", 0) == 1 ? 1 : 0);
        card.addProperty("billDate", request.intParam("billDate", 1));
        card.addProperty("repaymentDate", request.intParam("repaymentDate", 1));
        cards.add(card);
        return ApiResult.ok(null, "添加成功");
    }

    private static ApiResult bonusPointsList(ApiRequest request) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : section(request, "bonusPoints")) {
            JsonObject points = element.getAsJsonObject().deepCopy();
            points.remove("goods");
            points.remove("queryInfo");
            points.addProperty("logo", request.absoluteUrl(ApiState.string(points, "logo")));
            answer.add(points);
        }
        return ApiResult.ok(answer);
    }

    static JsonObject goods(ApiRequest request, int goodsId) {
        for (JsonElement element : section(request, "bonusPoints")) {
            for (JsonElement goods : element.getAsJsonObject().getAsJsonArray("goods")) {
                if (ApiState.intValue(goods.getAsJsonObject(), "id", -1) == goodsId) {
                    return goods.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** How to query the bank's points and the goods they buy (an image example as a URL). */
    private static ApiResult bonusPointsDetails(ApiRequest request) {
        JsonObject points = find(request, "bonusPoints", request.intParam("bonusPointsId", -1));
        if (points == null) {
            return ApiResult.fail("积分产品不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("queryInfo", ApiState.string(points, "queryInfo"));
        JsonArray goodsList = new JsonArray();
        for (JsonElement element : points.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject().deepCopy();
            goods.remove("instructions");
            if (ApiState.intValue(goods, "exchangeType", 0) == 0) {
                goods.addProperty("example", request.absoluteUrl(ApiState.string(goods, "example")));
            }
            goodsList.add(goods);
        }
        answer.add("goodsList", goodsList);
        return ApiResult.ok(answer);
    }

    private static ApiResult goodsInstructions(ApiRequest request) {
        JsonObject goods = goods(request, request.intParam("goodsId", -1));
        if (goods == null) {
            return ApiResult.fail("商品不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("instructions", ApiState.string(goods, "instructions"));
        return ApiResult.ok(answer);
    }

    /** isChange 1 when the goods can be exchanged at this hour (openHour <= hour < closeHour). */
    private static ApiResult checkExchangeTime(ApiRequest request) {
        JsonObject goods = goods(request, request.intParam("goodsId", -1));
        if (goods == null) {
            return ApiResult.fail("商品不存在");
        }
        int hour = LocalDateTime.now().getHour();
        boolean open = hour >= ApiState.intValue(goods, "openHour", 0) && hour < ApiState.intValue(goods, "closeHour", 24);
        JsonObject answer = new JsonObject();
        answer.addProperty("isChange", open ? 1 : 0);
        return ApiResult.ok(answer, open ? "" : "当前时间段不可兑换");
    }

    /** An exchange order with the proof (image URL or the bank's SMS text), within the goods' limit per user and day. */
    private static ApiResult createBonusOrder(ApiRequest request) {
        int goodsId = request.intParam("goodsId", -1);
        JsonObject goods = goods(request, goodsId);
        if (goods == null) {
            return ApiResult.fail("商品不存在");
        }
        String changeInfo = request.param("changeInfo").trim();
        if (changeInfo.isEmpty()) {
            return ApiResult.fail("请上传兑换凭证");
        }
        JsonArray orders = sharedList(request, "creditcard", "bonusOrders");
        String today = LocalDate.now().toString();
        int count = 0;
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (ApiState.intValue(order, "usersId", -1) == request.userId() && ApiState.intValue(order, "goodsId", -1) == goodsId
                    && ApiState.string(order, "createDate").equals(today)) {
                count++;
            }
        }
        if (count >= ApiState.intValue(goods, "limit", 1)) {
            return ApiResult.fail("已达兑换上限");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        order.addProperty("usersId", request.userId());
        order.addProperty("goodsId", goodsId);
        order.addProperty("changeInfo", changeInfo);
        order.addProperty("userFee", goods.get("userFee").getAsDouble());
        order.addProperty("createDate", today);
        orders.add(order);
        return ApiResult.ok(null, "提交成功");
    }

    /** Page pageNo of pageSize of the articles of a type: the strategies and this part's information. */
    private static ApiResult information(ApiRequest request) {
        int type = request.intParam("type", -1);
        int pageNo = request.intParam("pageNo", 1);
        int pageSize = request.intParam("pageSize", 10);
        List<JsonObject> matches = new ArrayList<>();
        JsonArray all = new JsonArray();
        all.addAll(request.state().list("strategies"));
        all.addAll(section(request, "information"));
        for (JsonElement element : all) {
            if (ApiState.intValue(element.getAsJsonObject(), "type", -1) == type) {
                matches.add(element.getAsJsonObject());
            }
        }
        JsonArray answer = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < Math.min(matches.size(), pageNo * pageSize); i++) {
            JsonObject copy = matches.get(i).deepCopy();
            copy.addProperty("image", ApiState.string(copy, "image").isEmpty() ? "" : request.absoluteUrl(ApiState.string(copy, "image")));
            answer.add(copy);
        }
        return ApiResult.ok(answer);
    }
}
