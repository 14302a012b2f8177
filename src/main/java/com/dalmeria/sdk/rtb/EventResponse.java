/*
 * Holds the ad server's answer to an event, a code number and its detail, and writes it as
 * protobuf with defaults left out.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.CodedOutput;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.OutputSink;

/**
 * The ad server's answer to an event: an {@link EventResponseCode} number and its detail.
 */
public final class EventResponse extends MessageBase {

    public final int code;
    public final String detail;

    public EventResponse(int code, String detail) {
        this.code = code;
        // Null becomes empty, so isDefault never gets null and the field is simply not written.
        this.detail = detail == null ? "" : detail;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public void writeTo(OutputSink output) {
        if (code != 0) {
            ((CodedOutput) output).writeTag(1, 0);
            ((CodedOutput) output).writeInt32NoTag(code);
        }
        if (!isDefault(detail)) {
            writeString(output, 2, detail);
        }
    }

    @Override
    public int getSerializedSize() {
        // For example, code 2 with detail "ok" takes 2 bytes for the code's tag and value, plus 4
        // for tag, length and two bytes, 6 in all.
        return (code != 0 ? OutputSink.computeInt32Size(1, code) : 0) + (isDefault(detail) ? 0 : computeStringSize(2, detail));
    }
}
