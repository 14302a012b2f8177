package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.ExceptionFactory;

/**
 * Builds the {@link AdEvent} of a load step: its timing, result and error.
 */
public final class AdEventBuilder extends ExceptionFactory {

    public int duration;
    public int wrapperCount;
    public int assetMask;
    public int parseTime;
    public String traceId = "";
    public String failedUrl = "";
    public String adSystem = "";
    public int result;
    public int errorCode;
    public String errorMessage = "";
    public int changes;

    /** Counts the changes since the builder was made. */
    public void onChanged() {
        changes++;
    }

    public AdEvent buildPartial() {
        AdEvent event = new AdEvent(this);
        event.duration = duration;
        event.wrapperCount = wrapperCount;
        event.assetMask = assetMask;
        event.parseTime = parseTime;
        event.traceId = traceId;
        event.failedUrl = failedUrl;
        event.adSystem = adSystem;
        event.result = result;
        event.errorCode = errorCode;
        event.errorMessage = errorMessage;
        return event;
    }
}
