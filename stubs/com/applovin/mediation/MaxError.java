// Stand-in for AppLovin MAX's error: a code, a message and the waterfall that was tried.
package com.applovin.mediation;

public interface MaxError {
    /** MAX's code for no fill. */
    int NO_FILL = 204;
    int INVALID_AD_UNIT = -5603;

    int getCode();

    String getMessage();

    Object getWaterfall();

    static MaxError create(int code, String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }

            public Object getWaterfall() {
                return null;
            }

            @Override
            public String toString() {
                return code + " " + message;
            }
        };
    }
}
