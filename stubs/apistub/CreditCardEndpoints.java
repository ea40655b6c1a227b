// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

/**
 * The creditcard part's endpoints; their seed data lives under "creditcard" in api-data.json.
 */
final class CreditCardEndpoints {

    private CreditCardEndpoints() {
    }

    static void register(ApiStubServer server) {
    }
}
