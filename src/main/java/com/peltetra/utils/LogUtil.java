/*
 * Each call logs through android.util.Log and also appends a "level/tag: message" line to a
 * bounded in-memory queue. getLogString joins that queue for the debug panel. keep and
 * getLogString synchronize on the class, so lines logged from several threads are added one at a
 * time.
 */
package com.peltetra.utils;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes to android.util.Log and keeps the most recent lines for the debug panel's log view.
 */
public class LogUtil {
    private static final String TAG = "RySdk";
    /**
     * Once 500 lines are kept, each new line first drops the oldest, so the queue never holds more
     * than 500.
     */
    private static final int MAX_LINES = 500;
    private static final Deque<String> recentLines = new ArrayDeque<>();

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        keep("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        keep("I", tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        e(TAG, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        keep("E", tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        // The stack trace goes into the same entry, so one kept entry can span many text lines.
        keep("E", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    /**
     * The kept lines, oldest first, one per call.
     */
    public static synchronized String getLogString() {
        return String.join("\n", recentLines);
    }

    private static synchronized void keep(String level, String tag, String msg) {
        if (recentLines.size() == MAX_LINES) {
            recentLines.removeFirst();
        }
        recentLines.addLast(level + "/" + tag + ": " + msg);
    }
}
