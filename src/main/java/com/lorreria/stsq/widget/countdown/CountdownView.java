package com.lorreria.stsq.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时控件: shows the time left as HH:MM:SS, one tick a second on a background timer.
 * At zero it calls CountdownTime.onTimeCountdownOverListener once, from the timer thread.
 */
public class CountdownView extends TextView {

    private Timer timer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from the given seconds; a running countdown is dropped and restarted.
     * The name is given to the timer thread.
     */
    public void setCountdownTime(final int seconds, String name) {
        cancelTimer();
        setText(format(seconds));
        // Daemon thread, so a running countdown does not keep the process alive.
        final Timer countdownTimer = new Timer(name, true);
        // Kept so a restart or detach can cancel it; the task cancels its own local copy.
        timer = countdownTimer;
        // First tick after one second, then every second at a fixed rate.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            private int left = seconds;

            @Override
            public void run() {
                left--;
                // Clamped so a start of zero or less shows 00:00:00 rather than negative parts.
                final String text = format(Math.max(left, 0));
                // setText must run on the main thread, so the text is posted from the timer
                // thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setText(text);
                    }
                });
                // Also true on the first tick when started with 1 second or less.
                if (left <= 0) {
                    // 计时结束: 停止计时器后只通知一次
                    countdownTimer.cancel();
                    CountdownTime.OnTimeCountdownOverListener listener = CountdownTime.onTimeCountdownOverListener;
                    if (listener != null) {
                        listener.onTimeCountdownOver();
                    }
                }
            }
        }, 1000L, 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone, so the countdown must not call back into it later.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static String format(int seconds) {
        // Example: 3725 seconds gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
