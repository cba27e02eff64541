/*
 * Static logging helper. Each public method passes the object and message parts to a single
 * private println, together with a priority code: 3 for debug, 5 for warning and 6 for both error
 * forms. Only logErrorWithThrowable passes a throwable; the others pass null.
 */
package cn.talnerex.moment.view.media.album;

public class Logger {
    public static void logDebug(Object object, String... paramVarArgs) {
        println(3, null, object, paramVarArgs);
    }

    public static void logWarning(Object object, String... paramVarArgs) {
        println(5, null, object, paramVarArgs);
    }

    public static void logError(Object object, String... paramVarArgs) {
        println(6, null, object, paramVarArgs);
    }

    public static void logErrorWithThrowable(
            Object object,
            Throwable throwable,
            String... paramVarArgs) {
        println(6, throwable, object, paramVarArgs);
    }

    private static void println(
            @SuppressWarnings("unused") int priority,
            @SuppressWarnings("unused") Throwable throwable,
            @SuppressWarnings("unused") Object object,
            @SuppressWarnings("unused") String... paramVarArgs) {
    }
}
