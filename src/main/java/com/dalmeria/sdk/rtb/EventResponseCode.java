/*
 * Defines event response codes 0 to 2 plus UNRECOGNIZED. getNumber returns a constant's number,
 * but for UNRECOGNIZED it calls Errors.fail and falls back to 0.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.NumberedEnum;
import unnamed.Errors;

public enum EventResponseCode implements NumberedEnum {
    EVENT_RESPONSE_CODE_UN(0),
    SUCCESS(1),
    ERROR(2),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        values();
    }

    private EventResponseCode(int value) {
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
