// Part of the stand-in for the app's HTTP API server (see ApiStubServer).
package apistub;

/**
 * One API path: computes the answer from the decoded request and the server state. Calls are
 * serialised on the state, so an endpoint may read and change it freely.
 */
public interface Endpoint {

    ApiResult handle(ApiRequest request);
}
