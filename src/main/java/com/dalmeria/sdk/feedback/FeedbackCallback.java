package com.dalmeria.sdk.feedback;

/**
 * Closes the feedback sheet once the user chose.
 */
public final class FeedbackCallback {

    public final FeedbackActivity sheet;

    public FeedbackCallback(FeedbackActivity sheet) {
        this.sheet = sheet;
    }

    public void onDone() {
        sheet.activity.finish();
    }
}
