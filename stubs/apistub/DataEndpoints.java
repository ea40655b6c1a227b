// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

/**
 * The data part's endpoints; their seed data lives under "data" in api-data.json.
 */
final class DataEndpoints {

    private DataEndpoints() {
    }

    static void register(ApiStubServer server) {
    }
}
