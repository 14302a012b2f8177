package com.dalmeria.sdk.proto;

/**
 * The type of a wire message; a message's default instance stands for its type.
 */
public interface MessageDescriptor {
}
