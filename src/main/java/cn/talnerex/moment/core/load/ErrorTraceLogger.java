/*
 * A shared error callback that casts its argument to Throwable and prints the stack trace. A
 * non-Throwable argument fails the cast.
 */
package cn.talnerex.moment.core.load;

final class ErrorTraceLogger implements f.c.b_2 {
    private final static ErrorTraceLogger INSTANCE = new ErrorTraceLogger();

    private ErrorTraceLogger() {}

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void a(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
