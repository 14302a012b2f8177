package com.dalmeria.sdk.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.dalmeria.sdk.publish.R;
import com.dalmeria.sdk.timer.CountdownTimer;

/**
 * The close button of a full-screen ad: it counts the seconds down, then closes the screen.
 */
public class AdCountDownButton extends Button {

    public CountdownTimer timer;
    public boolean completed;
    public boolean countdownCancelled;
    public boolean countdownVisible = true;
    public Runnable onCompleted;

    public AdCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down from the given seconds; zero makes the button a close button at once. */
    public void startCountdown(int seconds, Runnable onCompleted) {
        this.onCompleted = onCompleted;
        if (seconds <= 0) {
            complete();
            return;
        }
        timer = new CountdownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownVisible) {
                    setText(String.valueOf((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                complete();
            }
        };
        timer.start();
    }

    /** Without its countdown, the button shows its close label. */
    public void setCountdownVisible(boolean visible) {
        countdownVisible = visible;
        if (!visible) {
            setText(R.string.dalmeria_ad_tag_close);
        }
    }

    public void complete() {
        completed = true;
        setText(R.string.dalmeria_ad_tag_close);
        if (onCompleted != null) {
            onCompleted.run();
        }
    }
}
