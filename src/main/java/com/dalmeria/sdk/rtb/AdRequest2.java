/*
 * Serializes the ad request an event belongs to as a nested protobuf message: three strings, then
 * three numbers, each left out at its empty or zero default. AdRequestBuilder2 builds it once.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.CodedOutput;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.OutputSink;

/**
 * Wire message naming the ad request an event belongs to: app, ad unit, slot, ad type, the
 * attempt and its timeout.
 */
public final class AdRequest2 extends MessageBase {

    public String appId = "";
    public String adUnit = "";
    public String slot = "";
    public int adType;
    public int attempt;
    public int timeout;

    public AdRequest2(AdRequestBuilder2 builder) {
        super(builder);
    }

    /** The request itself, as the pending events hold it. */
    public AdRequest2 toRequest() {
        // Returns this instance itself, not a copy.
        return this;
    }

    @Override
    public void writeTo(OutputSink output) {
        CodedOutput out = (CodedOutput) output;
        if (!isDefault(appId)) writeString(output, 1, appId);
        if (!isDefault(adUnit)) writeString(output, 2, adUnit);
        if (!isDefault(slot)) writeString(output, 3, slot);
        // Fields 4 to 6 are varints; a negative adType, attempt or timeout is written in ten
        // bytes.
        if (adType != 0) {
            out.writeTag(4, 0);
            out.writeInt32NoTag(adType);
        }
        if (attempt != 0) {
            out.writeTag(5, 0);
            out.writeInt32NoTag(attempt);
        }
        if (timeout != 0) {
            out.writeTag(6, 0);
            out.writeInt32NoTag(timeout);
        }
    }

    /**
     * Must match writeTo: appId "app1" alone is a one-byte tag, a one-byte length and four bytes,
     * 6 bytes in all.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (!isDefault(appId)) size += computeStringSize(1, appId);
        if (!isDefault(adUnit)) size += computeStringSize(2, adUnit);
        if (!isDefault(slot)) size += computeStringSize(3, slot);
        if (adType != 0) size += OutputSink.computeInt32Size(4, adType);
        if (attempt != 0) size += OutputSink.computeInt32Size(5, attempt);
        if (timeout != 0) size += OutputSink.computeInt32Size(6, timeout);
        return size;
    }
}
