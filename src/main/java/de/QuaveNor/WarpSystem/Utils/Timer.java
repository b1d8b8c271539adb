package de.QuaveNor.WarpSystem.Utils;

public class Timer {

    private double lastStoppedTime = 0;
    private long currentTime = 0;

    /*
    Starting the Timer
     */

    public void start() {
        this.currentTime = System.currentTimeMillis();
    }

    /*
    Stops the Timer
     */

    public void stop() {
        // Elapsed seconds since start(); if start() was never called the reference time is 0,
        // giving seconds since the epoch.
        this.lastStoppedTime = ((double) (System.currentTimeMillis() - currentTime)) / 1000;
        //Truncate the number to 3 decimal places
        // The int cast drops digits past the millisecond, e.g. 1.23456 s becomes 1234 and then
        // 1.234 s.
        this.lastStoppedTime = (int) (lastStoppedTime * 1000) / 1000d;
    }

    /*
    Returns the last result
     */

    public double getLastStoppedTime() {
        return this.lastStoppedTime;
    }

}
