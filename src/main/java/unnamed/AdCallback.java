/*
 * Reports either a byte result, or a failure with its retrier and request.
 */
package unnamed;

public interface AdCallback {

    void onError(RequestRetrier retryPolicy, RequestFailure cause, PendingRequest originalRequest);

    void onResult(ByteArrayHolder byteArrayHolder);
}
