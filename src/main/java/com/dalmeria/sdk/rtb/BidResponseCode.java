/*
 * Enumerates bid response codes with their wire numbers: 0, 1 and 2 at the low end, then further
 * codes in the ranges 100–105, 110–112 and 130–133. getNumber returns the stored number, but for
 * UNRECOGNIZED it calls Errors.fail, so -1 is never returned.
 */
package com.dalmeria.sdk.rtb;

import com.dalmeria.sdk.proto.NumberedEnum;
import unnamed.Errors;

public enum BidResponseCode implements NumberedEnum {
    AD_RESPONSE_CODE_UN(0),
    BID(1),
    NO_BID(2),
    INVALID_APP_BUNDLE(100),
    INVALID_APP_ID(101),
    APP_PAUSED(102),
    UNMATCHED_APP_BUNDLE(103),
    MALFORMED_REQUEST_BODY(104),
    INVALID_SIGN(105),
    INVALID_PID(110),
    PID_PAUSED(111),
    UNMATCHED_AD_TYPE(112),
    INVALID_PARAM(130),
    INVALID_UA(131),
    INVALID_IP(132),
    INVALID_COUNTRY(133),
    UNRECOGNIZED(-1);

    public final int value;

    static {
        values();
    }

    private BidResponseCode(int value) {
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
