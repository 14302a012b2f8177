/*
 * A content message with an added mute flag, which toString renders as a quoted "mute" value after
 * the "Content" field.
 */
package com.dalmeria.sdk.message;

import unnamed.FieldFormat;

public final class MuteMessage extends ContentMessage {
    public final boolean muted;

    public MuteMessage(int type, String content, boolean muted) {
        super(content, type);
        this.muted = muted;
    }

    @Override
    public final String toString() {
        return FieldFormat.appendAndBuild(new StringBuilder("{\"Content\":\"").append(this.content).append("\",\"mute\":\""), this.muted, "\"}");
    }
}
