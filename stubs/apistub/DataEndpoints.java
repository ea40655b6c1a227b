// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data part's endpoints (data tab, ranking, team bonus, lock and direct users, extension list
 * and search, wallet and withdrawal); their seed data lives under "data" in api-data.json.
 *
 * People are the app's users plus data.members; a person's team is everyone whose referMobile
 * chain leads to them. data.orders are the cards applied for (by mobile). A person's grade comes
 * from the orders of themself and their team, against the thresholds of data.grades. The
 * stand-in's "today" is the day of the newest order, so the seed data does not age: the ten-day
 * ranking and "this month" are counted back from it.
 */
final class DataEndpoints {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DataEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.onLoggedIn("/data/index", DataEndpoints::dataIndex);
        server.onLoggedIn("/data/income_grade_now", DataEndpoints::gradeNow);
        server.on("/data/card_top", DataEndpoints::cardTop);
        server.onLoggedIn("/data/incomes", DataEndpoints::incomes);
        server.onLoggedIn("/data/income_info", DataEndpoints::incomeInfo);
        server.onLoggedIn("/data/lock_users", DataEndpoints::lockUsers);
        server.onLoggedIn("/data/next_users", DataEndpoints::nextUsers);
        server.onLoggedIn("/users/get_extend_count", DataEndpoints::extendCount);
        server.onLoggedIn("/users/get_extend_person", DataEndpoints::extendPersons);
        server.onLoggedIn("/users/get_search_result", DataEndpoints::searchUsers);
        server.onLoggedIn("/wallet/my_wallet", DataEndpoints::myWallet);
        server.onLoggedIn("/wallet/wallet_logs", DataEndpoints::walletLogs);
        server.onLoggedIn("/wallet/init_drawcash", DataEndpoints::initDrawCash);
        server.onLoggedIn("/wallet/draw_cash", DataEndpoints::drawCash);
    }

    /*================   data tab  ================*/

    /** The figures of the data tab for the month of "today", and the team's cards by count. */
    private static ApiResult dataIndex(ApiRequest request) {
        ApiState state = request.state();
        JsonObject me = request.user();
        String mobile = ApiState.string(me, "mobile");
        String month = today(state).substring(0, 7);
        List<JsonObject> direct = directOf(state, mobile);
        List<JsonObject> team = teamOf(state, mobile);
        List<JsonObject> selfOrders = ordersOf(state, mobile);
        List<JsonObject> directOrders = ordersOfAll(state, direct);
        List<JsonObject> teamOrders = ordersOfAll(state, team);
        List<JsonObject> allOrders = new ArrayList<>(selfOrders);
        allOrders.addAll(teamOrders);

        JsonObject answer = new JsonObject();
        answer.addProperty("gradeId", gradeOf(state, mobile));
        answer.addProperty("month", String.valueOf(Integer.parseInt(month.substring(5))));
        int monthCount = 0;
        for (JsonObject order : allOrders) {
            if (ApiState.string(order, "createTime").startsWith(month)) {
                monthCount++;
            }
        }
        answer.addProperty("teamMonthCount", monthCount);
        int locked = 0;
        for (JsonObject person : direct) {
            if (person.has("locked") && person.get("locked").getAsBoolean()) {
                locked++;
            }
        }
        answer.addProperty("nextLockCount", locked);
        answer.addProperty("nextUsersCount", direct.size());
        answer.addProperty("selfCountNum", selfOrders.size());
        double selfBonus = 0;
        for (JsonObject order : selfOrders) {
            selfBonus += number(card(state, ApiState.intValue(order, "creditCardId", 0)), "allotFee");
        }
        answer.addProperty("selfCountBonus", selfBonus);
        answer.addProperty("nextCountNum", directOrders.size());
        answer.addProperty("referCountBonus", sum(directOrders, "referBonus"));
        answer.addProperty("teamCountNum", allOrders.size());
        answer.addProperty("teamBonus", sum(teamOrders, "referBonus"));

        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject order : allOrders) {
            counts.merge(ApiState.intValue(order, "creditCardId", 0), 1, Integer::sum);
        }
        JsonArray topCards = new JsonArray();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            JsonObject card = card(state, entry.getKey());
            if (card != null) {
                JsonObject top = card.deepCopy();
                top.addProperty("num", entry.getValue());
                topCards.add(top);
            }
        }
        answer.add("topCards", topCards);
        return ApiResult.ok(answer);
    }

    /** The user's grade and what the next grade (of data.grades) needs and brings. */
    private static ApiResult gradeNow(ApiRequest request) {
        ApiState state = request.state();
        String mobile = ApiState.string(request.user(), "mobile");
        List<JsonObject> orders = ordersOf(state, mobile);
        orders.addAll(ordersOfAll(state, teamOf(state, mobile)));
        int all = orders.size();
        String month = today(state).substring(0, 7);
        int monthCount = 0;
        for (JsonObject order : orders) {
            if (ApiState.string(order, "createTime").startsWith(month)) {
                monthCount++;
            }
        }
        JsonObject current = gradeFor(state, all);
        JsonObject next = current;
        for (JsonElement element : state.object("data").getAsJsonArray("grades")) {
            JsonObject grade = element.getAsJsonObject();
            if (ApiState.intValue(grade, "teamCount", 0) > all
                    && (next == current || ApiState.intValue(grade, "teamCount", 0) < ApiState.intValue(next, "teamCount", 0))) {
                next = grade;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("gradeId", ApiState.intValue(current, "gradeId", 1));
        answer.addProperty("referGradeId", ApiState.intValue(next, "gradeId", 1));
        answer.addProperty("teamCountAll", all);
        answer.addProperty("teamCount", monthCount);
        answer.addProperty("referTeamCount", next == current ? all : ApiState.intValue(next, "teamCount", 0));
        answer.addProperty("stillTeamCount", next == current ? 0 : ApiState.intValue(next, "teamCount", 0) - all);
        answer.addProperty("bonusRate", number(next, "bonusRate"));
        answer.addProperty("gradeBonus", number(next, "gradeBonus"));
        answer.addProperty("referBonus", number(next, "referBonus"));
        return ApiResult.ok(answer);
    }

    /*================   ranking  ================*/

    /**
     * Everyone with cards in the ten days up to "today", most first (equal counts share a place).
     * cflag=1 gives the first three and expandData {redNum: people with a card today, moreFlag: 1
     * when more are ranked, myNum: the caller's place or ""}; without cflag the first ten.
     */
    private static ApiResult cardTop(ApiRequest request) {
        ApiState state = request.state();
        String today = today(state);
        String from = shiftDays(today, -9);
        List<JsonObject> ranked = new ArrayList<>();
        int redNum = 0;
        for (JsonObject person : people(state)) {
            String mobile = ApiState.string(person, "mobile");
            int selfNum = 0;
            boolean cardToday = false;
            for (JsonObject order : ordersOf(state, mobile)) {
                String day = ApiState.string(order, "createTime").substring(0, 10);
                if (day.compareTo(from) >= 0 && day.compareTo(today) <= 0) {
                    selfNum++;
                    cardToday |= day.equals(today);
                }
            }
            if (cardToday) {
                redNum++;
            }
            if (selfNum == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("icon", ApiState.string(person, "icon"));
            row.addProperty("realname", ApiState.string(person, "realname"));
            row.addProperty("mobile", CommonEndpoints.maskPhone(mobile));
            row.addProperty("selfNum", selfNum);
            row.addProperty("teamNum", ordersOfAll(state, teamOf(state, mobile)).size() + ordersOf(state, mobile).size());
            row.addProperty("fullMobile", mobile);
            ranked.add(row);
        }
        ranked.sort((a, b) -> Integer.compare(b.get("selfNum").getAsInt(), a.get("selfNum").getAsInt()));
        String myNum = "";
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = ranked.get(i);
            boolean tie = i > 0 && ranked.get(i - 1).get("selfNum").getAsInt() == row.get("selfNum").getAsInt();
            row.addProperty("topNum", tie ? ranked.get(i - 1).get("topNum").getAsInt() : i + 1);
            if (request.user() != null && ApiState.string(row, "fullMobile").equals(ApiState.string(request.user(), "mobile"))) {
                myNum = String.valueOf(row.get("topNum").getAsInt());
            }
        }
        boolean first = request.intParam("cflag", 0) == 1;
        int limit = first ? 3 : 10;
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(limit, ranked.size()); i++) {
            JsonObject row = ranked.get(i);
            row.remove("fullMobile");
            list.add(row);
        }
        if (!first) {
            return ApiResult.ok(list);
        }
        JsonObject expand = new JsonObject();
        expand.addProperty("redNum", redNum);
        expand.addProperty("moreFlag", ranked.size() > limit ? 1 : 0);
        expand.addProperty("myNum", myNum);
        return ApiResult.ok(list, "操作成功", expand);
    }

    /*================   team bonus  ================*/

    /** The user's monthly team bonus records (data.incomes), newest month first. */
    private static ApiResult incomes(ApiRequest request) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : request.state().object("data").getAsJsonArray("incomes")) {
            JsonObject income = element.getAsJsonObject();
            if (ApiState.intValue(income, "userId", 0) == request.userId()) {
                JsonObject row = income.deepCopy();
                row.remove("details");
                row.remove("userId");
                mine.add(row);
            }
        }
        mine.sort((a, b) -> ApiState.string(b, "month").compareTo(ApiState.string(a, "month")));
        return ApiResult.ok(toArray(mine));
    }

    /** The team members behind one of the user's income records; another user's id fails. */
    private static ApiResult incomeInfo(ApiRequest request) {
        int incomeId = request.intParam("incomeId", -1);
        for (JsonElement element : request.state().object("data").getAsJsonArray("incomes")) {
            JsonObject income = element.getAsJsonObject();
            if (ApiState.intValue(income, "incomeId", 0) == incomeId
                    && ApiState.intValue(income, "userId", 0) == request.userId()) {
                return ApiResult.ok(income.getAsJsonArray("details").deepCopy());
            }
        }
        return ApiResult.fail("奖励记录不存在");
    }

    /*================   lock and direct users  ================*/

    /** Direct members marked locked (no card yet), filtered by keyword (name or mobile), paged. */
    private static ApiResult lockUsers(ApiRequest request) {
        ApiState state = request.state();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : directOf(state, ApiState.string(request.user(), "mobile"))) {
            if (person.has("locked") && person.get("locked").getAsBoolean() && matches(person, request.param("keyword"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ApiState.intValue(person, "id", 0));
                row.addProperty("realname", ApiState.string(person, "realname"));
                row.addProperty("mobile", ApiState.string(person, "mobile"));
                row.addProperty("mobileBlur", CommonEndpoints.maskPhone(ApiState.string(person, "mobile")));
                row.addProperty("bonusStatus", 0);
                rows.add(row);
            }
        }
        return ApiResult.ok(page(rows, request));
    }

    /** Direct members with their card count and the referral bonus they brought, paged. */
    private static ApiResult nextUsers(ApiRequest request) {
        ApiState state = request.state();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : directOf(state, ApiState.string(request.user(), "mobile"))) {
            if (matches(person, request.param("keyword"))) {
                List<JsonObject> orders = ordersOf(state, ApiState.string(person, "mobile"));
                JsonObject row = new JsonObject();
                row.addProperty("id", ApiState.intValue(person, "id", 0));
                row.addProperty("realname", ApiState.string(person, "realname"));
                row.addProperty("icon", ApiState.string(person, "icon"));
                row.addProperty("mobile", ApiState.string(person, "mobile"));
                row.addProperty("mobileBlur", CommonEndpoints.maskPhone(ApiState.string(person, "mobile")));
                row.addProperty("num", orders.size());
                row.addProperty("bonus", sum(orders, "referBonus"));
                rows.add(row);
            }
        }
        return ApiResult.ok(page(rows, request));
    }

    /*================   extension list and search  ================*/

    /** The team counted by grade (4 ceo, 3 manager, 2 director, 1 ordinary) and joined this month. */
    private static ApiResult extendCount(ApiRequest request) {
        ApiState state = request.state();
        int[] byGrade = new int[5];
        int thisMonth = 0;
        String month = today(state).substring(0, 7);
        List<JsonObject> team = teamOf(state, ApiState.string(request.user(), "mobile"));
        for (JsonObject person : team) {
            byGrade[Math.min(4, gradeOf(state, ApiState.string(person, "mobile")))]++;
            if (ApiState.string(person, "createTime").startsWith(month)) {
                thisMonth++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ceoCount", byGrade[4]);
        answer.addProperty("managerCount", byGrade[3]);
        answer.addProperty("directorCount", byGrade[2]);
        answer.addProperty("ordinaryCount", byGrade[1]);
        answer.addProperty("extendCount", team.size());
        answer.addProperty("currentMonth", thisMonth);
        return ApiResult.ok(answer);
    }

    /** The team members of one grade, paged. */
    private static ApiResult extendPersons(ApiRequest request) {
        ApiState state = request.state();
        int gradeId = request.intParam("gradeId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : teamOf(state, ApiState.string(request.user(), "mobile"))) {
            if (gradeOf(state, ApiState.string(person, "mobile")) == gradeId) {
                rows.add(personRow(request, person));
            }
        }
        return ApiResult.ok(page(rows, request));
    }

    /** Team members whose name or mobile contains the condition. */
    private static ApiResult searchUsers(ApiRequest request) {
        ApiState state = request.state();
        String condition = request.param("condition").trim();
        List<JsonObject> rows = new ArrayList<>();
        if (!condition.isEmpty()) {
            for (JsonObject person : teamOf(state, ApiState.string(request.user(), "mobile"))) {
                if (matches(person, condition)) {
                    rows.add(personRow(request, person));
                }
            }
        }
        return ApiResult.ok(toArray(rows));
    }

    private static JsonObject personRow(ApiRequest request, JsonObject person) {
        ApiState state = request.state();
        String mobile = ApiState.string(person, "mobile");
        int grade = gradeOf(state, mobile);
        JsonObject row = new JsonObject();
        row.addProperty("id", ApiState.intValue(person, "id", 0));
        row.addProperty("realname", ApiState.string(person, "realname"));
        row.addProperty("mobile", mobile);
        row.addProperty("icon", ApiState.string(person, "icon"));
        row.addProperty("wechat", request.absoluteUrl(ApiState.string(person, "wechat")));
        row.addProperty("gradeId", grade);
        row.addProperty("gradeName", "V" + grade);
        row.addProperty("createTime", ApiState.string(person, "createTime"));
        row.addProperty("cardOrderNum", ordersOf(state, mobile).size());
        row.addProperty("extendPersonCount", teamOf(state, mobile).size());
        row.addProperty("referMobile", ApiState.string(person, "referMobile"));
        return row;
    }

    /*================   wallet and withdrawal  ================*/

    /** Total earned, balance, withdrawn (the user's total / balance / spend) and the bank card. */
    private static ApiResult myWallet(ApiRequest request) {
        JsonObject user = request.user();
        JsonObject answer = new JsonObject();
        answer.addProperty("total", number(user, "total"));
        answer.addProperty("balance", number(user, "balance"));
        answer.addProperty("drawCashMoney", number(user, "spend"));
        JsonObject card = bankCard(request);
        answer.add("bankCard", card == null ? JsonNull.INSTANCE : card);
        return ApiResult.ok(answer);
    }

    /** The user's wallet log of one logType (1 income, 2 withdrawals), newest first, paged. */
    private static ApiResult walletLogs(ApiRequest request) {
        int logType = request.intParam("logType", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : request.state().object("data").getAsJsonArray("walletLogs")) {
            JsonObject log = element.getAsJsonObject();
            if (ApiState.intValue(log, "userId", 0) == request.userId() && ApiState.intValue(log, "logType", 0) == logType) {
                rows.add(log.deepCopy());
            }
        }
        rows.sort((a, b) -> ApiState.string(b, "createTime").compareTo(ApiState.string(a, "createTime")));
        return ApiResult.ok(page(rows, request));
    }

    /** What the withdrawal screen needs: balance, bank card, minimum amount and tax rate. */
    private static ApiResult initDrawCash(ApiRequest request) {
        JsonObject data = request.state().object("data");
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", number(request.user(), "balance"));
        answer.addProperty("minDrawCash", number(data, "minDrawCash"));
        answer.addProperty("taxRate", number(data, "taxRate"));
        JsonObject card = bankCard(request);
        answer.add("bankCard", card == null ? JsonNull.INSTANCE : card);
        return ApiResult.ok(answer);
    }

    /**
     * Withdraws money to the user's bank card: the SMS code sent for "drawCash" must match, the
     * amount must be at least minDrawCash and at most the balance. Moves it from balance to spend
     * and logs it as a withdrawal in progress.
     */
    private static ApiResult drawCash(ApiRequest request) {
        ApiState state = request.state();
        JsonObject user = request.user();
        JsonObject card = bankCard(request);
        if (card == null) {
            return ApiResult.fail("请先绑定银行卡");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money").trim()).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return ApiResult.fail("请输入正确的提现金额");
        }
        BigDecimal min = BigDecimal.valueOf(number(state.object("data"), "minDrawCash"));
        BigDecimal balance = BigDecimal.valueOf(number(user, "balance"));
        if (money.compareTo(min) < 0) {
            return ApiResult.fail("提现金额需大于" + min.intValue() + "元");
        }
        if (money.compareTo(balance) > 0) {
            return ApiResult.fail("超出可提现金额");
        }
        if (!state.checkSmsCode(ApiState.string(user, "mobile"), "drawCash", request.param("captcha"))) {
            return ApiResult.fail("验证码错误");
        }
        user.addProperty("balance", balance.subtract(money).doubleValue());
        user.addProperty("spend", BigDecimal.valueOf(number(user, "spend")).add(money).doubleValue());
        JsonObject log = new JsonObject();
        int id = 1;
        for (JsonElement element : state.object("data").getAsJsonArray("walletLogs")) {
            id = Math.max(id, ApiState.intValue(element.getAsJsonObject(), "id", 0) + 1);
        }
        log.addProperty("id", id);
        log.addProperty("userId", request.userId());
        log.addProperty("logType", 2);
        log.addProperty("type", 0);
        log.addProperty("typeName", "提现");
        log.addProperty("mobile", ApiState.string(user, "mobile"));
        String cardNo = ApiState.string(card, "cardNo");
        log.addProperty("remark", "提现到" + ApiState.string(card, "bankName")
                + "(" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
        log.addProperty("total", money.negate().doubleValue());
        log.addProperty("status", 0);
        log.addProperty("createTime", new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date()));
        state.object("data").getAsJsonArray("walletLogs").add(log);
        return ApiResult.ok(null, "提现申请已提交");
    }

    private static JsonObject bankCard(ApiRequest request) {
        for (JsonElement element : request.state().object("data").getAsJsonArray("bankCards")) {
            JsonObject card = element.getAsJsonObject();
            if (ApiState.intValue(card, "usersId", 0) == request.userId()) {
                return card.deepCopy();
            }
        }
        return null;
    }

    /*================   people, teams, orders  ================*/

    /** The app's users and data.members. */
    private static List<JsonObject> people(ApiState state) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement element : state.list("users")) {
            people.add(element.getAsJsonObject());
        }
        for (JsonElement element : state.object("data").getAsJsonArray("members")) {
            people.add(element.getAsJsonObject());
        }
        return people;
    }

    private static List<JsonObject> directOf(ApiState state, String mobile) {
        List<JsonObject> direct = new ArrayList<>();
        for (JsonObject person : people(state)) {
            if (!mobile.isEmpty() && mobile.equals(ApiState.string(person, "referMobile"))) {
                direct.add(person);
            }
        }
        return direct;
    }

    /** Everyone below the mobile in the referral tree (direct members first). */
    private static List<JsonObject> teamOf(ApiState state, String mobile) {
        List<JsonObject> team = new ArrayList<>(directOf(state, mobile));
        for (int i = 0; i < team.size(); i++) {
            for (JsonObject person : directOf(state, ApiState.string(team.get(i), "mobile"))) {
                if (!team.contains(person)) {
                    team.add(person);
                }
            }
        }
        return team;
    }

    private static List<JsonObject> ordersOf(ApiState state, String mobile) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : state.object("data").getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (mobile.equals(ApiState.string(order, "mobile"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static List<JsonObject> ordersOfAll(ApiState state, List<JsonObject> people) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject person : people) {
            orders.addAll(ordersOf(state, ApiState.string(person, "mobile")));
        }
        return orders;
    }

    /** The grade a person reaches with the cards of themself and their team. */
    private static int gradeOf(ApiState state, String mobile) {
        int count = ordersOf(state, mobile).size() + ordersOfAll(state, teamOf(state, mobile)).size();
        return ApiState.intValue(gradeFor(state, count), "gradeId", 1);
    }

    /** The highest grade of data.grades whose teamCount the count reaches. */
    private static JsonObject gradeFor(ApiState state, int count) {
        JsonObject best = null;
        for (JsonElement element : state.object("data").getAsJsonArray("grades")) {
            JsonObject grade = element.getAsJsonObject();
            if (ApiState.intValue(grade, "teamCount", 0) <= count
                    && (best == null || ApiState.intValue(grade, "teamCount", 0) > ApiState.intValue(best, "teamCount", 0))) {
                best = grade;
            }
        }
        return best;
    }

    private static JsonObject card(ApiState state, int creditCardId) {
        for (JsonElement element : state.object("data").getAsJsonArray("cards")) {
            if (ApiState.intValue(element.getAsJsonObject(), "creditCardId", 0) == creditCardId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The day of the newest order ("yyyy-MM-dd"), or the real date when there is none. */
    private static String today(ApiState state) {
        String newest = "";
        for (JsonElement element : state.object("data").getAsJsonArray("orders")) {
            String time = ApiState.string(element.getAsJsonObject(), "createTime");
            if (time.compareTo(newest) > 0) {
                newest = time;
            }
        }
        return newest.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) : newest.substring(0, 10);
    }

    private static String shiftDays(String day, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return format.format(new Date(format.parse(day).getTime() + days * 86_400_000L));
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    /** True for an empty keyword, or one the person's name or mobile contains. */
    private static boolean matches(JsonObject person, String keyword) {
        String key = keyword.trim();
        return key.isEmpty() || ApiState.string(person, "realname").contains(key) || ApiState.string(person, "mobile").contains(key);
    }

    /** The rows of page pageNo (from 1) of size pageSize (10 when absent). */
    private static JsonArray page(List<JsonObject> rows, ApiRequest request) {
        int pageNo = Math.max(1, request.intParam("pageNo", 1));
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int from = (pageNo - 1) * pageSize;
        return toArray(rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())));
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static double number(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
    }

    private static double sum(List<JsonObject> rows, String name) {
        double total = 0;
        for (JsonObject row : rows) {
            total += number(row, name);
        }
        return total;
    }
}
