package com.dalmeria.sdk.timer;

import android.os.SystemClock;

import com.dalmeria.sdk.session.CountdownHandler;

/**
 * A countdown that ticks every interval until its end time, and that can be paused, resumed
 * and cancelled; its handler does the ticking on the thread that made it.
 */
public abstract class CountdownTimer {

    public final long millisInFuture;
    public final long interval;
    public final CountdownHandler handler;
    public boolean paused;
    public boolean finished;
    public boolean cancelled;
    public long endTime;
    public long lastTime;
    public long pauseTime;
    public long millisLeft;

    public CountdownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.handler = new CountdownHandler(this);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void start() {
        paused = false;
        cancelled = false;
        finished = false;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public final synchronized void resume() {
        paused = false;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }
}
