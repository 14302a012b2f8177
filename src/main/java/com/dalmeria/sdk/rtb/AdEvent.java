/*
 * Serializes one ad event for the ad server in protobuf form: action, owning request and time,
 * then the load-step numbers and strings. Fields at their zero or empty default are skipped both
 * when writing and when sizing, so writeTo and getSerializedSize must list the same fields under
 * the same numbers. toBuilder hands the load-step fields to an AdEventBuilder, whose buildPartial
 * makes a new event from them.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.CodedOutput;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.OutputSink;

/**
 * Wire message of an ad event (request, response, impression, click) sent to the ad server, or
 * of a load step's report (its timing, result and error).
 */
public final class AdEvent extends MessageBase {

    /** The empty event, which makes the builders. */
    public static final AdEvent builders = new AdEvent(new EventBuilder());
    /**
     * The same object as builders, used as the default instance.
     */
    public static final AdEvent DEFAULT_INSTANCE = builders;

    public int action;
    public AdRequest2 request;
    public long time;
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

    public AdEvent(EventBuilder builder) {
        super(builder);
    }

    public AdEvent(AdEventBuilder builder) {
        super(builder);
    }

    @Override
    public AdEventBuilder toBuilder() {
        // Copies only the load-step fields that AdEventBuilder has; action, request and time do
        // not go into the new builder.
        AdEventBuilder builder = new AdEventBuilder();
        builder.duration = duration;
        builder.wrapperCount = wrapperCount;
        builder.assetMask = assetMask;
        builder.parseTime = parseTime;
        builder.traceId = traceId;
        builder.failedUrl = failedUrl;
        builder.adSystem = adSystem;
        builder.result = result;
        builder.errorCode = errorCode;
        builder.errorMessage = errorMessage;
        return builder;
    }

    public EventBuilder newBuilder() {
        return new EventBuilder();
    }

    /** An event names its action and its request. */
    public boolean isValid() {
        // False for a zero action or a null request, whatever the other fields hold.
        return action != 0 && request != null;
    }

    @Override
    public void writeTo(OutputSink output) {
        // Needs a CodedOutput; any other sink throws ClassCastException.
        CodedOutput out = (CodedOutput) output;
        if (action != 0) {
            out.writeTag(1, 0);
            out.writeInt32NoTag(action);
        }
        if (request != null) {
            out.writeMessage(2, request);
        }
        if (time != 0) {
            out.writeTag(3, 0);
            out.writeInt64NoTag(time);
        }
        // Fields 4 to 7 come in this order: duration 4, wrapperCount 5, assetMask 6, parseTime 7;
        // getSerializedSize builds its array in the same order.
        int[] numbers = {duration, wrapperCount, assetMask, parseTime};
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != 0) {
                out.writeTag(4 + i, 0);
                out.writeInt32NoTag(numbers[i]);
            }
        }
        // Empty strings are defaults and are skipped, like zero numbers.
        if (!isDefault(traceId)) writeString(output, 8, traceId);
        if (!isDefault(failedUrl)) writeString(output, 9, failedUrl);
        if (!isDefault(adSystem)) writeString(output, 10, adSystem);
        if (result != 0) {
            out.writeTag(11, 0);
            out.writeInt32NoTag(result);
        }
        if (errorCode != 0) {
            out.writeTag(12, 0);
            out.writeInt32NoTag(errorCode);
        }
        if (!isDefault(errorMessage)) writeString(output, 13, errorMessage);
    }

    /**
     * Mirrors writeTo field by field, and a parent's computeMessageSize relies on that. For
     * example, action 3 alone costs a one-byte tag (1<<3 = 8) and one value byte, 2 bytes in all;
     * a negative errorCode takes its tag plus ten bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (action != 0) size += OutputSink.computeInt32Size(1, action);
        if (request != null) size += OutputSink.computeMessageSize(2, request);
        if (time != 0) size += OutputSink.computeInt64Size(3, time);
        int[] numbers = {duration, wrapperCount, assetMask, parseTime};
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] != 0) size += OutputSink.computeInt32Size(4 + i, numbers[i]);
        }
        if (!isDefault(traceId)) size += computeStringSize(8, traceId);
        if (!isDefault(failedUrl)) size += computeStringSize(9, failedUrl);
        if (!isDefault(adSystem)) size += computeStringSize(10, adSystem);
        if (result != 0) size += OutputSink.computeInt32Size(11, result);
        if (errorCode != 0) size += OutputSink.computeInt32Size(12, errorCode);
        if (!isDefault(errorMessage)) size += computeStringSize(13, errorMessage);
        return size;
    }
}
