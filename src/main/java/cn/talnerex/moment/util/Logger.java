/*
 * Both methods ignore their arguments and return at once, so calls produce no output.
 */
package cn.talnerex.moment.util;

public final class Logger {

    public static void log(String tag, String message, Object... args) {
    }
    
    public static void logError(String tag, String message, Throwable t, Object... args) {
    }
}
