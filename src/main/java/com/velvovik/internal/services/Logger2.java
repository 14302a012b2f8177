package com.velvovik.internal.services;

import android.content.Context;
import android.util.Log;

import com.velvovik.mediation.LogTagProvider;

/**
 * The mediation's service locator and log. One instance; its services hang on static fields so
 * that every part of the SDK reaches them the same way.
 */
public final class Logger2 implements LogTagProvider {

    public static final Logger2 instance = new Logger2();
    public static final Logger2 INSTANCE = instance;

    /** Tag of every log line. */
    public static String tag = "CAS.AI";
    /** Lowest Android log priority that is written; debug mode lowers it to VERBOSE. */
    public static int logLevel = Log.INFO;
    private static boolean debugMode;

    public static Context appContext;

    private Logger2() {
    }

    /** Writes msg at the priority level, prefixed by the source's log tag, when level is enabled. */
    public static void log(int level, Object src, String msg) {
        if (level < logLevel) return;
        String prefix = src instanceof LogTagProvider ? ((LogTagProvider) src).getLogTag() : null;
        Log.println(level, tag, prefix == null || prefix.isEmpty() ? msg : prefix + ": " + msg);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static boolean isLogEnabled() {
        return logLevel <= Log.DEBUG;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
        logLevel = enabled ? Log.VERBOSE : Log.INFO;
    }

    public void logError(String where, Throwable error) {
        log(Log.ERROR, this, where + ": " + Log.getStackTraceString(error));
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public String getLogTag() {
        return "";
    }
}
