/*
 * Drives a CountdownTimer by posting itself delayed messages. Each message runs under the timer's
 * lock and reads and writes its shared fields. If the timer is paused or finished, the message
 * does nothing and schedules nothing more. Once endTime has passed, it marks the timer finished
 * and calls onFinish. Otherwise it calls onTick with the remaining milliseconds and schedules the
 * next message.
 */
package com.dalmeria.sdk.session;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.dalmeria.sdk.timer.CountdownTimer;

public final class CountdownHandler extends Handler {
    public final CountdownTimer timer;

    public CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void handleMessage(Message message) {
        // Locking on the timer keeps the pause state and the timing fields consistent with any
        // code that changes them under the same lock.
        synchronized (this.timer) {
            CountdownTimer current = this.timer;
            if (!current.paused && !current.finished) {
                long millis = this.timer.endTime;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long remaining = millis - elapsedRealtime;
                CountdownTimer target = this.timer;
                if (remaining <= 0) {
                    target.finished = true;
                    target.onFinish();
                } else {
                    long lastTime = target.lastTime;
                    long interval = target.interval;
                    // Shorten the next delay by the time already spent before a pause.
                    if (lastTime <= 0 || target.pauseTime <= 0) {
                        millis = target.interval;
                    } else {
                        // Example: with an interval of 1000, a last tick at 5000 and a pause at
                        // 5300, the next delay is 1000 - 300 = 700. Clearing pauseTime means only
                        // the first tick after a resume is shortened.
                        millis = interval - (target.pauseTime - lastTime);
                        target.pauseTime = 0;
                    }
                    // A negative delay happens when the pause came more than one interval after
                    // the last tick. The loop adds whole intervals until the delay is no longer
                    // negative, so -250 with an interval of 1000 becomes 750.
                    while (true) {
                        CountdownTimer loopTimer = this.timer;
                        if (millis < 0) {
                            millis += loopTimer.interval;
                        } else {
                            loopTimer.onTick(remaining);
                            // lastTime is stamped after the tick, so a later pause measures from
                            // this tick.
                            this.timer.lastTime = SystemClock.elapsedRealtime();
                            sendMessageDelayed(obtainMessage(1), millis);
                            return;
                        }
                    }
                }
            }
        }
    }
}
