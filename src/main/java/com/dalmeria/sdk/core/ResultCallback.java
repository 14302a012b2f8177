package com.dalmeria.sdk.core;

import com.dalmeria.sdk.error.SdkException;
import com.dalmeria.sdk.proto.MessageBase;
import com.dalmeria.sdk.proto.MessageDescriptor;

/**
 * The outcome of sending a message to the ad server, with the tag it was sent with.
 */
public interface ResultCallback {

    void onSuccess(MessageDescriptor request, MessageBase response, Object tag);

    void onFailure(MessageDescriptor request, Object tag, SdkException error);
}
