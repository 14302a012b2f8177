/*
 * A message that carries a content string and renders it as a one-field JSON-like object,
 * {"Content":"<content>"}.
 */
package com.dalmeria.sdk.message;

import unnamed.StringFormat;

public class ContentMessage extends BaseMessage {
    public final String content;
    public final boolean extended;
    public boolean checked;

    public ContentMessage(int type, int extra, String content) {
        super(type);
        this.content = content;
        // extended records which constructor built the message: true here, false in the
        // two-argument one.
        this.extended = true;
    }

    public ContentMessage(String content, int type) {
        super(type);
        this.content = content;
        this.extended = false;
    }

    @Override
    public String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("{\"Content\":\""), this.content, "\"}");
    }
}
