// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

/**
 * The strategy part's endpoints; their seed data lives under "strategy" in api-data.json.
 */
final class StrategyEndpoints {

    private StrategyEndpoints() {
    }

    static void register(ApiStubServer server) {
    }
}
