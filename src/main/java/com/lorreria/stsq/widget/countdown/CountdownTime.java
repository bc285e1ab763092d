package com.lorreria.stsq.widget.countdown;

/**
 * Holds the listener told when a CountdownView reaches zero. It is called once per countdown, on
 * the countdown's timer thread, so the listener must hand UI work to the main thread.
 */
public class CountdownTime {

    /**
     * Static, so one listener serves every CountdownView, and setting it replaces the previous
     * one.
     */
    public static OnTimeCountdownOverListener onTimeCountdownOverListener;

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver();
    }
}
