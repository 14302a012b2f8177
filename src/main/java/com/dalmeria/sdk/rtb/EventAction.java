/*
 * Names five event actions numbered 0 to 4, plus UNRECOGNIZED. getNumber hands back a constant's
 * number, but for UNRECOGNIZED it calls Errors.fail and returns 0 instead of -1.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.NumberedEnum;
import unnamed.Errors;

public enum EventAction implements NumberedEnum {
    EVENT_ACTION_UN(0),
    AD_REQUEST(1),
    AD_RESPONSE(2),
    IMPRESSION(3),
    CLICK(4),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        values();
    }

    private EventAction(int value) {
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
