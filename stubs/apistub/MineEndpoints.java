// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

/**
 * The mine part's endpoints; their seed data lives under "mine" in api-data.json.
 */
final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(ApiStubServer server) {
    }
}
