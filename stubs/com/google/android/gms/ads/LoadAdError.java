// Stand-in for Google Mobile Ads' load error: an error with the adapter error that caused it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final AdError cause;

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain);
        this.cause = cause;
    }

    public AdError getCause() {
        return cause;
    }
}
