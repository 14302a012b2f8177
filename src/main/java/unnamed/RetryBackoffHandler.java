/*
 * Decides what follows one attempt of a RetryingRequest: a status other than RETRIABLE_FAILURE is
 * passed on at once, and a retriable one starts the next attempt with a new delay.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzx;

public final class RetryBackoffHandler implements AsyncTransform {
    public final RetryingRequest retryHandler;
    public final int attempt;
    public final long delayMs;
    public final String taskTag;

    public RetryBackoffHandler(RetryingRequest retryHandler, int attempt, long delayMs, String taskTag) {
        this.retryHandler = retryHandler;
        this.attempt = attempt;
        this.delayMs = delayMs;
        this.taskTag = taskTag;
    }

    @Override
    public final PendingResult zza(Object obj) {
        zzt status = (zzt) obj;
        if (status != zzt.RETRIABLE_FAILURE) {
            return FutureHelpers.immediate(status);
        }
        RetryingRequest request = this.retryHandler;
        zzx backoff = (zzx) request.backoffPolicy;
        long nextDelay = backoff.zzb();
        int i = this.attempt;
        // The first attempt takes the policy's zzb delay; later ones scale delayMs by zzc, so
        // attempt 2 with delayMs 1000 and a factor of 2.0 retries as attempt 3 after 2000.
        if (i != 1) {
            nextDelay = (long) (backoff.zzc() * ((double) this.delayMs));
        }
        return request.retry(i + 1, nextDelay, this.taskTag);
    }
}
