package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.FieldAccessTable;

/**
 * The schema of the rtb messages.
 */
public final class Descriptors {

    public static final Object fileDescriptor = "dalmeria/rtb.proto";
    public static final FieldAccessTable fieldAccessTable = new FieldAccessTable();
}
