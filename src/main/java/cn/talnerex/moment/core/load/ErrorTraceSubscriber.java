/*
 * The singleton error handler used by loadPictureFromFile. It casts the argument to Throwable and
 * prints its stack trace, nothing more.
 */
package cn.talnerex.moment.core.load;

final class ErrorTraceSubscriber implements f.c.b_2 {
    private final static ErrorTraceSubscriber INSTANCE = new ErrorTraceSubscriber();

    private ErrorTraceSubscriber() {}

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void a(Object throwable) {
        ((Throwable)throwable).printStackTrace();
    }
}
