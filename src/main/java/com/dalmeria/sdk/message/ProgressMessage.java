/*
 * A content message tagged with a progress time in milliseconds, ordered by that time and rendered
 * with a quoted "pro_ms" field.
 */
package com.dalmeria.sdk.message;

import unnamed.StringBuilderUtils;

public final class ProgressMessage extends ContentMessage implements Comparable {
    public final int progressMs;

    public ProgressMessage(int progressMs, int type, String content) {
        super(content, type);
        this.progressMs = progressMs;
    }

    @Override
    public final int compareTo(Object obj) {
        // Sorts in ascending order: 500 against 1200 gives -700, so the earlier progress comes
        // first. The argument must be a ProgressMessage.
        return this.progressMs - ((ProgressMessage) obj).progressMs;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{\"Content\":\"").append(this.content).append("\",\"pro_ms\":\"");
        return StringBuilderUtils.appendAndBuild(this.progressMs, "\"}", builder);
    }
}
