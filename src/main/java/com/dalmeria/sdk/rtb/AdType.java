/*
 * Lists the ad types as constants, each with a fixed wire number from 0 to 8, with gaps. getNumber
 * returns that number, but UNRECOGNIZED (-1) triggers Errors.fail and yields 0 instead.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.NumberedEnum;
import unnamed.Errors;

public enum AdType implements NumberedEnum {
    AD_TYPE_UN(0),
    BANNER(1),
    NATIVE(2),
    RW_VIDEO(4),
    INSTL(5),
    CIA(8),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        values();
    }

    private AdType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            Errors.fail("Can't get the number of an unknown enum value.");
            return 0;
        } else {
            return this.value;
        }
    }
}
