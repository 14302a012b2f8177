// Stand-in for LevelPlay's ad error: the ad unit, a code and a message.
package com.unity3d.mediation;

public class LevelPlayAdError {
    public static final int NO_FILL = 509;
    public static final int NOT_READY = 510;
    private final String adUnitId;
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayAdError(String adUnitId, int errorCode, String errorMessage) {
        this.adUnitId = adUnitId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
