/*
 * Collects error entries in one shared list, each formatted as code and message, and logs then
 * clears them all when report is called.
 */
package com.netease.nis.quicklogin.utils;

import com.netease.nis.basesdk.Logger;

import java.util.ArrayList;

/**
 * 错误收集与上报
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private final ArrayList<String> errors = new ArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void addError(int code, String msg) {
        errors.add(code + ": " + msg);
    }

    /**
     * Synchronized with addError, so an entry added while a report runs waits and lands in the
     * next batch.
     */
    public synchronized void report() {
        for (String error : errors) {
            Logger.e("error " + error);
        }
        errors.clear();
    }
}
