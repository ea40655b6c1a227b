// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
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
}
