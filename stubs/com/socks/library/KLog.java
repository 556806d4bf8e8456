package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog: logs through android.util.Log, tagged with the calling class and prefixed
 * with the calling method and line; silent unless init(true).
 */
public class KLog {
    private static boolean showLog = true;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    /** Logs at ASSERT level. */
    public static void a(Object msg) {
        if (showLog) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            String cls = e.getClassName();
            Log.println(Log.ASSERT, cls.substring(cls.lastIndexOf('.') + 1),
                    "[ (" + e.getFileName() + ":" + e.getLineNumber() + ")#" + e.getMethodName() + " ] " + msg);
        }
    }
}
