// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The strategy part's endpoints (strategy/api/StrategyApi: strategy/get_list, strategy/add_point;
 * myfavour/add and myfavour/del are CommonEndpoints'). They read and change the shared
 * "strategies" list of api-data.json.
 */
final class StrategyEndpoints {

    private StrategyEndpoints() {
    }

    static void register(ApiStubServer server) {
        server.on("strategy/get_list", StrategyEndpoints::list);
        server.on("strategy/add_point", StrategyEndpoints::addPoint);
    }

    /**
     * type (1 text tips, 2 news, 3 card strategies), pageNum and pageSize (both left out: the
     * whole list). Newest first; isFavour is 1 for the logged-in user's favourites.
     */
    private static ApiResult list(ApiRequest request) {
        int type = request.intParam("type", -1);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : request.state().list("strategies")) {
            JsonObject strategy = element.getAsJsonObject();
            if (ApiState.intValue(strategy, "type", -1) == type) {
                matching.add(strategy);
            }
        }
        matching.sort((a, b) -> ApiState.string(b, "createTime").compareTo(ApiState.string(a, "createTime")));
        int from = 0;
        int to = matching.size();
        if (request.has("pageNum") && request.has("pageSize")) {
            int pageNum = request.intParam("pageNum", 1);
            int pageSize = request.intParam("pageSize", 10);
            if (pageNum < 1 || pageSize < 1) {
                return ApiResult.fail("分页参数错误");
            }
            from = Math.min(to, (pageNum - 1) * pageSize);
            to = Math.min(to, from + pageSize);
        }
        Set<Integer> favourites = request.user() == null ? null : request.state().favourites(request.userId());
        JsonArray page = new JsonArray();
        for (JsonObject strategy : matching.subList(from, to)) {
            JsonObject row = strategy.deepCopy();
            row.addProperty("isFavour", favourites != null && favourites.contains(ApiState.intValue(strategy, "id", -1)) ? 1 : 0);
            page.add(row);
        }
        return ApiResult.ok(page);
    }

    /** strategyId: one more share (pointNum) for that strategy. */
    private static ApiResult addPoint(ApiRequest request) {
        JsonObject strategy = request.state().findById("strategies", request.intParam("strategyId", -1));
        if (strategy == null) {
            return ApiResult.fail("攻略不存在");
        }
        strategy.addProperty("pointNum", ApiState.intValue(strategy, "pointNum", 0) + 1);
        return ApiResult.ok(null);
    }
}
