/*
 * Runs a count-down by reposting one Runnable on a main-looper Handler. It measures the time left
 * against SystemClock.elapsedRealtime, so late ticks do not add up. start() arms it, cancel()
 * stops it, and subclasses supply onTick and onFinish.
 */
package com.example.administrator.game.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down used exactly like {@link android.os.CountDownTimer}: onTick every interval on the
 * main thread, then onFinish; start() returns the timer itself so it can be kept in one line.
 */
public abstract class CountDownView {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Also stops a tick that was reposted after cancel() was called from within onTick,
            // because removeCallbacks ran before that repost.
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // With 3000 ms and an interval of 1000, onTick runs near 3000, 2000 and 1000 ms left;
            // the last delay then ends at zero and onFinish runs.
            handler.postDelayed(this, Math.min(millisLeft, countDownInterval));
        }
    };

    public CountDownView(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized CountDownView start() {
        cancelled = false;
        handler.removeCallbacks(tick);
        // A zero or negative length calls onFinish at once on the caller's thread, with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
