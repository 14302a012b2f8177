package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.NumberedEnum;

/**
 * The step of an ad load that a tracking report is about.
 */
public enum AdRequestType implements NumberedEnum {
    VAST_LOAD(1);

    public final int value;

    AdRequestType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
