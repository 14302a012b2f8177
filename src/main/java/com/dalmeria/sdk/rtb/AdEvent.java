package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.CodedOutput;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.OutputSink;

/**
 * Wire message of an ad event (request, response, impression, click) sent to the ad server.
 */
public final class AdEvent extends MessageBase {

    /** The empty event, which makes the builders. */
    public static final AdEvent builders = new AdEvent(new EventBuilder());

    public int action;
    public AdRequest2 request;
    public long time;

    public AdEvent(EventBuilder builder) {
        super(builder);
    }

    public EventBuilder newBuilder() {
        return new EventBuilder();
    }

    /** An event names its action and its request. */
    public boolean isValid() {
        return action != 0 && request != null;
    }

    @Override
    public void writeTo(OutputSink output) {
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
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (action != 0) size += OutputSink.computeInt32Size(1, action);
        if (request != null) size += OutputSink.computeMessageSize(2, request);
        if (time != 0) size += OutputSink.computeInt64Size(3, time);
        return size;
    }
}
